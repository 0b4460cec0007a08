package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * MainActivity's state, shared with the bottom bar and the tabs' fragments (all scoped to the
 * activity): the selected tab, the tabs' double taps that ask a page to scroll back to the top,
 * the home page's status bar style and the return-to-top state of the home tab.
 */
class HostViewModel : ViewModel() {

    /** Fragment tags of tabs 0 to 4: home, tab one, tab two, cart, account. */
    @JvmField
    val tabTags: List<String> = listOf("tab_home", "tab_one", "tab_two", "tab_cart", "tab_account")

    /** -1 until the home page reports a style; 0 asks for a light status bar. */
    @JvmField
    var homeStatusBarStyle = -1

    @JvmField
    val statusBarStyleData = MutableLiveData<Int>()

    @JvmField
    val showLoading = MutableLiveData<Boolean>()

    /** The tab that the bottom bar shows as selected. */
    @JvmField
    val selectedTab = MutableLiveData<Int?>()

    /** Every tab change, for pages that report their exposures when their tab is left. */
    @JvmField
    val currentTabData = MutableLiveData<Int>()

    @JvmField
    val homeTabDoubleTap = MutableLiveData<Void?>()

    @JvmField
    val tabOneDoubleTap = MutableLiveData<Void?>()

    @JvmField
    val tabTwoDoubleTap = MutableLiveData<Void?>()

    @JvmField
    val cartTabDoubleTap = MutableLiveData<Void?>()

    @JvmField
    val accountTabDoubleTap = MutableLiveData<Void?>()

    var currentTab = 0
        set(value) {
            field = value
            selectedTab.value = value
            MainTabEvents.selectedTab.value = value
        }

    /** The home tab starts without its return-to-top state. */
    fun start() {
        showLoading.value = false
    }
}
