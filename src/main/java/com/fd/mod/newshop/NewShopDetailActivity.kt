/*
 * Adds a two-tab switch on top of the shop screen built by ShopDetailActivityYep. The tab row is
 * made visible, and the tabs restyle each other through selectTab. Tapping All hides the category
 * container. Tapping Categories shows it and, on the first tap only, creates ShopCategoryFragment
 * there with getApar() or an empty string.
 */
package com.fd.mod.newshop

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fd.mod.itemdetail.R

/**
 * The shop page that the "shop" route and ActivityTracker name: the shop detail screen of
 * ShopDetailActivityYep, with its tabs: All (the shop's items) and Categories (ShopCategoryFragment).
 */
class NewShopDetailActivity : ShopDetailActivityYep() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base onCreate has already begun finishing the activity, the tabs are not wired at
        // all.
        if (isFinishing) return
        view<View>(R.id.ll_shop_tabs).visibility = View.VISIBLE
        view<View>(R.id.tv_tab_all).setOnClickListener { showCategories(false) }
        view<View>(R.id.tv_tab_category).setOnClickListener { showCategories(true) }
    }

    private fun showCategories(show: Boolean) {
        selectTab(view(R.id.tv_tab_all), !show)
        selectTab(view(R.id.tv_tab_category), show)
        view<View>(R.id.fl_shop_category).visibility = if (show) View.VISIBLE else View.GONE
        // The fragment is looked up by its container id, so later taps reuse the fragment and only
        // toggle visibility. commitAllowingStateLoss lets the add run even after the state has
        // been saved.
        if (show && supportFragmentManager.findFragmentById(R.id.fl_shop_category) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_shop_category, ShopCategoryFragment.newInstance(getApar().orEmpty()))
                .commitAllowingStateLoss()
        }
    }

    /**
     * The !! throws if no view under the binding's root has this id.
     */
    private fun <T : View> view(id: Int): T = viewbinding.root.findViewById<T>(id)!!

    private fun selectTab(tab: TextView, selected: Boolean) {
        // The ARGB literals are Long in Kotlin because they exceed Int range, so toInt() wraps
        // them to the color ints setTextColor takes.
        tab.setTextColor(if (selected) 0xFF222222.toInt() else 0xFF999999.toInt())
        tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
