/*
 * Hosts the wallet screen: a two-tab pager with the balance tab first and the voucher tab second.
 * It creates the WalletViewModel in its own scope, which the balance fragment looks up through its
 * activity, and fetches the wallet amount once on create. The launching uri may pick the starting
 * tab.
 */
package com.fd.mod.wallet.ui.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.wallet.R
import com.brimeto.android.FordealBaseActivity
import unnamed.ActivityYepWalletBinding
import unnamed.AppProvider
import androidx.databinding.DataBindingUtil

class YepWalletActivity : FordealBaseActivity() {
    private lateinit var model: WalletViewModel

    private lateinit var binding: ActivityYepWalletBinding

    companion object {

        @JvmStatic
        fun start(context: Context, uri: Uri?) {
            val intent = Intent(context, YepWalletActivity::class.java)
            intent.data = uri
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this).get(WalletViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_yep_wallet)
        setupViewPager()
        model.getWalletAmount()
    }

    private fun setupViewPager() {
        binding.backView.setOnClickListener { finish() }
        binding.viewPager.adapter = WalletPagerAdapter(supportFragmentManager)
        binding.tabLayout.setTitleArray(arrayOf(
            getString(R.string.Balance),
            getString(R.string.voucher_balanceKey)))
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.offscreenPageLimit = 1

        // the "voucherType" query parameter selects the initial tab
        var currentIndex = 0
        intent.data?.let { uri ->
            uri.getQueryParameter("voucherType")?.let {
                // For example "1" opens the voucher tab, "5" or "-1" falls back to 0, and a
                // non-number leaves 0 through the early return.
                currentIndex = it.toIntOrNull() ?: return@let
                if (currentIndex >= 2 || currentIndex < 0) {
                    currentIndex = 0
                }
            }
        }

        binding.viewPager.setCurrentItem(currentIndex, false)
    }

    /**
     * With this behavior only the visible page reaches resumed; the other page stays started.
     */
    class WalletPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            // Must stay in step with the two tab titles and the index range check in
            // setupViewPager.
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // Called only for pages the fragment manager does not already hold; any position other
            // than 0 gives the voucher tab.
            return if (position == 0) {
                YepBalanceFragment.newInstance()
            } else {
                VoucherAccountFragment.newInstance()
            }
        }
    }

    override fun getPageName(): String {
        return "balance"
    }

    override fun getPageStaticUrl(): String {
        return AppProvider.environment.getScheme() + "://balance/"
    }
}
