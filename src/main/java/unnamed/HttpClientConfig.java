package unnamed;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public class HttpClientConfig {
    /**
     * Specify a {@code OkHttpClient} to configure itself with it.
     *
     * @param pClient The {@code OkHttpClient} instance to configure with.
     */
    public HttpClientConfig setHttpClient(@NonNull OkHttpClient pClient) {
        // Sets the client on the shared NetworkConfig, so it affects every user of it. Returns
        // this for chaining.
        NetworkConfig.shared.setOkHttpClient(pClient);
        return this;
    }
}
