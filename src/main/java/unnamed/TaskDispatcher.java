/*
 * Runs load tasks for URLs on a fixed-size thread pool and reports their outcome on the main
 * thread. startTask takes a pooled task or makes a new one, reports a cached URL as successful at
 * once, and otherwise marks the task active and executes it. sendMessage caches successful results
 * and posts them to the main-thread handler. The handler calls the callback, retries failed tasks
 * while retries remain, and recycles finished tasks into taskPool. The shared INSTANCE holds the
 * queues, the pool and the active set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.URL;
import java.util.Collections;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher {
    public static final int MSG_ERROR = -1;
    public static final int MSG_START = 1;
    public static final int MSG_SUCCESS = 2;
    public static final int MSG_PROGRESS = 4;
    public static final int DEFAULT_PRIORITY = 1;
    /**
     * Core and maximum pool size are both the processor count, so the pool never grows past it and
     * extra tasks wait in the unbounded workQueue.
     */
    public static int coreCount = (Runtime.getRuntime().availableProcessors());
    public static final int corePoolSize = coreCount;
    public static final int maxPoolSize = coreCount;
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    public static TaskDispatcher INSTANCE = new TaskDispatcher();
    public final BlockingQueue<Runnable> workQueue;
    /**
     * Finished tasks kept for reuse
     */
    public final Queue<LoadTask> taskPool;
    /**
     * Tasks handed to the executor and not yet recycled
     */
    private final Set<LoadTask> activeTasks =
            Collections.newSetFromMap(new ConcurrentHashMap<LoadTask, Boolean>());
    public final ThreadPoolExecutor executor;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Every message must carry a LoadTask in obj; the cast runs before the switch, so any
            // other object throws here.
            LoadTask loadImgTask = (LoadTask) msg.obj;
            final TaskCallback2 callback = loadImgTask.getCallback();

            switch (msg.what) {
                case MSG_SUCCESS:
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    TaskDispatcher.this.recycle(loadImgTask);
                    break;
                case MSG_ERROR:
                    // A failure with retries left runs the task again without calling onError;
                    // only the last failure reaches the callback and recycles the task.
                    if (loadImgTask.getRetryCount() > 0) {
                        TaskDispatcher.this.retry(loadImgTask);
                    } else {
                        if (callback != null) {
                            callback.onError();
                        }
                        TaskDispatcher.this.recycle(loadImgTask);
                    }
                    break;
                case MSG_PROGRESS:
                    if (callback != null) {
                        callback.onProgress();
                    }
                    break;
                case MSG_START:
                    if (callback != null) {
                        callback.onStart();
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    public TaskDispatcher() {
        workQueue = new LinkedBlockingQueue<>();
        taskPool = new LinkedBlockingQueue<>();
        // The one-second keep-alive applies only to threads above the core size, and with max
        // equal to core there are none.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, KEEP_ALIVE_UNIT, workQueue);
    }

    public static void cancelAll() {
        synchronized (INSTANCE) {
            for (LoadTask task : INSTANCE.activeTasks) {
                Thread thread = task.thread;
                if (thread != null) {
                    thread.interrupt();
                }
                // A task leaves activeTasks only if it was still queued; a running task is just
                // interrupted and stays there until it is recycled.
                if (INSTANCE.executor.remove(task.getRunnable())) {
                    INSTANCE.activeTasks.remove(task);
                }
            }
        }
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public static void cancelTask(LoadTask task, URL url) {
        // Does nothing unless the task still holds the given URL, so a pooled task reused for
        // another URL is left alone.
        if (task != null && task.getUrl().equals(url)) {
            synchronized (INSTANCE) {
                Thread thread = task.getThread();

                if (thread != null) {
                    thread.interrupt();
                }
            }

            if (INSTANCE.executor.remove(task.getRunnable())) {
                INSTANCE.activeTasks.remove(task);
            }
        }
    }

    /**
     * Starts a task for the given URL, reusing a pooled task when one is available.
     * URLs already in the cache are reported as successful without running the task.
     */
    public static LoadTask startTask(URL url, TaskCallback2 callback, int priority) {
        LoadTask task = INSTANCE.taskPool.poll();
        if (null == task) {
            task = new LoadTask();
        }

        // The cache check is passed to init as !cached before any work starts, and a cached task
        // skips the executor and goes straight to MSG_SUCCESS.
        boolean cached = SplashCache.getInstance().contains(url.toString());
        task.init(INSTANCE, url, !cached, callback, priority);

        if (cached) {
            INSTANCE.sendMessage(task, MSG_SUCCESS);
        } else {
            INSTANCE.activeTasks.add(task);
            INSTANCE.executor.execute(task.getRunnable());
        }
        return task;
    }

    @SuppressLint("HandlerLeak")
    public void sendMessage(LoadTask task, int what) {

        switch (what) {
            case MSG_SUCCESS:
                // When shouldCache is true, success stores the task's result in SplashCache under
                // the URL string before posting, so later startTask calls for that URL skip
                // loading.
                if (task.shouldCache()) {
                    // soft cache
                    SplashCache.getInstance().put(task.getUrl().toString(), task.getResult());
                }
                break;
        }
        Message message = handler.obtainMessage(what, task);
        message.sendToTarget();
    }

    public void recycle(LoadTask task) {
        // Removing the task from activeTasks before pooling it keeps cancelAll from interrupting a
        // task that may be handed out again.
        activeTasks.remove(task);
        task.reset();
        taskPool.offer(task);
    }

    /**
     * Runs the task again if it has retries left.
     */
    public void retry(LoadTask task) {
        if (task == null) {
            return;
        }

        int retries = task.getRetryCount();
        // Each retry lowers the count by one, so a task with a count of 2 runs up to three times
        // in all.
        if (retries > 0) {
            task.setRetrying(true);
            task.setRetryCount(retries - 1);
            INSTANCE.executor.execute(task.getRunnable());
        }
    }

    public abstract static class TaskCallback2 {
        public abstract void onSuccess();
        public abstract void onError();
        public abstract void onProgress();
        public abstract void onStart();
    }

    public static class SimpleTaskCallback extends TaskCallback2 {

        @Override
        public void onSuccess() {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onProgress() {

        }

        @Override
        public void onStart() {

        }
    }
}
