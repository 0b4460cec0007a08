package unnamed;

import com.aldabex.mobile.common.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * A request of the fraud SDK's network queue: method, URL, headers, the listener of its response, and its attempts
 * (NetworkRequestQueue retries it and grows its timeout).
 */
public class HttpRequest {
    private final HttpMethod method;
    private final String url;
    private final ActionListener listener;
    private final HashMap<String, String> headers = new HashMap<>();
    private int attemptCount;
    private float timeout;

    public HttpRequest(HttpMethod method, String url, ActionListener listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeaders(Map<String, String> more) {
        headers.putAll(more);
    }

    public ActionListener getListener() {
        return listener;
    }

    /** How many times the request has been sent (RequestTask and RetryTask count each). */
    public int getAttemptCount() {
        return attemptCount;
    }

    void countAttempt() {
        attemptCount++;
    }

    /** 0 on the first attempt, then the number of retries. */
    public int getRetryCount() {
        return Math.max(attemptCount - 1, 0);
    }

    public float getTimeout() {
        return timeout;
    }

    public void setTimeout(float timeout) {
        this.timeout = timeout;
    }
}
