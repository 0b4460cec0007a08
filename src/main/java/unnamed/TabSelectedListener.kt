package unnamed

import com.google.android.material.tabs.TabLayout

/** TabLayout's tab listener where only selection must be handled. */
interface TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
