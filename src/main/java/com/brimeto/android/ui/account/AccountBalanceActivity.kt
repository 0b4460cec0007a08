/*
 * Shows the user's account balances as a list backed directly by viewModel.accounts. onCreate
 * observes the view model's load states, builds the views and then starts the first load. Each row
 * is either a cash layout or a voucher layout, chosen by its accountTag, and tapping a row opens
 * the matching detail screen. The empty view starts in a waiting state and then shows retry, empty
 * or nothing depending on the outcome. Pull-to-refresh and the retry button both call
 * launchAccounts again.
 */
package com.brimeto.android.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.component.LoadError
import com.brimeto.android.component.LoadStateListener
import com.brimeto.android.model.AccountBalanceInfo
import com.brimeto.android.model.account.AccountBalanceData
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.EmptyView
import com.brimeto.android.view.RefreshLayout
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.component.ListComponent
import com.brimeto.android.viewmodel.account.AccountBalanceViewModel

class AccountBalanceActivity : BaseActivity() {

    lateinit var viewModel: AccountBalanceViewModel
    /**
     * Assigned in initView; callbacks that touch it must not run before then.
     */
    lateinit var component: ListComponent

    /**
     * Only this tag selects the cash row; any other accountTag, including TYPE_VOUCHER, gets the
     * voucher row.
     */
    val TYPE_CASH = "USER_BALANCE"
    val TYPE_VOUCHER = "USER_VOUCHER"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_balance)

        viewModel = ViewModelProviders.of(this)[AccountBalanceViewModel::class.java]
        viewModel.accountsLive.observe(this, object : LoadStateListener {
            override fun onError(err: LoadError) {
                Toaster.show(err.message)
                // An error with nothing loaded offers a retry. When earlier accounts exist, the
                // list stays visible and only the toast reports the failure.
                if (viewModel.accounts.size == 0) {
                    findViewById<EmptyView>(R.id.empty_view).showRetry()
                } else {
                    findViewById<EmptyView>(R.id.empty_view).hide()
                }
            }

            override fun onStart() {
                // isLoading is true from onStart until onFinish clears it.
                viewModel.isLoading = true
            }

            override fun onSuccess() {
                component.notifyDataSetChanged()
                if (viewModel.accounts.size == 0) {
                    findViewById<EmptyView>(R.id.empty_view).showEmpty()
                } else {
                    findViewById<EmptyView>(R.id.empty_view).hide()
                }
            }

            override fun onFinish() {
                viewModel.isLoading = false
                // The pull-to-refresh indicator stops here, together with clearing isLoading,
                // instead of in onSuccess or onError.
                findViewById<RefreshLayout>(R.id.refresh_layout).completeRefresh()
            }

        })

        // initView must run before launchAccounts, because onSuccess calls
        // component.notifyDataSetChanged and component is set only inside initView.
        initView()
        viewModel.launchAccounts()
    }

    private fun initView() {
        // Shows a waiting state until the first load callback replaces it.
        findViewById<EmptyView>(R.id.empty_view).showWaiting()
        findViewById<EmptyView>(R.id.empty_view).setOnRetryListener {
            viewModel.launchAccounts()
        }

        findViewById<RecyclerView>(R.id.content_view).apply {
            setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(mActivity)
            setLayoutManager(layoutManager)

            component =
                ListComponent(findViewById<RecyclerView>(R.id.content_view)).apply {
                    addGroupComponent(object : ListComponent.GroupComponent {
                        // The view types are the hash codes of the two tag strings.
                        // containsViewType accepts both so that ListComponent routes them to this
                        // group.
                        private val balanceViewType = TYPE_CASH.hashCode()
                        private val voucherViewType = TYPE_VOUCHER.hashCode()

                        override fun containsViewType(viewType: Int): Boolean {
                            return viewType == balanceViewType || viewType == voucherViewType
                        }

                        override fun generateViewHolder(viewType: Int): ListComponent.RecyclerHolder {

                            // Any view type other than balanceViewType gets the voucher layout.
                            return if (viewType == balanceViewType) {
                                object : ListComponent.RecyclerHolder(
                                    layoutInflater.inflate(
                                        R.layout.item_account_balance,
                                        findViewById<RecyclerView>(R.id.content_view),
                                        false
                                    )
                                ) {
                                    /**
                                     * The row's views are looked up once when the holder is
                                     * created and reused on every bind.
                                     */
                                    val name = itemView.findViewById<TextView>(R.id.tv_name)
                                    val balance =
                                        itemView.findViewById<TextView>(R.id.tv_balance)

                                    override fun onBind(index: Int) {
                                        // Every entry in accounts is assumed to be
                                        // AccountBalanceData; an entry of another type would throw
                                        // ClassCastException here.
                                        val item = viewModel.accounts[index] as AccountBalanceData

                                        name.text = item.name
                                        balance.text =
                                            item.amount?.run { "$display $currency" }
                                        // The listener is set again on each bind so the click
                                        // captures the item currently shown.
                                        itemView.setOnClickListener {
                                            startActivity(
                                                Intent(
                                                    mActivity,
                                                    CashAccountActivity::class.java
                                                ).apply {
                                                    // The cash screen receives only the amount under
                                                    // "ITEM", while the voucher screen below receives
                                                    // the whole item under the same key.
                                                    putExtra("ITEM", item.amount)
                                                })
                                        }
                                    }
                                }
                            } else {
                                object : ListComponent.RecyclerHolder(
                                    layoutInflater.inflate(
                                        R.layout.item_account_voucher,
                                        findViewById<RecyclerView>(R.id.content_view),
                                        false
                                    )
                                ) {
                                    val name = itemView.findViewById<TextView>(R.id.tv_name)
                                    val balance =
                                        itemView.findViewById<TextView>(R.id.tv_balance)

                                    override fun onBind(index: Int) {
                                        // Uses the same cast as the cash holder, so the same type
                                        // assumption holds for voucher rows.
                                        val item = viewModel.accounts[index] as AccountBalanceData

                                        name.text = item.name
                                        balance.text =
                                            item.amount?.run { "$display $currency" }

                                        itemView.setOnClickListener {
                                            startActivity(
                                                Intent(
                                                    mActivity,
                                                    FordealAccountActivity::class.java
                                                ).apply {
                                                    putExtra("ITEM", item)
                                                })
                                        }
                                    }

                                }
                            }
                        }

                        override fun getItemCount(): Int {
                            // Counts the same list that onSuccess signals with
                            // notifyDataSetChanged.
                            return viewModel.accounts.size
                        }

                        override fun getItemViewType(index: Int): Int {
                            // For example, an accountTag of "USER_BALANCE" yields balanceViewType,
                            // while any other tag, or a null tag, yields voucherViewType.
                            return if ((viewModel.accounts[index] as AccountBalanceData).accountTag == TYPE_CASH) {
                                balanceViewType
                            } else {
                                voucherViewType
                            }
                        }

                    })
                }
        }

        findViewById<RefreshLayout>(R.id.refresh_layout).apply {
            setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Reloads the accounts; the indicator is stopped later by the listener's
                    // onFinish.
                    viewModel.launchAccounts()
                }
            })
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_transaction).setOnClickListener {
            // Opens the transaction record screen, which needs no extras.
            startActivity(Intent(mActivity, TransactionRecordActivity::class.java))
        }
    }
}
