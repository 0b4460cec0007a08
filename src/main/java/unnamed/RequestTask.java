/*
 * Runnable that counts one attempt on the request and then hands the request to the queue's
 * dispatcher. Its run takes the same two steps as RetryTask's.
 */
package unnamed;

/** Sends a queued request for the first time. */
class RequestTask implements Runnable {
    private final NetworkRequestQueue queue;
    private final HttpRequest request;

    RequestTask(NetworkRequestQueue queue, HttpRequest request) {
        this.queue = queue;
        this.request = request;
    }

    @Override
    public void run() {
        // Counted before dispatch, so the count already includes the attempt being sent.
        request.countAttempt();
        NetworkRequestQueue.dispatchRequest(queue, request);
    }
}
