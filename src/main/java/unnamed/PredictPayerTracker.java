package unnamed;

import com.brimeto.android.App;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports the remote config's payer-prediction switches as analytics events (e.g. "predict_payer"). */
public final class PredictPayerTracker {

    private static final PredictPayerTracker INSTANCE = new PredictPayerTracker();

    private PredictPayerTracker() {
    }

    public static PredictPayerTracker getInstance() {
        return INSTANCE;
    }

    public void report(String event) {
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent(event, null);
    }
}
