/*
 * A profile list row that hosts a tab strip over a view pager with two fragment pages, built once
 * in the constructor through the init block. The pager adapter adds its page fragments to the
 * given fragmentManager, and findResumedRecyclerView later searches that same manager. Since only
 * the current page is resumed, the resumed fragment is the one the user sees, and its list is
 * returned.
 */
package com.brimeto.android.ui.me

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.model.TabInfo
import com.brimeto.android.view.nestedrv.ChildRecyclerView
import java.util.Objects
import unnamed.ColorResolver
import unnamed.ItemPersonTabVpBinding
import unnamed.applyTabTextBold

class PersonTabHolder(
    val lifecycleOwner: LifecycleOwner,
    val lifecycleScope: LifecycleCoroutineScope,
    val fragmentManager: FragmentManager,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_person_tab_vp, parent, false
    )
) {

    private var binding = ItemPersonTabVpBinding.bind(itemView)

    init {
        setupTabs()
        initEmpty()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the selected page reach the resumed state,
     * and findResumedRecyclerView depends on that to tell the visible page apart.
     */
    class TabPagerAdapter(manager: FragmentManager): FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val tabs = arrayListOf(TabInfo(1, ColorResolver.getString(R.string.note_account_post)),
            TabInfo(2, ColorResolver.getString(R.string.note_account_saved))
        )

        override fun getItem(position: Int): Fragment {
            val tabInfo = tabs[position]
            // Type 2 gets the saved page, and every other type gets a note page for that type.
            // With the fixed list, position 0 (type 1) is notes and position 1 (type 2) is saved.
            return if (tabInfo.type == 2) {
                SavedFragment.createInstance(true)
            } else {
                PersonNoteFragment.newInstance(tabInfo.type)
            }
        }

        override fun getCount(): Int  = tabs.size

        override fun getPageTitle(position: Int): CharSequence = tabs[position].title
    }

    /**
     * Clears the tooltip text on each tab, so a long press on a tab shows no tooltip.
     */
    private fun updateTabs(holder: PersonTabHolder) {
        for (i in 0 until holder.binding.tabLayout.tabCount) {
            holder.binding.tabLayout.getTabAt(i)?.let { TooltipCompat.setTooltipText(it.view, null) }
        }
    }

    private fun initEmpty() {
    }

    private fun setupTabs() {
        val tabLayout = binding.tabLayout
        tabLayout.applyTabTextBold(600)
        // With two pages, a limit of 2 keeps both pages' fragment views alive when switching tabs.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = TabPagerAdapter(fragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = 0
        // Posted to the tab layout's message queue, so it runs after construction. By then
        // setupWithViewPager has already created one tab per adapter page.
        binding.tabLayout.post {
            updateTabs(this)
        }
    }

    /**
     * Returns the list with id rv from the first resumed note or saved fragment. It returns null
     * if none is resumed or if that fragment has no view yet.
     */
    fun findResumedRecyclerView(): ChildRecyclerView? {
        val fragments = fragmentManager.fragments
        var targetFragment: Fragment? = null
        for (f in fragments) {
            if ((f is PersonNoteFragment || f is SavedFragment) && f.isResumed) {
                targetFragment = f
                break
            }
        }
        return targetFragment?.view?.findViewById<ChildRecyclerView>(R.id.rv)
    }

}
