/*
 * Shows an account balance header above a help list loaded through VoucherIntroViewModel. onCreate
 * reads the AccountBalanceData extra, sets the layout, and observes the intro LiveData so that
 * load states drive the EmptyView and refresh the list. It then builds the ListComponent in
 * initView and starts the first load. The list has two groups in this order: a single header row
 * bound from balanceData, then one row per entry of getIntroList. Retry on the empty view repeats
 * the same load.
 */
package com.brimeto.android.ui.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimeto.android.R
import com.brimeto.android.component.LoadError
import com.brimeto.android.component.LoadStateListener
import com.brimeto.android.model.HelpInfo
import com.brimeto.android.model.account.AccountBalanceData
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.component.ListComponent
import com.brimeto.android.viewmodel.account.VoucherIntroViewModel
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.lib.view.EmptyView

class FordealAccountActivity : BaseActivity() {

    lateinit var balanceData: AccountBalanceData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is absent or is not AccountBalanceData, the activity finishes and run's
        // return leaves onCreate before the layout is set, so the lazy views are never looked up.
        balanceData = (intent.getSerializableExtra("ITEM") as? AccountBalanceData) ?: kotlin.run {
            finish()
            return
        }
        setContentView(R.layout.activity_fordeal_account)
        viewModel = ViewModelProviders.of(this).get(VoucherIntroViewModel::class.java)
        // Loading shows the spinner state. An error toasts its message and offers retry. Success
        // hides the empty view and rebinds every row.
        viewModel.getIntroLive().observe(this, object : LoadStateListener {
            override fun onError(err: LoadError) {
                Toaster.show(err.errorMessage())
                empty_view.showRetry()
            }

            override fun onLoading() {
                empty_view.showWaiting()
            }

            override fun onSuccess() {
                empty_view.hide()
                // This also rebinds the header row, not only the help rows.
                component.notifyDataSetChanged()
            }

        })
        // Must follow setContentView, because the views are looked up here. Must also precede
        // launchIntroList, because onSuccess and onBind use component, which is unset until
        // initView runs.
        initView()
        viewModel.launchIntroList()
    }

    /**
     * This is assigned in onCreate before initView and before any listener callback can read it.
     */
    lateinit var viewModel: VoucherIntroViewModel

    // The views of activity_fordeal_account, found once the layout is set.
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv)!! }
    /**
     * The !! turns a missing id into an exception on first access instead of a null view.
     */
    private val empty_view by lazy { findViewById<EmptyView>(R.id.empty_view)!! }
    private val iv_back by lazy { findViewById<View>(R.id.iv_back)!! }

    fun initView() {
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(mActivity)
        component = ListComponent(rv)
        // Header group: getItemCount is fixed at 1, so exactly one row is shown, whatever the load
        // state.
        component.addGroupComponent(object : ListComponent.GroupComponent() {
            override fun generateViewHolder(viewType: Int): ListComponent.RecyclerHolder {
                return object : ListComponent.RecyclerHolder(
                    layoutInflater.inflate(
                        R.layout.item_voucher_account_intro_header,
                        rv,
                        false
                    )
                ) {

                    val titleView = itemView.findViewById<TextView>(R.id.tv_title)
                    val amountView = itemView.findViewById<TextView>(R.id.tv_account)
                    override fun onBind(index: Int) {
                        // balanceData is set in onCreate before initView, so it is initialized by
                        // the time any row binds.
                        titleView.text = balanceData.name
                        val amount = balanceData.amount
                        // For example, a display of "12.50" and a currency of "USD" show "12.50
                        // USD".
                        amountView.text = amount.display + " " + amount.currency
                    }

                }
            }

            override fun getItemCount(): Int {
                return 1
            }
        })
        component.addGroupComponent(object : ListComponent.GroupComponent() {
            override fun generateViewHolder(viewType: Int): ListComponent.RecyclerHolder {
                return object : ListComponent.RecyclerHolder(
                    layoutInflater.inflate(
                        R.layout.item_help_info,
                        rv,
                        false
                    )
                ) {

                    val titleView = itemView.findViewById<TextView>(R.id.tv_title)
                    val descView = itemView.findViewById<TextView>(R.id.tv_desc)
                    override fun onBind(index: Int) {
                        // Each entry is cast to HelpInfo; an entry of any other type throws a
                        // ClassCastException here.
                        val item = viewModel.getIntroList()[index] as HelpInfo
                        titleView.text = item.title
                        descView.text = item.desc
                    }

                }
            }

            override fun getItemCount(): Int {
                // The count is read from the view model on each call. An empty or not-yet-loaded
                // list therefore leaves only the header.
                return viewModel.getIntroList().size
            }
        })
        // Retry runs the same launch as onCreate, so the observer moves through the loading, error
        // and success states again.
        empty_view.setOnRetryListener(View.OnClickListener {
            viewModel.launchIntroList()
        })
        iv_back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * This is assigned only in initView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: ListComponent

}
