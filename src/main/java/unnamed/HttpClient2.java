/*
 * Opens HTTPS GET and POST requests through an HttpConnectionFactory and returns each one as an
 * HttpStream. Each request builds a connection with the given headers, calls the optional
 * listener's onPreConnect, then opens the response or request-body stream. It then calls
 * onPostConnect and wraps the connection and stream as an InputResponse or OutputResponse. Closing
 * the returned HttpStream disconnects the connection.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpClient2 {
    public final HttpConnectionFactory client;
    public HttpClient2(HttpConnectionFactory client) {
        this.client = client;
    }

    public static HttpClient2.HttpStream openForRead(HttpsURLConnection connection, RequestListener listener) {
        // Opening the input stream sends the request, so onPostConnect runs after the response
        // has started.
        InputStream in = getResponseStream(connection);
        // The listener is optional; null skips both callbacks.
        if (listener != null) {
            listener.onPostConnect(connection);
        }
        return new InputResponse(connection, in);
    }

    /**
     * Opens the request body, gzip-compressed when the Content-Encoding header asks for it.
     */
    public static HttpClient2.HttpStream openForWrite(HttpsURLConnection conn, RequestListener interceptor) throws IOException {
        OutputStream out;
        // TextUtils.equals tolerates a missing header and matches only the exact lowercase value
        // gzip, so the header must already be set on conn when this runs.
        if (TextUtils.equals("gzip", conn.getRequestProperty("Content-Encoding"))) {
            // Written data goes through the compressor, and the gzip trailer is only emitted when
            // this stream is finished or closed.
            out = new GZIPOutputStream(conn.getOutputStream());
        } else {
            out = conn.getOutputStream();
        }
        if (interceptor != null) {
            interceptor.onPostConnect(conn);
        }
        return new OutputResponse(conn, out);
    }

    /**
     * Falls back to the error stream when the input stream cannot be opened.
     */
    public static InputStream getResponseStream(HttpsURLConnection conn) {
        InputStream in;
        // getInputStream throws IOException for HTTP error statuses, and getErrorStream returns
        // null when the server sent no error body, so the result may be null.
        try {
            in = conn.getInputStream();
        } catch (IOException e) {
            in = conn.getErrorStream();
        }
        return in;
    }

    public HttpClient2.HttpStream get(String path) throws IOException {
        // Shorthand with no headers and no listener; both are passed on as null.
        return getWithCallback(path, null);
    }

    public HttpClient2.HttpStream getWithCallback(String path, RequestListener interceptor)
            throws IOException {
        return getWithHeaders(path, null, interceptor);
    }

    public HttpClient2.HttpStream getWithHeaders(String path, Map<String, String> headers, RequestListener listener)
            throws IOException {
        // Listener order: onPreConnect before any stream exists, then onPostConnect once
        // the stream is open.
        HttpsURLConnection conn = this.client.getConnectionWithHeaders(path, headers);
        if (listener != null) {
            listener.onPreConnect(conn);
        }
        return openForRead(conn, listener);
    }

    public HttpClient2.HttpStream postWithHeaders(String path, Map<String, String> headers, RequestListener listener)
            throws IOException {
        // Returns the request-body stream, not the response; reading the reply is left to the
        // caller through the held connection.
        HttpsURLConnection conn = this.client.createPostConnection(path, headers);
        if (listener != null) {
            listener.onPreConnect(conn);
        }
        return openForWrite(conn, listener);
    }

    /**
     * Holds a connection with its opened stream; closing disconnects the connection.
     */
    public abstract static class HttpStream implements Closeable {
        public final HttpsURLConnection connection;
        public final InputStream input;
        public final OutputStream output;

        public HttpStream(HttpsURLConnection connection, InputStream input, OutputStream output) {
            this.connection = connection;
            this.input = input;
            this.output = output;
        }

        @Override
        public void close() throws IOException {
            // Only disconnects; input and output are not closed here.
            this.connection.disconnect();
        }
    }
}
