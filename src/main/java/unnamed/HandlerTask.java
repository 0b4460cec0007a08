/*
 * Base for background jobs that report to a Callback on the main thread. execute() submits the
 * task to TaskExecutor, and run() lowers the thread priority and calls doInBackground(). A
 * Throwable from the job is posted as data. Every delivery goes through a Handler on the main
 * Looper and checks the callback when it runs, so onDestroy clearing the callback drops results
 * that arrive later.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class HandlerTask<T> implements Runnable, DestroyNotifier.OnDestroyListener {

    public Callback<T> callback;

    public static final int MSG_RESULT = 1;
    /**
     * The handler is bound to the main Looper, whatever thread constructs the task, so all
     * callback methods run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (callback != null && msg.what == MSG_RESULT) {
                callback.onMessage(msg.arg1, msg.arg2, msg.obj);
            }
        }
    };

    public void postEmpty() {
        postResult(new ApiResponse2(null));
    }

    public void postData(final Object data) {
        postResult(new ApiResponse2(data));
    }

    public void postError(final int code, final String errMsg) {
        postResult(new ApiResponse2(code, errMsg));
    }

    public void postResult(final ApiResponse2 _ApiResponse) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                    callback.onResult(_ApiResponse);
                }
            }
        });
    }

    public void sendMessage(int what, int arg1, Object obj) {
        // Arguments shift by one slot: sendMessage(5, 7, x) makes a message with what MSG_RESULT,
        // arg1 5 and arg2 7, and the handler then calls onMessage(5, 7, x).
        Message.obtain(handler, MSG_RESULT, what, arg1, obj).sendToTarget();
    }

    public void postSuccess(final T data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                    callback.onSuccess(data);
                }
            }
        });
    }

    public HandlerTask<T> setCallback(Callback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        TaskExecutor.getInstance().submit(this);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }

    @Override
    public void run() {
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            doInBackground();
        } catch (Throwable e) {
            e.printStackTrace();
            // The Throwable is wrapped as response data, so a failing job reaches onResult instead
            // of onSuccess.
            postData(e);
        }
    }

    public abstract void doInBackground();

    public static abstract class Callback<T> {
        public void onStart() {
        }

        public void onMessage(int what, int arg1, Object obj) {
        }

        public abstract void onResult(ApiResponse2 _ApiResponse);

        public abstract void onSuccess(T data);
    }
}
