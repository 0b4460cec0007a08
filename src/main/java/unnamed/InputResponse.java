package unnamed;

import javax.net.ssl.HttpsURLConnection;

/** A connection opened for reading its answer. */
class InputResponse extends HttpClient2.HttpStream {
    InputResponse(HttpsURLConnection connection, java.io.InputStream input) {
        super(connection, input, null);
    }
}
