/*
 * Opens HTTPS connections through the superclass and, when the configurator supplies an
 * SSLContext, installs a TlsSocketFactory built on it; otherwise the connection keeps its default
 * socket factory.
 */
package unnamed;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class SslAwareConnectionOpener extends HttpConnectionFactory {
    public final MtlsConfigurator sslContextProvider;

    public SslAwareConnectionOpener(MtlsConfigurator mtlsUtil) {
        // getClass() dereferences the argument, throwing NullPointerException for a null
        // configurator.
        mtlsUtil.getClass();
        this.sslContextProvider = mtlsUtil;
    }

    @Override
    public final HttpsURLConnection createConnection(String url) throws IOException {
        url.getClass();
        HttpsURLConnection connection = super.createConnection(url);
        SSLContext sslContext = this.sslContextProvider.getSslContext();
        if (sslContext != null) {
            connection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
        }
        return connection;
    }
}
