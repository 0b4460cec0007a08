/*
 * Shows the refund records of one order, lets the user select items and start a refund
 * application, and routes taps on a record according to its state. onCreate resolves the order
 * number (the extra first, then the URI's last path segment) and the source tag. It stores both on
 * a RefundListViewModel, builds the view, and loads only if the view model holds no items yet. The
 * items list is shared by the view model and the adapter, so loadList replaces its contents in
 * place and then notifies the adapter. The adapter's change callback and select-all both end in
 * refreshSummary, which keeps the submit bar in step with the selection.
 */
package com.fd.mod.refund.list

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.refund.R
import com.fd.mod.refund.detail.RefundDetailActivity
import com.fd.mod.refund.fill.RefundFillInActivity
import com.fd.mod.refund.model.FillParam
import com.fd.mod.refund.model.RefundListDetail
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.viewmodel.TaskCallback
import java.util.Locale
import unnamed.ActivityRefundListBinding
import androidx.databinding.DataBindingUtil
import unnamed.RefundDetailCallback
import unnamed.RefundListAdapter
import unnamed.H5RefundRouteHandler
import unnamed.Route
import unnamed.Interceptor as RouteHandler
import unnamed.Router
import unnamed.getClassTag

@Route(value = ["refund_apply_list"])
@RouteHandler(H5RefundRouteHandler::class)
class RefundListActivity : BaseActivity() {

    companion object Launcher {

        const val ORDER_NO_KEY = "orderNo"
        /**
         * fromOrderDetail is stored under keyRefundFrom and later read back as
         * viewModel.itemCount, which defaults to 2 when the extra is absent.
         */
        fun start(context: Context, orderNo: String, fromOrderDetail: Int, from: String) {
            context.startActivity(
                Intent(context, RefundListActivity::class.java).putExtra(ORDER_NO_KEY, orderNo)
                    .putExtra("keyRefundFrom", fromOrderDetail)
                    .putExtra("from", from)
            )
        }
    }

    lateinit var binding: ActivityRefundListBinding
    lateinit var adapter: RefundListAdapter
    lateinit var viewModel: RefundListViewModel

    private fun loadIfEmpty() {
        // The view model outlives configuration changes, so a recreated activity reuses items
        // already loaded instead of fetching again.
        if (viewModel.items.size == 0) {
            loadList(true)
        }
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The trailing lambda runs whenever the adapter reports a selection change, keeping the
        // summary bar current.
        adapter = RefundListAdapter(this, viewModel.items, ListItemClickHandler()) {
            refreshSummary()
        }
        binding.recyclerView.adapter = adapter
        binding.loadingView.setOnRetryListener { loadList(true) }
        // Pull-to-refresh passes false because the refresh layout already shows its own progress;
        // the full-screen waiting view is used for the first load and for retry.
        binding.refreshLayout.setOnRefreshListener { loadList(false) }
    }

    fun loadList(showLoading: Boolean) {
        // The selection is captured from the current items before the fetch, because onSuccess
        // clears and replaces that list.
        copySelectedItems()
        // onFinish stops the pull-to-refresh indicator whether the fetch succeeded or failed. On
        // success the items are swapped in place, and notifyDataSetChanged then redraws the
        // adapter, which holds the same list.
        viewModel.fetchRefundList(TaskCallback(lifecycleScope,
            onStart = {
                if (showLoading) {
                    binding.loadingView.showWaiting()
                }
            },
            onSuccess = { items ->
                binding.loadingView.hide()
                viewModel.items.clear()
                viewModel.items.addAll(items)
                binding.setHasAvailable(viewModel.hasAvailable)
                adapter.notifyDataSetChanged()
                refreshSummary()
            },
            onError = {
                binding.loadingView.showRetry()
            },
            onFinish = {
                binding.refreshLayout.completeRefresh()
            }
        ))
    }

    fun openProgressDetail(detail: RefundListDetail) {
        RefundProgressListActivity.start(this, detail.orderNo)
    }

    fun openRefundDetail(detail: RefundListDetail) {
        // A record without a reverseNo opens nothing.
        detail.reverseNo?.run {
            RefundDetailActivity.launch(this@RefundListActivity, this, viewModel.orderNo, 3)
        }
    }

    fun refreshSummary() {
        binding.selectAllView.isSelected = viewModel.isNoneSelected()
        binding.submitView.isEnabled = viewModel.hasSelected()
        val count = viewModel.countSelected()
        // With two items selected, for example, the label becomes the submit string followed by
        // (2).
        binding.setSubmitText(resources.getString(R.string.submit) + "($count)")
    }

    fun copySelectedItems() {
        viewModel.selectedSkuIds.clear()
        viewModel.selectedSkuIds.addAll(viewModel.computeSelectedSkuIds())
    }

    fun showOutOfTimeDialog(detail: RefundListDetail) {
        // The default notice is written back into the record, so later taps on the same record
        // reuse that text.
        if (detail.outOfRefundableTimeNotice.isNullOrEmpty()) {
            detail.outOfRefundableTimeNotice = resources.getString(R.string.refund_apply_oot_desc)
        }
        val dialog = AlertDialog.Builder(this)
            .setMessage(
                detail.outOfRefundableTimeNotice
            )
            .setNegativeButton(R.string.Cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.ContactUs) { _, _ ->
                Router.build("customservice/txchat").navigate(this)
                // The contact-us trace event is recorded after navigation to the customer service
                // chat route has been requested.
                addTraceEvent("event_refund_contact_us_clicked", null)
            }
            .show()
        // getButton is called after show(), once the dialog has created its buttons; both buttons
        // keep their original letter case.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
    }

    fun getFromSource(): String? {
        // The from query parameter on the route URI takes priority; the from extra set by start is
        // the fallback when the parameter is missing or empty.
        val fromSource = getIntentData()?.getQueryParameter("from")
        return if (fromSource.isNullOrEmpty()) {
            intent.getStringExtra("from")
        } else {
            fromSource
        }
    }

    fun getOrderNo(): String? {
        val orderNo = intent.getStringExtra(ORDER_NO_KEY)
        if (orderNo.isNullOrEmpty()) {
            return intent.data?.lastPathSegment
        }
        return orderNo
    }

    override fun getPageName(): String {
        return "refundApplyList"
    }

    override fun getPageStaticUrl(): String {
        // For order A1 with hint list this yields the class tag followed by
        // ://refund_apply_list/A1/?from=list.
        return "${getClassTag()}://refund_apply_list/${viewModel.orderNo}/?from=${viewModel.hint}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orderNo = getOrderNo()
        if (orderNo.isNullOrEmpty()) {
            finish()
            return
        }
        val from = getFromSource()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_list)
        binding.setActivity(this)
        binding.setSubmitText(resources.getString(R.string.submit))
        viewModel = ViewModelProviders.of(this).get(RefundListViewModel::class.java)
        viewModel.orderNo = orderNo
        viewModel.hint = from
        viewModel.itemCount = intent.getIntExtra("keyRefundFrom", 2)
        initView()
        loadIfEmpty()
    }

    fun onSelectAll(view: View) {
        // The button's current state decides the new one: if it is selected, every item is
        // deselected, and if not, every item is selected.
        val selected = view.isSelected
        viewModel.setAllSelected(!selected)
        adapter.notifyDataSetChanged()
        refreshSummary()
    }

    fun onSubmit(view: View) {
        val ids = viewModel.computeSelectedSkuIds()
        // The selection is recomputed from the items at tap time rather than read from
        // selectedSkuIds, which is only refreshed before loads.
        val fillParam = FillParam(ids, viewModel.orderNo, "")
        RefundFillInActivity.launch(this, fillParam, viewModel.itemCount, viewModel.hint)
        addTraceEvent("event_refund_application_clicked", null)
    }

    inner class ListItemClickHandler : RefundDetailCallback {
        override fun accept(detail: RefundListDetail) {
            // Lowercasing with Locale.ENGLISH keeps the match independent of the device's case
            // rules; any state other than the two checked below does nothing.
            val state = detail.refundStateCode?.lowercase(Locale.ENGLISH)
            if (state == "check_refund_state") {
                // A multi record opens the order's progress list by orderNo; a single record opens
                // its detail by reverseNo.
                if (detail.isMulti) {
                    openProgressDetail(detail)
                } else {
                    openRefundDetail(detail)
                }
                addTraceEvent("event_refund_check_status_clicked", null)
            } else if (state == "out_of_refundable_time") {
                showOutOfTimeDialog(detail)
                addTraceEvent("event_refund_time_out_clicked", null)
            }
        }
    }
}
