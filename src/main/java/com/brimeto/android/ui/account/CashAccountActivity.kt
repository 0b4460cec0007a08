/*
 * Hosts a withdrawal screen: it reads an AccountBalanceInfo from the "ITEM" extra, passes it to
 * the WithdrawViewModel obtained for mActivity, and adds a CashAccountFragment to the container. A
 * listener registered ahead of super.onCreate forwards the attach and detach of any LazyLoadable
 * fragment to its lazy hooks.
 */
package com.brimeto.android.ui.account

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.brimeto.android.R
import com.brimeto.android.component.Logger
import com.brimeto.android.model.AccountBalanceInfo
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.common.LazyLoadable
import com.brimeto.android.viewmodel.account.WithdrawViewModel

class CashAccountActivity : BaseActivity() {

    lateinit var viewModel: WithdrawViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered on every creation and before super.onCreate, which restores and attaches the
        // fragment after a recreation.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleListener(), false)
        super.onCreate(savedInstanceState)

        // The view model is fetched before the extra is checked, so it exists even when the
        // activity then finishes.
        viewModel = ViewModelProviders.of(mActivity).get(WithdrawViewModel::class.java)
        val item = intent.getSerializableExtra("ITEM") as? AccountBalanceInfo
        // A missing extra, or one that is not an AccountBalanceInfo, ends the activity before any
        // layout is set, and the return skips the remaining setup.
        if (item == null) {
            finish()
            return
        }

        viewModel.setBalanceInfo(item)

        setContentView(R.layout.activity_cash_account)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, CashAccountFragment())
                .commit()
        }
    }

    private class FragmentLifecycleListener : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            super.onFragmentAttached(fm, f, context)
            Logger.log("onFragmentAttached")
            if (f is LazyLoadable) {
                // Lazy loading starts only when getLazyTarget returns non-null; otherwise the
                // attach is only logged.
                if (f.getLazyTarget() != null) f.lazyLoad()
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            Logger.log("onFragmentDetached")
            if (f is LazyLoadable) {
                // Unlike attach, every LazyLoadable gets onLazyDetach, whether or not its lazy
                // target was set.
                f.onLazyDetach()
            }
        }

    }

}
