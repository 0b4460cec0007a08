package unnamed;

import javax.net.ssl.HttpsURLConnection;

/** A connection opened for writing its body. */
class OutputResponse extends HttpClient2.HttpStream {
    OutputResponse(HttpsURLConnection connection, java.io.OutputStream output) {
        super(connection, null, output);
    }
}
