/*
 * Constructs an ActivityLifecycleHelper for every created activity that is a FordealBaseActivity;
 * other activities are left alone.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.brimeto.android.FordealBaseActivity

class BaseActivityLifecycleCallback : Utils.ActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity) {
        if (activity is FordealBaseActivity) {
            ActivityLifecycleHelper(activity)
        }
    }

}
