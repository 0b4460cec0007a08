/*
 * Opens an HttpURLConnection for a URL, going through the stored proxy when one is set and
 * connecting directly when it is null. Each connection is wrapped with Firebase Performance
 * instrumentation before it is returned.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class ProxyConnectionFactory implements ConnectionFactory {
  public final Proxy proxy;

  public ProxyConnectionFactory() {
    this(null);
  }

  public ProxyConnectionFactory(Proxy proxy) {
    this.proxy = proxy;
  }

  @Override public HttpURLConnection openConnection(URL url) throws IOException {
    return (HttpURLConnection) FirebasePerfUrlConnection.instrument(proxy == null
        ? url.openConnection()
        : url.openConnection(proxy));
  }
}
