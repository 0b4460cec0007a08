package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * WallEvent over the tab that MainActivity's HostViewModel selects.
 */
class MainTabEvents : WallEvent {

    override fun observe(owner: LifecycleOwner, observer: (Int) -> Unit) {
        selectedTab.observe(owner) { observer(it) }
    }

    companion object {
        /** Set by HostViewModel whenever the main screen shows another tab. */
        val selectedTab = MutableLiveData<Int>()
    }
}
