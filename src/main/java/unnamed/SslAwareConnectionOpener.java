package unnamed;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class SslAwareConnectionOpener extends HttpConnectionFactory {
    public final MtlsConfigurator sslContextProvider;

    public SslAwareConnectionOpener(MtlsConfigurator mtlsUtil) {
        MtlsConfigurator mtlsUtil2 = mtlsUtil;
        // Throws NullPointerException at construction instead of at first use.
        mtlsUtil2.getClass();
        this.sslContextProvider = mtlsUtil2;
    }

    @Override
    public final HttpsURLConnection createConnection(String str) throws IOException {
        str.getClass();
        HttpsURLConnection createConnection = super.createConnection(str);
        SSLContext sslContext = this.sslContextProvider.getSslContext();
        // A null context leaves the socket factory the superclass connection already has.
        if (sslContext != null) {
            createConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
        }
        return createConnection;
    }
}
