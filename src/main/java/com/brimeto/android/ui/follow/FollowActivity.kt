/*
 * Hosts a two-tab screen, following and followers, whose starting tab comes from an int extra that
 * the two companion starters set. onCreate reads and bounds that extra before setupViewPager,
 * because the pager's current item is set from it. Each page is a fragment built by the state
 * pager adapter and titled from string resources, and tab tooltips are cleared after setup. The
 * back button goes through a listener that ignores repeat taps for a second.
 */
package com.brimeto.android.ui.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import unnamed.BindingHelper
import unnamed.ColorResolver
import unnamed.TabBindingBase2
import androidx.appcompat.widget.TooltipCompat
import unnamed.applyTabTextBold

/**
 * 关注/粉丝管理页面
 */
class FollowActivity : FordealBaseActivity() {

    private lateinit var viewBinding: TabBindingBase2

    /**
     * Index of the page shown first; it stays TAB_FOLLOWING unless the intent extra asks for
     * another page.
     */
    private var selectedTab: Int = TAB_FOLLOWING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = BindingHelper.setContentView(this, R.layout.activity_follow)

        // 从Intent获取要显示的标签页类型
        selectedTab = intent.getIntExtra(EXTRA_TAB_TYPE, TAB_FOLLOWING)
        // Values above TAB_FOLLOWERS fall back to the first page, e.g. an extra of 5 opens
        // following (0).
        if (selectedTab > TAB_FOLLOWERS) {
            selectedTab = TAB_FOLLOWING
        }

        // Must run after selectedTab is settled, since setupViewPager copies it into the pager's
        // currentItem.
        setupViewPager()

        viewBinding.backButton.setOnClickListener(
            DebouncedClickListener(viewBinding.backButton, 1000, this))
    }

    private fun setupViewPager() {
        val adapter = FollowPagerAdapter(supportFragmentManager)
        viewBinding.viewPager.adapter = adapter

        // 绑定TabLayout和ViewPager
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

        viewBinding.tabLayout.applyTabTextBold(600)

        // 预加载页数设为0
        viewBinding.viewPager.offscreenPageLimit = 0

        // 设置选中的标签页
        viewBinding.viewPager.currentItem = selectedTab

        // Posted so the tooltip reset runs after the current setup work on the UI thread has
        // returned.
        viewBinding.tabLayout.post {
            clearTabTooltips() }
    }

    /**
     * Setting a tab view's tooltip text to null removes its long-press tooltip; any index where
     * getTabAt returns null is skipped.
     */
    private fun clearTabTooltips() {
        for (i in 0 until viewBinding.tabLayout.tabCount) {
            viewBinding.tabLayout.getTabAt(i)?.let {
                TooltipCompat.setTooltipText(it.view, null) }
        }
    }

    /**
     * Disables the view before going back and re-enables it after delayMs, so taps in that window
     * are ignored; with 1000, a second tap half a second later does nothing.
     */
    private class DebouncedClickListener(
        private val target: View,
        private val delayMs: Long,
        private val activity: FollowActivity
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            target.isClickable = false
            activity.onBackPressed()
            target.postDelayed(ReenableClickRunnable(target), delayMs)
        }
    }

    /**
     * Posted by DebouncedClickListener to restore clickability once the delay has passed.
     */
    private class ReenableClickRunnable(
        private val target: View
    ) : Runnable {
        override fun run() {
            target.isClickable = true
        }
    }

    // ViewPager Adapter
    private class FollowPagerAdapter(
        fragmentManager: androidx.fragment.app.FragmentManager
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The two pages match TAB_FOLLOWING and TAB_FOLLOWERS. Any position other than
         * TAB_FOLLOWING is treated as the followers page in both getItem() and getPageTitle().
         */
        override fun getCount(): Int = 2

        /**
         * Builds a new fragment on each call; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
         * shown page is resumed, so FollowersFragment's load in onResume fires only while its tab
         * is current.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                TAB_FOLLOWING -> FollowingFragment.newInstance()
                else -> FollowersFragment.newInstance()
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                TAB_FOLLOWING -> ColorResolver.getString(R.string.following)
                else -> ColorResolver.getString(R.string.followers)
            }
        }
    }

    companion object {
        const val EXTRA_TAB_TYPE = "tabType"

        // 标签页索引常量
        const val TAB_FOLLOWING = 0
        const val TAB_FOLLOWERS = 1

        /**
         * 打开关注页面，默认显示"关注"标签页
         */
        fun startFollowing(context: Context) {
            // This is the extra onCreate reads back; TAB_FOLLOWING is also its default there, so
            // this starter and an intent without the extra open the same page.
            val intent = Intent(context, FollowActivity::class.java)
            intent.putExtra(EXTRA_TAB_TYPE, TAB_FOLLOWING)
            context.startActivity(intent)
        }

        /**
         * 打开关注页面，默认显示"粉丝"标签页
         */
        fun startFollowers(context: Context) {
            val intent = Intent(context, FollowActivity::class.java)
            intent.putExtra(EXTRA_TAB_TYPE, TAB_FOLLOWERS)
            context.startActivity(intent)
        }
    }
}
