package unnamed;

import static unnamed.Checks.checkArgument;
import static unnamed.Checks.checkNotNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@in1
public class StubHttpConnection extends HttpURLConnection {

    @Deprecated
    public static final byte[] ONE_BYTE_BUFFER = new byte[1];

    @Deprecated
    public static final byte[] FIVE_BYTE_BUFFER = new byte[5];

    /**
     * Whether setDoOutput has been called.
     */
    public boolean doOutput;

    /**
     * Whether the int variant of setFixedLengthStreamingMode has been called.
     */
    public boolean fixedLengthIntMode = false;

    /**
     * Whether the long variant of setFixedLengthStreamingMode has been called.
     */
    public boolean fixedLengthLongMode = false;

    /**
     * Where the request body goes
     */
    public OutputStream requestBody = new ByteArrayOutputStream(0);

    /**
     * Where response body comes from
     */
    public InputStream responseBody = null;

    /**
     * Where the error stream comes from
     */
    public InputStream errorBody = null;

    /**
     * Response headers.
     */
    public Map<String, List<String>> headers = new LinkedHashMap<String, List<String>>();

    /**
     * Construct a new stub connection.
     *
     * @see HttpURLConnection#HttpURLConnection(URL)
     */
    public StubHttpConnection(URL url) {
        super(url);
    }

    /**
     * Sets the error stream unless one was already set.
     *
     * @param stream an input stream
     * @return the changed connection object for chaining
     * @see HttpURLConnection#getErrorStream()
     */
    public StubHttpConnection setErrorStream(InputStream stream) {
        // A null stream throws even when a stream is already set. Otherwise a second call changes
        // nothing.
        checkNotNull(stream);

        if (errorBody == null) {
            errorBody = stream;
        }

        return this;
    }

    /**
     * Sets the response body stream unless one was already set.
     *
     * @param stream the body stream
     * @return the changed connection object for chaining
     * @see HttpURLConnection#getInputStream()
     */
    public StubHttpConnection setResponseStream(InputStream stream) {
        // A null stream throws even when a stream is already set. Otherwise a second call changes
        // nothing.
        checkNotNull(stream);

        if (responseBody == null) {
            responseBody = stream;
        }

        return this;
    }

    /**
     * Whether setDoOutput has been called.
     */
    public final boolean isDoOutput() {
        return doOutput;
    }

    /**
     * @see HttpURLConnection#setChunkedStreamingMode(int)
     */
    public int getChunkLength() {
        // This is the inherited field. It stays -1 unless chunked streaming mode was set.
        return chunkLength;
    }

    /**
     * @see HttpURLConnection#connect()
     */
    @Override
    public void connect() throws IOException {
    }

    /**
     * Whether the int variant of setFixedLengthStreamingMode has been called.
     */
    public boolean isFixedLengthIntMode() {
        return fixedLengthIntMode;
    }

    /**
     * @see HttpURLConnection#disconnect()
     */
    @Override
    public void disconnect() {
    }

    /**
     * Whether the long variant of setFixedLengthStreamingMode has been called.
     */
    public boolean isFixedLengthLongMode() {
        return fixedLengthLongMode;
    }

    /**
     * @see HttpURLConnection#getErrorStream()
     */
    @Override
    public InputStream getErrorStream() {
        return errorBody;
    }

    /**
     * @see HttpURLConnection#getHeaderField(String)
     */
    @Override
    public String getHeaderField(String name) {
        List<String> h = headers.get(name);

        if (h == null) {
            return null;
        }

        // Lookup is exact-case, because the map is a LinkedHashMap. addHeader never stores an
        // empty list, so its lists always have a first value.
        return h.get(0);
    }

    /**
     * @see HttpURLConnection#getHeaderFields()
     */
    @Override
    public Map<String, List<String>> getHeaderFields() {
        // Returns the live map, so later calls to addHeader show up in it.
        return headers;
    }

    /**
     * @see HttpURLConnection#getInputStream()
     */
    @Override
    public InputStream getInputStream() throws IOException {
        // A code of 400 or above throws, as on a real connection. The default code of -1 returns
        // the body.
        if (responseCode >= 400) {
            throw new IOException();
        }

        return responseBody;
    }

    /**
     * @see HttpURLConnection#getOutputStream()
     */
    @Override
    public OutputStream getOutputStream() throws IOException {
        // The superclass is reached only after setRequestBody(null), and it throws
        // UnknownServiceException.
        if (requestBody != null) {
            return requestBody;
        }

        return super.getOutputStream();
    }

    /**
     * @see HttpURLConnection#getResponseCode()
     */
    @Override
    public int getResponseCode() throws IOException {
        return responseCode;
    }

    /**
     * Set the stream that receives the request body.
     *
     * @param stream the stream
     * @return the connection itself.
     */
    public StubHttpConnection setRequestBody(OutputStream stream) {
        requestBody = stream;
        return this;
    }

    /**
     * Force set the response code
     *
     * @param code the fake response code
     * @return the changed connection object
     * @see HttpURLConnection#getResponseCode()
     */
    public StubHttpConnection setResponseCode(int code) {
        // -1 is allowed because HttpURLConnection uses it to mean no valid response code.
        checkArgument(code >= -1);

        this.responseCode = code;

        return this;
    }

    /**
     * Records that this was called; the argument is ignored.
     *
     * @see HttpURLConnection#setDoOutput(boolean)
     */
    @Override
    public void setDoOutput(boolean param) {
        doOutput = true;
    }

    /**
     * @see HttpURLConnection#setFixedLengthStreamingMode(int)
     */
    @Override
    public void setFixedLengthStreamingMode(int param) {
        fixedLengthIntMode = true;

        // The superclass still validates the length and stores it.
        super.setFixedLengthStreamingMode(param);
    }

    /**
     * @see HttpURLConnection#usingProxy()
     */
    @Override
    public boolean usingProxy() {
        return false;
    }

    /**
     * @see HttpURLConnection#setFixedLengthStreamingMode(long)
     */
    @Override
    public void setFixedLengthStreamingMode(long param) {
        fixedLengthLongMode = true;

        // The superclass still validates the length and stores it.
        super.setFixedLengthStreamingMode(param);
    }

    /**
     * Add a header.
     *
     * @param key   The header key
     * @param value the header value
     * @return the connection itself
     */
    public StubHttpConnection addHeader(String key, String value) {
        checkNotNull(key);
        checkNotNull(value);

        // A repeated key appends its value. Keys keep their insertion order, and so do the values
        // under each key.
        if (headers.containsKey(key)) {
            headers.get(key).add(value);
            return this;
        }

        List<String> toInsert = new ArrayList<String>();

        toInsert.add(value);

        headers.put(key, toInsert);

        return this;
    }
}
