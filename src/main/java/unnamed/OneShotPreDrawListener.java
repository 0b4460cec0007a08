/*
 * Runs two actions once, after a view's first pre-draw pass: register attaches a listener whose
 * first onPreDraw unhooks itself and queues both runnables on the main looper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final AtomicReference<View> viewRef;
    public final Runnable postAction;
    public final Runnable frontAction;
    @SuppressLint("ThreadPoolCreation")
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 注册只执行一次的 OnPreDrawListener：
     * 第一次 onPreDraw() 时移除监听，post postAction，并把 frontAction 插到主线程消息队列最前面
     */
    public static void register(final View view, Runnable postAction, Runnable frontAction) {
        OneShotPreDrawListener listener =
                new OneShotPreDrawListener(view, postAction, frontAction);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    public OneShotPreDrawListener(
            View view,
            Runnable postAction, Runnable frontAction) {
        this.viewRef = new AtomicReference<>(view);
        this.postAction = postAction;
        this.frontAction = frontAction;
    }

    @Override
    public boolean onPreDraw() {
        // getAndSet(null) lets only one call see the view; any later call finds null and just lets
        // drawing go on.
        View view = viewRef.getAndSet(null);
        if (view == null) {
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        handler.post(postAction);
        // Although posted second, frontAction jumps to the head of the queue and runs before
        // postAction and before any other waiting message; returning true lets the current draw
        // continue.
        handler.postAtFrontOfQueue(frontAction);
        return true;
    }
}
