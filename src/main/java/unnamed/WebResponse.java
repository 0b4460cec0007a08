/*
 * Wraps a platform WebResourceResponse and adds a list of cookie strings to it. Getters and
 * setters pass straight through to the wrapped response. from builds a wrapper from a platform
 * response, and toWebResourceResponse builds a new platform response. Both conversions replace a
 * status below 100 with 200 and "OK", because the full platform constructor rejects such codes,
 * and toWebResourceResponse also packs the cookies into one extra header.
 */
package unnamed;

import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebResponse {

    public final WebResourceResponse response;

    /**
     * Starts as the shared immutable empty list, so toWebResourceResponse adds no cookie header
     * until setCookies is called.
     */
    public List<String> cookies = Collections.emptyList();

    public WebResponse(String mimeType, String encoding, InputStream data) {
        response = new WebResourceResponse(mimeType, encoding, data);
        // The three-argument platform constructor leaves headers unset, so an empty map is put in
        // their place.
        response.setResponseHeaders(Collections.emptyMap());
    }

    public WebResponse(
            String mimeType,
            String encoding,
            int statusCode,
            String reasonPhrase,
            Map<String, String> headers,
            InputStream data) {
        // Null headers become an empty map, so later reads of the headers never return null for
        // responses built here.
        response = new WebResourceResponse(
                mimeType,
                encoding,
                statusCode,
                reasonPhrase,
                headers != null ? headers : Collections.emptyMap(),
                data);
    }

    public List<String> getCookies() {
        return cookies;
    }

    public String getMimeType() {
        return response.getMimeType();
    }

    public String getEncoding() {
        return response.getEncoding();
    }

    public int getStatusCode() {
        return response.getStatusCode();
    }

    public String getReasonPhrase() {
        return response.getReasonPhrase();
    }

    public Map<String, String> getResponseHeaders() {
        return response.getResponseHeaders();
    }

    public InputStream getData() {
        return response.getData();
    }

    public void setCookies(List<String> cookies) {
        // Throws when the multivalue cookie feature is unsupported, leaving the current cookies
        // unchanged.
        if (!WebViewFeatureSupport.SET_COOKIE_MULTIVALUE.isSupported()) {
            throw WebViewFeatureSupport.unsupportedOperation();
        }
        this.cookies = cookies;
    }

    public void setMimeType(String mimeType) {
        response.setMimeType(mimeType);
    }

    public void setEncoding(String encoding) {
        response.setEncoding(encoding);
    }

    public void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase) {
        response.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase);
    }

    public void setData(InputStream data) {
        response.setData(data);
    }

    public void setResponseHeaders(Map<String, String> headers) {
        response.setResponseHeaders(headers);
    }

    public static WebResponse from(WebResourceResponse response) {
        int statusCode = response.getStatusCode();
        String reasonPhrase = response.getReasonPhrase();
        // Example: a source status of 0 becomes 200, while 404 is kept as it is.
        int safeStatusCode = statusCode < 100 ? 200 : statusCode;
        // A null reason phrase becomes "OK" so the platform constructor accepts it.
        String safeReasonPhrase = reasonPhrase != null ? reasonPhrase : "OK";
        return new WebResponse(
                response.getMimeType(),
                response.getEncoding(),
                safeStatusCode,
                safeReasonPhrase,
                response.getResponseHeaders(),
                response.getData());
    }

    public WebResourceResponse toWebResourceResponse() {
        Map<String, String> headers = response.getResponseHeaders();
        // Copying leaves the wrapped response's own map untouched when the cookie header is added,
        // and it also turns null into an empty map.
        headers = headers != null ? new HashMap<>(headers) : new HashMap<>();
        if (!cookies.isEmpty()) {
            // All cookies travel in one header whose value is built by joinCookies.
            headers.put("\0Set-Cookie-Multivalue\0", joinCookies(cookies));
        }
        int statusCode = response.getStatusCode();
        String reasonPhrase = response.getReasonPhrase();
        // The reason phrase is replaced only together with the code; a null phrase with a valid
        // code is passed on as it is.
        if (statusCode < 100) {
            statusCode = 200;
            reasonPhrase = "OK";
        }
        return new WebResourceResponse(
                response.getMimeType(),
                response.getEncoding(),
                statusCode,
                reasonPhrase,
                headers,
                response.getData());
    }

    public final String joinCookies(List<String> value) {
        // An empty list gives an empty string.
        if (value.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String cookie: value) {
            // Blank entries are skipped, and kept entries are trimmed. Example: "a=1", " " and "
            // b=2 " join to a=1, then the NUL separator, then b=2.
            if (cookie.isBlank()) {
                continue;
            }

            // The separator goes only between kept entries, so there is never one at the start or
            // the end.
            if (builder.length() > 0) {
                builder.append("\0");
            }

            builder.append(cookie.trim());
        }

        return builder.toString();
    }

}
