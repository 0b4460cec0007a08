/*
 * Runs HTTP requests on a scheduled thread pool and hands each result to the request's listener,
 * retrying failed ones after a delay. addRequest counts the request as active and submits a
 * RequestTask for it; performRequest sends a GET or a POST, writes any JSON body and passes the
 * response to handleResponse. A failed response that still has attempts left is rescheduled as a
 * RetryTask instead of being delivered. activeCount falls when a response or an error reaches the
 * listener, or when submitting fails. Pool size, retry limit, retry delay and timeout backoff come
 * from the Metrics config.
 */
package unnamed;


import com.aldabex.mobile.common.FtrLogger;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

/** Queues requests on a scheduled executor and retries failed ones. */
public class NetworkRequestQueue {

    public final HttpClient2 httpStack;
    public final ScheduledExecutorService scheduler;
    /**
     * Raised by addRequest and lowered on delivery of a response or an error; a scheduled retry
     * leaves it unchanged.
     */
    public final AtomicInteger activeCount = new AtomicInteger(0);
    public final Metrics config;

    public static final String TAG = "NetworkHelper";

    public NetworkRequestQueue() {
        this(new DefaultMetrics(), new HttpClient2(new DefaultConnector()));
    }

    public NetworkRequestQueue(Metrics retryPolicyFactory, HttpClient2 httpStack) {
        this.httpStack = httpStack;
        this.config = retryPolicyFactory;
        // A non-positive configured size falls back to a single thread, so a size of 0 or -3 gives
        // a pool of 1.
        int poolSize = ( config.getSize() > 0 ) ? config.getSize() : 1;
        scheduler = Executors.newScheduledThreadPool(poolSize);
    }

    public final void performRequest(HttpRequest request) {
        // A null request returns at once; nothing is sent or delivered and the listener is never
        // called.
        if ( request == null ) {
            closeQuietly(null);
            return;
        }


        HttpClient2.HttpStream httpStream = null;
        try {
            // The handler receives both this queue and the request before the connection is
            // opened.
            ResponseHandler handler = new ResponseHandler(this, request);
            // ordinal 1 is sent as POST, every other value as GET
            if ( request.getMethod().ordinal() != 1 ) {
                httpStream = httpStack.getWithHeaders(request.getUrl(), request.getHeaders(), handler);
            }
            else {
                httpStream = httpStack.postWithHeaders(request.getUrl(), request.getHeaders(), handler);
            }

            if ( request instanceof JsonRequest) {
                JsonRequest JsonRequest = (JsonRequest) request;
                if ( JsonRequest.hasBody() ) {
                    // Closing the writer also closes the stream it wraps, so the body is flushed
                    // and the output stream closed before the response is read.
                    try (Writer writer = new BufferedWriter(new OutputStreamWriter(httpStream.output, StandardCharsets.UTF_8))) {
                        writer.write(JsonRequest.getBody().toString());
                    }
                }
            }

            // Wraps the stream in a response and lets handleResponse choose between a retry and
            // delivery.
            handleResponse(new TokenResponse2(httpStream), request);
        }
        catch ( Throwable t ) {
            // Any Throwable, including one from the handler or a listener, becomes an error
            // response rather than escaping the task.
            deliverError(t, request);
        }
        finally {
            // Runs on every path; httpStream is still null when the GET or POST call itself threw.
            closeQuietly(httpStream);
        }
    }

    /**
     * Ignores null and swallows IOException from close; other exceptions still propagate.
     */
    public static void closeQuietly(Closeable stream) {
        if(stream==null)
            return;

        try {
            stream.close();
        } catch (IOException e) {
            // do nothing...
        }
    }

    public final void deliverResponse(HttpRequest request, TokenResponse2 response) {
        // A request without a listener has its result dropped silently.
        ActionListener listener = request.getListener();
        if (listener != null) {
            listener.onAction(request, response);
        }
    }

    public int getActiveCount() {
        return activeCount.intValue();
    }

    public final void deliverError(Throwable t, HttpRequest request) {
        // Error responses carry code -1 and a message built from the throwable's string form.
        deliverResponse(request, new TokenResponse2(-1, "Error queuing request: " + t));
        activeCount.decrementAndGet();
    }

    public final void handleResponse(TokenResponse2 response, HttpRequest request) {
        // A retry keeps the request active, so the count is not lowered on this branch.
        if ( !response.isSuccessful() && shouldRetry(request) ) {
            scheduleRetry(request);
        }
        else {
            deliverResponse(request, response);
            activeCount.decrementAndGet();

            Objects.toString(activeCount);
        }
    }

    public final boolean shouldRetry(HttpRequest request) {
        // Retries continue while the attempt count is at or below the configured offset; with
        // offset 2, a count of 2 retries and a count of 3 delivers.
        boolean act = request.getAttemptCount() <= config.getOffset();
        return act;
    }

    public final void scheduleRetry(HttpRequest request) {
        try {
            // The delay is config.getTimestamp in milliseconds; if scheduling throws, for example
            // after the executor has shut down, the request ends as an error.
            scheduler.schedule(new RetryTask(this, request), config.getTimestamp(), TimeUnit.MILLISECONDS);
        }
        catch ( Throwable t ) {
            deliverError(t, request);
        }
    }

    // Static bridge to performRequest.
    public static void dispatchRequest(NetworkRequestQueue queue, HttpRequest request) {
        queue.performRequest(request);
    }

    // Static bridge to setSocketTimeout.
    public static void applySocketTimeout(NetworkRequestQueue queue, HttpsURLConnection connection, HttpRequest request) {
        queue.setSocketTimeout(connection, request);
    }

    /**
     *  Adds request to the queue.
     * @param request The request to process.
     * @return Returns true if the request was added successfully to queue. False otherwise.
     * Note that false can only occur in case an Exception is thrown while queuing.
     */
    public boolean addRequest(HttpRequest request) {
        try {
            // The count is raised before submit so that it already covers the task when it starts;
            // a failed submit undoes it.
            activeCount.incrementAndGet();
            scheduler.submit(new RequestTask(this, request));
            return true;
        }
        catch ( Exception oEx ) {
            FtrLogger.logError(TAG, "Failed to queue request!! ", oEx);
            activeCount.decrementAndGet();
            return false;
        }
    }

    public final void setSocketTimeout(final HttpsURLConnection connection, HttpRequest request) {
        final float backoffMultiplier = config.getScale();
        final int defaultSoTimeout = config.getIndex();

        // Stage 1: Set the timeout
        final int attemptCount = request.getRetryCount();
        // Starts from the timeout stored on the request by the previous attempt.
        float timeout = request.getTimeout();
        if ( attemptCount == 0 ) {
            // first attempt uses the default timeout
            timeout = defaultSoTimeout;
        }
        else {
            // later attempts grow the previous timeout by the backoff multiplier
            if ( attemptCount > 0 ) {
                // Example: multiplier 1.0 and stored timeout 1000 give 2000, then 4000 on the next
                // retry. A negative retry count leaves the stored value unchanged.
                timeout += backoffMultiplier * timeout;
            }
        }

        // Stage 2: Finalize it.
        request.setTimeout(timeout);
        // The grown value is stored before use so the following retry grows from it; it is rounded
        // to whole milliseconds for the connection.
        connection.setConnectTimeout((int)Math.round(timeout));

        // Stage 3: Validate
        if( attemptCount > config.getOffset() ) {
            FtrLogger.error(TAG, "Got into setSocketTimeoutForRequest with no retries left. Url: " + request.getUrl());
        }
    }
}
