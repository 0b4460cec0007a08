package unnamed;

import android.app.Activity;

/**
 * A callback that receives an {@link Activity}.
 */
public interface ActivityCallback {

    /**
     * Called with an activity.
     *
     * @param activity the {@link Activity} object
     */
    void onActivity(Activity activity);
}
