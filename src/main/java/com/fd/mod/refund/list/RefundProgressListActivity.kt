/*
 * Hosts a tabbed list of refund progress for an optional order number, which comes from a launch
 * extra or from a deep-link path. Four reverse-type tabs share one pager, and each tab selection
 * sends its own trace event. When the view model's progress value turns true, the after-sales
 * policy data is observed to decide whether the empty layout with the apply-refund button is
 * visible.
 */
package com.fd.mod.refund.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fd.mod.refund.R
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.component.policy.AfterSalesPolicy
import unnamed.ActivityRefundProgressListBinding
import androidx.databinding.DataBindingUtil
import unnamed.Interceptor
import com.google.firebase.annotations.PublicApi
import unnamed.ReverseTypePagerAdapter
import unnamed.Route
import unnamed.RefundRouteHandler
import unnamed.RouteRegistry
import unnamed.classTag
import unnamed.hide
import unnamed.show

@Route("refund_list")
@Interceptor(RefundRouteHandler::class)
class RefundProgressListActivity : BaseActivity() {

    /**
     * This order sets the tab titles, the pager pages and the index lookup in onPageSelected, so
     * all three stay aligned.
     */
    private val reverseTypes = arrayListOf(
        ReverseType.ALL,
        ReverseType.UNDER_PROCESSING,
        ReverseType.COMPLETED,
        ReverseType.REFUND_EVALUATION
    )

    override fun getPageName(): String {
        return "refundList"
    }

    override fun getPageStaticUrl(): String {
        // Example: order number A1 gives a URL ending in refund_list/A1. With no order number the
        // URL ends in refund_list/.
        return "${classTag}://refund_list/${mOrderNo}"
    }

    companion object {
        const val ORDER_NO_EXTRA = "ORDER_NO"

        @JvmStatic
        @PublicApi
        fun start(context: Context, orderNo: String? = null) {
            context.startActivity(
                Intent(context, RefundProgressListActivity::class.java)
                    .putExtra(ORDER_NO_EXTRA, orderNo)
            )
        }
    }

    private lateinit var mViewModel: ProgressViewModel
    private lateinit var mBinding: ActivityRefundProgressListBinding
    /**
     * Never null after onCreate. It is an empty string when neither the extra nor the link
     * supplies a value.
     */
    private lateinit var mOrderNo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained through ViewModelProvider, so the same instance survives configuration changes
        // of this activity.
        mViewModel = ViewModelProvider(this)[ProgressViewModel::class.java]
        // Read before initView because the pager adapter receives it.
        mOrderNo = getOrderNoFromIntent()
        mBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_refund_progress_list
            )
        initView()
        bindListeners()
    }

    private fun getOrderNoFromIntent(): String {
        var orderNo = intent.getStringExtra(ORDER_NO_EXTRA)
        // Example: a link whose path segments are refund_list and A1 yields A1. With one segment
        // or none, orderNo stays null and an empty string is returned.
        if (orderNo.isNullOrEmpty()) {
            val pathSegments = intentData?.pathSegments
            if ((pathSegments?.size ?: 0) > 1) {
                orderNo = intentData?.lastPathSegment
            }
        }

        return orderNo ?: ""
    }

    private fun initView() {
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        // Titles are resolved from each type's descResId in list order, so title i labels page i.
        mBinding.tabLayout.setTitleArray(
            reverseTypes.map {
                getString(it.descResId)
            }.toTypedArray()
        )
        // Each page gets the same type list and order number, so every tab is scoped to one order.
        mBinding.viewPager.adapter =
            ReverseTypePagerAdapter(supportFragmentManager, reverseTypes, mOrderNo)
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the lookup below inside the list's bounds.
                if (position >= reverseTypes.size || position < 0) {
                    return
                }
                // Each reverse type maps to its own trace event name.
                when (reverseTypes[position]) {
                    ReverseType.ALL -> {
                        addTraceEvent("event_refundlist_all_clicked")
                    }
                    ReverseType.UNDER_PROCESSING -> {
                        addTraceEvent("event_refundlist_processing_clicked")
                    }
                    ReverseType.COMPLETED -> {
                        addTraceEvent("event_refundlist_completed_clicked")
                    }
                    ReverseType.REFUND_EVALUATION -> {
                        addTraceEvent("event_refundlist_evaluation_clicked")
                    }
                }
            }

        })
    }

    fun bindListeners() {
        mBinding.backButton.setOnClickListener(::onBackClicked)
        // The observer is bound to this activity's lifecycle.
        mViewModel.progress.observe(this) { onProgressChanged(it) }
        mBinding.applyRefundButton.setOnClickListener(::onApplyRefundClicked)
    }

    private fun onProgressChanged(progress: Boolean?) {
        if (progress == true) {
            mBinding.afterSalesView.afterSalesPolicyLiveData.observe(this) {
                updateEmptyView(it)
            }
        }
    }

    private fun onBackClicked(ignored: View) {
        onBackPressed()
    }

    private fun onApplyRefundClicked(ignored: View) {
        // The click is logged before navigation leaves this screen.
        addTraceEvent("refund_list_empty_applyrefund_clicked", "")
        openOrderList()

    }

    fun openOrderList() {
        // The path goes through RouteRegistry, and navigation starts from this activity.
        val path = "zenvolia://order_list?orderType=3&newPayment=false"
        val orderRoute = RouteRegistry.resolvePath(path)
        orderRoute.navigate(this)
    }

    private fun updateEmptyView(afterSalesPolicy: AfterSalesPolicy) {
        val emptyView = mBinding.emptyLayout
        if (mBinding.afterSalesView.isDataEmpty()) {
            emptyView.hide()
        } else {
            emptyView.show()
            // The show event is recorded each time the empty layout is made visible.
            addTraceEvent("refund_list_empty_applyrefund_show", "")
        }
    }
}
