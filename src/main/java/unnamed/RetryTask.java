/*
 * Runnable that counts another attempt on a failed request and dispatches it through the queue
 * again, taking the same two steps RequestTask takes for the first send.
 */
package unnamed;

/** Sends a failed request again. */
class RetryTask implements Runnable {
    private final NetworkRequestQueue queue;
    private final HttpRequest request;

    RetryTask(NetworkRequestQueue queue, HttpRequest request) {
        this.queue = queue;
        this.request = request;
    }

    @Override
    public void run() {
        // Counted before dispatch, so the attempt being sent is included.
        request.countAttempt();
        NetworkRequestQueue.dispatchRequest(queue, request);
    }
}
