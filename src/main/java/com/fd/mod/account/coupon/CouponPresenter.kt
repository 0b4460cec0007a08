/*
 * Drives the coupon screen. init binds the click and page listeners, starts collecting the view
 * model's events through CouponResultCollector, then requests the coupon counts. On success the
 * collector calls back into showStats, which rebuilds the pager and labels each tab with its
 * count. The retry button repeats the count request, and the back and help buttons leave the
 * screen or open a help page.
 */
package com.fd.mod.account.coupon

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fd.mod.usersettings.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.trade.model.CouponStat
import unnamed.ActivityCouponBinding
import unnamed.KeyboardUtils2
import unnamed.LifecycleScopes
import unnamed.RouteRegistry
import unnamed.launchWhenActive

class CouponPresenter(
    val activity: FordealBaseActivity,
    val viewModel: CouponViewModel,
    val binding: ActivityCouponBinding,
) {

    companion object {
        private fun onBackClick(presenter: CouponPresenter, view: View) {
            presenter.activity.onBackPressed()
        }

        private fun onHelpClick(presenter: CouponPresenter, view: View){
            RouteRegistry.resolvePath("https://www.shop.example/coupon/detail.html?native=0").navigate(presenter.activity)
        }


        /**
         * Public so CouponResultCollector can reach the private showStats.
         */
        fun onStatChanged(presenter: CouponPresenter, stat: CouponStat){
            presenter.showStats(stat)
        }

        private fun onRetryClick(presenter: CouponPresenter, view: View){
            presenter.viewModel.getCouponCount()
        }
    }


    /**
     * Collection is started before the request, because the view model sends results through a
     * rendezvous channel that suspends until something receives.
     */
    fun init() {
        bindListeners()
        handleResult()
        viewModel.getCouponCount()
    }

    private fun showStats(data: CouponStat) {
        // A new adapter is set on every successful result, so a retry replaces the pages rather
        // than adding to them.
        binding.viewPager.adapter = CouponPagerAdapter(activity.supportFragmentManager)
        // Each title is a label, a space and a count, for example "used 4"; the order must match
        // the adapter's positions 0, 1 and 2.
        val titles = arrayOf(activity.getString(R.string.unused) + " " + data.availableCount, activity.getString(R.string.used) + " " + data.usedCount, activity.getString(R.string.coupon_expired) + " " + data.expiredCount)
        binding.tabLayout.setTitleArray(titles)
        binding.tabLayout.setViewPager(binding.viewPager)
        // A limit of 2 keeps all three pages alive at once, so switching tabs does not recreate a
        // list.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.setCurrentItem(0, false)
    }

    fun handleResult() {
        LifecycleScopes.of(activity).launchWhenActive {
            viewModel.events
                .collect(CouponResultCollector(this@CouponPresenter))
        }
    }

    fun bindListeners(){
        binding.backButton.setOnClickListener { view ->
            onBackClick(
                this,
                view
            )
        }
        binding.detailButton.setOnClickListener { view ->
            onHelpClick(
                this,
                view
            )
        }
        // The waiting state is shown before the first request, which is what lets the collector
        // tell a first-load failure apart from a later one.
        binding.loadingView.showWaiting()
        binding.loadingView.setOnRetryListener { view ->
            onRetryClick(
                this,
                view
            )
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Hides any open soft keyboard whenever a different page is selected.
                KeyboardUtils2.hideSoftInput(binding.viewPager)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

}
