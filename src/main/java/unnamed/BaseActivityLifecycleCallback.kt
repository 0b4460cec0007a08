package unnamed

import android.app.Activity
import com.blankj.utilcode.util.j
import com.brimeto.android.FordealBaseActivity

class BaseActivityLifecycleCallback : j.a() {
    /**
     * Only FordealBaseActivity gets a helper, and the helper instance is not stored.
     */
    override fun a(activity: Activity) {
        if (activity is FordealBaseActivity) {
            ActivityLifecycleHelper(activity)
        }
    }

}
