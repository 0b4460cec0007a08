/*
 * Holds one pooled download: init fills it, run reads the stream on a worker thread, and getters
 * hand the outcome back to TaskDispatcher. Start, success and error are sent as messages, while
 * the retry fields let the dispatcher run the task again without a second start message. reset
 * empties it for the next use.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * One download of TaskDispatcher: fetches the bytes at its URL on a pool thread and reports start,
 * success or error back through the dispatcher. Tasks are pooled, so reset() clears them for reuse.
 */
public class LoadTask implements Runnable {
    private static final int DEFAULT_RETRIES = 1;

    private TaskDispatcher dispatcher;
    private URL url;
    private boolean cache;
    private TaskDispatcher.TaskCallback2 callback;
    /**
     * Set to DEFAULT_RETRIES by init; the dispatcher reads and changes it through the getter and
     * setter.
     */
    private int retryCount;
    /**
     * True while the task runs again after an error, so run skips MSG_START.
     */
    private boolean retrying;
    private byte[] result;
    /** The pool thread running the download, null when idle; TaskDispatcher interrupts it to cancel. */
    volatile Thread thread;

    public void init(TaskDispatcher dispatcher, URL url, boolean cache, TaskDispatcher.TaskCallback2 callback, int priority) {
        this.dispatcher = dispatcher;
        this.url = url;
        this.cache = cache;
        this.callback = callback;
        this.retryCount = DEFAULT_RETRIES;
    }

    @Override
    public void run() {
        // Recorded first so the dispatcher can interrupt this very thread while the read is in
        // progress.
        thread = Thread.currentThread();
        if (!retrying) {
            dispatcher.sendMessage(this, TaskDispatcher.MSG_START);
        }
        // try-with-resources closes the stream on success, on error and on the interrupted return.
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Thread.interrupted also clears the flag, so the pooled thread starts its next
                // task clean; a cancelled task returns without sending any message.
                if (Thread.interrupted()) {
                    return;
                }
                out.write(buffer, 0, n);
            }
            // The result is stored before MSG_SUCCESS, so the handler can read it through
            // getResult.
            result = out.toByteArray();
            dispatcher.sendMessage(this, TaskDispatcher.MSG_SUCCESS);
        } catch (Exception e) {
            // Any failure, such as a bad connection or a stream error, is reported the same way,
            // as MSG_ERROR.
            dispatcher.sendMessage(this, TaskDispatcher.MSG_ERROR);
        } finally {
            // Cleared on every exit, so after run finishes getThread returns null and there is
            // nothing left to interrupt.
            thread = null;
        }
    }

    /**
     * Drops the dispatcher, callback and bytes so a pooled task holds no reference to a finished
     * download.
     */
    public void reset() {
        dispatcher = null;
        url = null;
        callback = null;
        result = null;
        retrying = false;
        retryCount = 0;
        thread = null;
    }

    /**
     * The task is its own Runnable, so the pool executes this object directly.
     */
    public Runnable getRunnable() {
        return this;
    }

    public Thread getThread() {
        return thread;
    }

    public URL getUrl() {
        return url;
    }

    public boolean shouldCache() {
        return cache;
    }

    public byte[] getResult() {
        return result;
    }

    public TaskDispatcher.TaskCallback2 getCallback() {
        return callback;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }
}
