package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Draws the selected tab's title at [fontWeight] and the others at the normal weight, for the tabs
 * that the layout has now and those that it gets later (setupWithViewPager).
 */
fun TabLayout.applyTabTextBold(fontWeight: Int) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = tab.setTitleWeight(fontWeight)

        override fun onTabUnselected(tab: TabLayout.Tab) = tab.setTitleWeight(400)

        override fun onTabReselected(tab: TabLayout.Tab) = tab.setTitleWeight(fontWeight)
    })
    for (i in 0 until tabCount) {
        getTabAt(i)?.let { it.setTitleWeight(if (it.isSelected) fontWeight else 400) }
    }
}

private fun TabLayout.Tab.setTitleWeight(fontWeight: Int) {
    findTitle(view)?.setTextWeight(fontWeight)
}

private fun findTitle(view: View): TextView? {
    if (view is TextView) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findTitle(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}
