package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells a listener when the app comes to the front (its first started activity) and goes to the
 * back (its last activity stopped), counting the started activities.
 */
public class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    public interface ForegroundListener {
        /** The app's first start in this process, before its first onFront. */
        void onFirstStart();

        void onFront(Activity activity);

        void onBack();
    }

    private ForegroundListener listener;
    private int startedCount;
    private boolean started;

    public void register(Application app, ForegroundListener listener) {
        this.listener = listener;
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) {
            if (!started) {
                started = true;
                listener.onFirstStart();
            }
            listener.onFront(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            listener.onBack();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
