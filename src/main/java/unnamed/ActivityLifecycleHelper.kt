package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimeto.android.FordealBaseActivity

/**
 * The helper that BaseActivityLifecycleCallback gives each FordealBaseActivity when it is created (and does not
 * keep). Nothing in the tree describes more of it than that it follows the activity's lifecycle: it observes the
 * activity and lets go of it when the activity is destroyed.
 */
class ActivityLifecycleHelper(activity: FordealBaseActivity) : DefaultLifecycleObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
