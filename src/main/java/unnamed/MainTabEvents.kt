package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * WallEvent over the tab that MainActivity's HostViewModel selects.
 */
class MainTabEvents : WallEvent {

    override fun observe(owner: LifecycleOwner, observer: (Int) -> Unit) {
        selectedTab.observe(owner) { observer(it) }
    }

    override fun isCartActivity(activity: Activity?): Boolean =
        activity is com.fd.mod.trade.CartActivity || activity is com.fd.mod.trade.HomeCartActivity

    companion object {
        /** Set by HostViewModel whenever the main screen shows another tab. */
        val selectedTab = MutableLiveData<Int>()
    }
}
