/*
 * Gives subclasses two optional hooks on an HttpsURLConnection, both of which do nothing by
 * default.
 */
package unnamed;

import javax.net.ssl.HttpsURLConnection;

public abstract class RequestListener {

    public void onPreConnect(HttpsURLConnection connection) {
    }

    public void onPostConnect(HttpsURLConnection connection) {
    }
}
