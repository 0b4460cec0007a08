/*
 * Supplies one fragment per home category to a state-saving pager in which only the current page
 * is resumed. The category's id or alias picks which fragment type is built for each position.
 */
package com.brimeto.android.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brimeto.android.model.home.SaraHomeCategory
import com.brimeto.android.ui.home.local.HomeLocalFragment

class HomeCategoryPagerAdapter(val fragmentManager: FragmentManager, val categories: List<SaraHomeCategory>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val category = categories[position]

        // Checked in order, so id "0" or alias "index" wins over everything else: a category with
        // id "0" and alias "local" still gets SaraHomeFragment. Any alias not matched here falls
        // back to SaraCateFragment.
        return when {
            category.cat_id == "0" || category.cat_alias == "index" -> SaraHomeFragment()
            category.cat_alias == "express" -> ExpressFragment.newInstance(category)
            category.cat_alias == "local" -> HomeLocalFragment.newInstance(category)
            else -> SaraCateFragment.newInstance(category)
        }
    }

    override fun getCount(): Int = categories.size
}
