/*
 * Connection listener that asks the queue to apply this request's socket timeout to the HTTPS
 * connection just before it connects.
 */
package unnamed;

import javax.net.ssl.HttpsURLConnection;

/** Sets the attempt's timeout on the connection before it connects. */
class ResponseHandler extends RequestListener {
    private final NetworkRequestQueue queue;
    private final HttpRequest request;

    ResponseHandler(NetworkRequestQueue queue, HttpRequest request) {
        this.queue = queue;
        this.request = request;
    }

    @Override
    public void onPreConnect(HttpsURLConnection connection) {
        // Runs in onPreConnect so that the timeout is in place for the connect itself.
        NetworkRequestQueue.applySocketTimeout(queue, connection, request);
    }
}
