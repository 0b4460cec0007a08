/*
 * Callable that, when run, passes the stored FirebaseAnalytics instance to the static
 * FirebaseAnalytics.k method and returns the result of calling zzh on what k returns.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsAppIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public AnalyticsAppIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Nullable2
    @Override
    public final Object call() throws Exception {
        return FirebaseAnalytics.k(this.analytics).zzh();
    }
}
