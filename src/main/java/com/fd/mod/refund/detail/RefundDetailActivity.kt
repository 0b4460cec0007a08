/*
 * Shows one refund's detail as a scrolling list with bottom action buttons, and sends those
 * buttons to cancelling, review or other routed pages. onCreate reads the reverse number from the
 * intent extra, or failing that from the last path segment of the launching data, and stores it in
 * RefundDetailViewModel together with the order number, type and origin. Every load path calls
 * viewModel.getData and ends in bindItems: the first load, retry, pull refresh, broadcasts and
 * logistic submits. bindItems refills the item list that the view model and adapter share, then
 * redraws the buttons. Back navigation, dialog flags and stored reverse numbers live in the view
 * model, so they survive recreation.
 */
package com.fd.mod.refund.detail

import androidx.lifecycle.lifecycleScope
import androidx.activity.OnBackPressedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.databinding.DataBindingUtil
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.fd.mod.refund.R
import com.fd.mod.refund.model.ButtonControlDTO
import com.fd.mod.refund.model.CancelReasonConfig
import com.fd.mod.refund.model.ListItem
import com.fd.mod.refund.model.LogisticParam
import com.fd.mod.refund.model.OrderRefundSimpleDTOS
import com.fd.mod.refund.model.RefundDetail
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.SmartRefreshHeader
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Locale
import unnamed.ActivityProvider
import unnamed.ActivityRefundDetailBinding
import unnamed.AppScheme
import unnamed.RefundCancelDialog
import unnamed.RefundDetailAdapter
import unnamed.RefundDetailRouteInterceptor
import unnamed.ColorResolver
import unnamed.Route
import unnamed.Interceptor
import unnamed.RouteRegistry
import unnamed.WebViewBottomDialog
import unnamed.setButtons

/**
 * The route host refund_detail matches the URL that getPageStaticUrl builds, and onCreate accepts
 * the reverse number as that URL's last path segment.
 */
@Route("refund_detail")
@Interceptor(RefundDetailRouteInterceptor::class)
class RefundDetailActivity : FordealBaseActivity() {
    companion object {

        /**
         * Local broadcast action that makes mRefreshReceiver call loadDetail.
         */
        const val KEY_ACTION_REFRESH = "keyActionRefresh"

        const val KEY_REVERSE_NO = "reverseNo"
        /**
         * launch never sets this extra, so it is only read from intents built elsewhere.
         */
        const val KEY_REVERSE_TYPE = "reverseType"

        const val KEY_ORDER_NO = "orderNo"

        /**
         * fromOrderDetail becomes viewModel.selectedIndex. Back then returns to the order page for
         * 1 or to the order list for 2, and any other value just goes back. orderNo may be null,
         * because onCreate finishes only when both numbers are empty.
         */
        fun launch(context: Context, reverseNo: String, orderNo: String?, fromOrderDetail: Int) {
            val intent = Intent(context, RefundDetailActivity::class.java).apply {
                putExtra(KEY_REVERSE_NO, reverseNo)
                putExtra(KEY_ORDER_NO, orderNo)
                putExtra("keyRefundFrom", fromOrderDetail)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityRefundDetailBinding
    private val viewModel by viewModels<RefundDetailViewModel>()

    private lateinit var adapter: RefundDetailAdapter

    /**
     * Registered in onCreate after binding exists, because loadDetail reads binding.emptyView.
     * Unregistered in onDestroy.
     */
    private val mRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // a refresh asked for by the refund's other pages, or a sign-in (a signed-out load asked for one)
            if (intent?.action == KEY_ACTION_REFRESH || intent?.action == "action_sign_status_change") {
                loadDetail()
            }
        }
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Go back to the page the refund detail was opened from, then let the default back handling run
            when (viewModel.selectedIndex) {
                1 -> {
                    RouteRegistry.resolvePath("order/${viewModel.orderSn}")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate(this@RefundDetailActivity)
                }
                2 -> {
                    RouteRegistry.resolvePath("order_list")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate(this@RefundDetailActivity)
                }
            }
            // Disabling first makes the dispatcher skip this callback, so the default back
            // handling runs instead of calling back in here forever. Re-enabling keeps the
            // redirect active if the activity stays open.
            this.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            this.isEnabled = true
        }
    }

    /**
     * Button names are lowercased with the English locale, so "CANCEL_REFUND" matches whatever the
     * device language is. Whichever branch runs, the click is passed on to trackButtonClick.
     */
    fun onBtnClick(it: ButtonControlDTO) {
        when (it.button.lowercase(Locale.ENGLISH)) {
            "cancel_refund" -> {
                val reasons = viewModel.cancelReasons
                // With no reasons configured, the tip dialog confirms a cancel with a null reason.
                // Otherwise the user picks a reason first.
                if (reasons.isNullOrEmpty()) {
                    showTipDialog()
                } else {
                    showCancelReasonDialog()
                }
            }

            "reverse_review" -> {
                // Makes onResume trigger one autoRefresh on return. Request code 23 is also what
                // onActivityResult checks.
                viewModel.dialogShown = true
                RouteRegistry.resolvePath(it.uri).withResultCode(23).navigate(this)
                val json = JsonObject()
                json.addProperty("status", viewModel.reverseStatus?.name)
                this.addTraceEvent("event_refund_detail_evaluate_clicked", json.toString())

            }

            else -> {
                RouteRegistry.resolvePath(it.uri).navigate(this)
            }
        }

        trackButtonClick(it)
    }

    /**
     * Only leave_message, contact_us and change_request log an event here. Other button names log
     * nothing.
     */
    fun trackButtonClick(it: ButtonControlDTO) {

        val jsonObject = JSONObject()
        jsonObject.put("status", viewModel.reverseStatus?.name)
        when (it.button.lowercase(Locale.ENGLISH)) {
            "leave_message" -> {
                this.addTraceEvent("event_refund_detail_leavemessage_clicked", jsonObject.toJSONString())

            }

            "contact_us" -> {
                this.addTraceEvent("event_refund_detail_contact_clicked", jsonObject.toJSONString())

            }

            "change_request" -> {
                this.addTraceEvent("event_refund_detail_changerequest_clicked ", jsonObject.toJSONString())
            }

        }
    }

    fun trackHistoryClick() {

        val jsonObject = JSONObject()
        jsonObject.put("status", viewModel.reverseStatus?.name)

        this.addTraceEvent("event_refund_detail_history_clicked", jsonObject.toJSONString())

    }

    /**
     * One event is logged per refund entry. A payTool that is null or anything other than
     * "credit_cart" counts as balance.
     */
    fun trackPaymentShown(it: List<OrderRefundSimpleDTOS>) {
        it.forEach {
            when (it.payTool?.lowercase(Locale.ENGLISH)) {
                "credit_cart" -> {
                    this.addTraceEvent("event_refund_detail_credit_showed", null)
                }

                else -> {
                    this.addTraceEvent("event_refund_detail_balance_showed", null)
                }
            }
        }
    }

    fun showTipDialog() {
        // Reuses a dialog already under the tag, for example one restored after recreation, so a
        // second copy is not added. Its listener is set again either way.
        val reasonDialog = supportFragmentManager.findFragmentByTag("TipDialog")
                as? RefundTipDialog ?: RefundTipDialog()
        reasonDialog.setTip(viewModel.cancelTips, true)
        reasonDialog.setConfirmListener {
            submitCancel(reasonDialog, null)
        }
        reasonDialog.showSafely(supportFragmentManager, "TipDialog")
    }

    fun showCancelReasonDialog() {
        val dataList = viewModel.cancelReasons ?: return
        if (dataList.isNullOrEmpty()) {
            return
        }
        // The reason objects come from the view model and persist between dialogs, so the previous
        // selection and typed text are cleared before each showing.
        for (data in dataList) {
            data.selected = false
            data.otherReason = null
            data.inputHint = ColorResolver.getString(R.string.refund_cancel_dialog_hint)
        }
        val reasonDialog = RefundCancelDialog()
        val bundle = Bundle()
        bundle.putParcelableArrayList("data", ArrayList(dataList))
        reasonDialog.arguments = bundle
        reasonDialog.onSelected = { reason ->
            submitCancel(reasonDialog, reason)
        }
        reasonDialog.showSafely(supportFragmentManager, "reason_dialog")
    }

    /**
     * Does nothing for a null or empty URL. After showing, it records the current reverse number
     * in the view model, which is what openWebViewOnce checks.
     */
    fun openWebView(title: String?, urlString: String?) {
        if (urlString.isNullOrEmpty()) {
            return
        }
        WebViewBottomDialog.newInstance().apply {
            url = urlString
            this.title = title
        }.showSafely(supportFragmentManager, "WebViewBottomDialog")
        viewModel.storeReverseNo(getReverseNo())
    }

    /**
     * For example, after one openWebView call for reverse number R1, later calls for R1 do nothing
     * while this view model lives.
     */
    fun openWebViewOnce(title: String?, urlString: String?) {
        if (!viewModel.isReverseNoStored(getReverseNo())) {
            openWebView(title, urlString)
        }
    }


    /**
     * Same fetch as reloadDetail, differing only in the view given to SimpleCallback. This one
     * passes emptyView and is used for the first load, retry, broadcasts and logistic submits.
     * reloadDetail passes refreshLayout and is used for pull refresh.
     */
    private fun loadDetail() {
        viewModel.getData(SimpleCallback(this, binding.emptyView) {
            bindItems(it)
        })
    }

    private fun initView() {
        // The adapter holds viewModel.items itself, so bindItems must change that list in place
        // rather than replace it.
        adapter = RefundDetailAdapter(this, viewModel.items)
        binding.contentView.layoutManager = LinearLayoutManager(this)
        binding.contentView.adapter = adapter
        binding.emptyView.setOnRetryListener {
            loadDetail()
        }

        binding.refreshLayout.setOnRefreshListener {
            reloadDetail()
        }

        binding.refreshLayout.setRefreshHeader(SmartRefreshHeader(this))
        // Only pull-to-refresh is used here, so load more is switched off.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    fun reloadDetail() {
        viewModel.getData(SimpleCallback(this, binding.refreshLayout) {
            bindItems(it)
        })
    }

    /**
     * Clearing and adding keeps the same list object the adapter holds. The input must be
     * non-empty with a RefundDetail first, or the index or cast throws.
     */
    fun bindItems(listItems: List<ListItem>) {
        viewModel.items.clear()
        viewModel.items.addAll(listItems)
        adapter.notifyDataSetChanged()

        // The first item always carries the refund detail
        val detail = listItems[0].value as RefundDetail
        initBottomViews(detail)
    }

    fun initBottomViews(detail: RefundDetail) {
        // Each rendered button calls onBtnClick with its ButtonControlDTO.
        binding.llBottomBtn.setButtons(detail.buttonControlDTOList, ::onBtnClick)
    }

    /**
     * Used by both dialogs. The tip dialog passes a null reason, which sends a null id and a null
     * text. A picked reason sends its key and any typed otherReason.
     */
    fun submitCancel(
        dialog: DialogFragment,
        reason: CancelReasonConfig?
    ) {
        val json = JSONObject()
        json.put("status", viewModel.reverseStatus?.name)

        addTraceEvent("event_refund_detail_cancel_clicked", json.toJSONString())

        val reasonId = reason?.key
        val reasonStr = reason?.otherReason

        viewModel.cancelRefund(
            reasonId,
            reasonStr,
            SimpleCallback(this@RefundDetailActivity) { success ->
                val message = resources.getString(
                    if (success) R.string.refund_toast_success else R.string.refund_toast_fail
                )
                Toaster.show(message)
                if (success) {
                    // Only a successful cancel reloads the list. The dialog is dismissed after
                    // either result.
                    binding.refreshLayout.autoRefresh()
                }
                // The result may arrive after the activity state is saved, and this dismiss
                // variant does not throw in that case.
                dialog.dismissAllowingStateLoss()
            })
    }

    fun submitLogistic(param: LogisticParam) {
        viewModel.submitLogistic(param, SimpleCallback(this@RefundDetailActivity) {
            loadDetail()
        })
    }

    fun getReverseNo(): String {
        return viewModel.reverseNo
    }

    fun createActivityProvider(): ActivityProvider {
        // A new wrapper on each call, but every one points at this activity, its fragment manager
        // and its lifecycle scope.
        return ActivityHost()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 23 is the request code used when opening the review page
        if (requestCode == 23 || resultCode == Activity.RESULT_OK) {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // For example, with no extra and data ending in /refund_detail/R123, the result is "R123".
        // With neither, the result is "".
        val reverseNo = intent.getStringExtra(KEY_REVERSE_NO).let {
            if (it.isNullOrEmpty()) {
                val path = intentData?.pathSegments
                    ?.lastOrNull()

                return@let path
            }
            return@let it
        } ?: ""

        val orderNo = intent.getStringExtra(KEY_ORDER_NO)

        // At least one identifier is required. For example, a null reverse number with orderNo
        // "O1" still opens the page.
        if (reverseNo.isEmpty() && orderNo.isNullOrEmpty()) {
            finish()
            return
        }

        val reverseType = intent.getStringExtra(KEY_REVERSE_TYPE)

        // binding is created here, before initView, loadDetail or any broadcast can touch it. The
        // early finish above returns before this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_detail)

        binding.setActivity(this)

        viewModel.reverseNo = reverseNo

        // A missing or empty type leaves the view model's existing value unchanged.
        if (!reverseType.isNullOrEmpty()) {
            viewModel.reverseType = reverseType
        }
        // -1 when absent, which makes back navigation skip both redirects.
        viewModel.selectedIndex = intent.getIntExtra("keyRefundFrom", -1)
        viewModel.orderSn = intent.getStringExtra(KEY_ORDER_NO)
        // Clearing the value after tracking keeps the same list from being logged again when the
        // observer is delivered the value again, for example after recreation.
        viewModel.refundOrdersLive.observe(this) { list ->
            if (list != null) {
                trackPaymentShown(list)
                viewModel.refundOrdersLive.value = null
            }
        }
        // One receiver handles both the refresh action and sign-status changes.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRefreshReceiver, IntentFilter(KEY_ACTION_REFRESH).apply { addAction("action_sign_status_change") })
        // A tip dialog that a recreation restored gets its OK action again.
        (supportFragmentManager.findFragmentByTag("TipDialog") as? RefundTipDialog)?.let { tip ->
            tip.setConfirmListener { submitCancel(tip, null) }
        }
        initView()
        loadDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRefreshReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing, so returning from the review page refreshes once.
        if (viewModel.dialogShown) {
            viewModel.dialogShown = false
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun getPageName(): String {
        return "refundDetail"
    }

    override fun getPageStaticUrl(): String {
        return "${AppScheme.getScheme()}://refund_detail/${viewModel.reverseNo}"
    }

    /**
     * Gives callers the host activity, fragment manager, coroutine scope and view model access
     * without holding a RefundDetailActivity type.
     */
    inner class ActivityHost : ActivityProvider {
        override fun getHostActivity(): Activity {
            return this@RefundDetailActivity
        }

        override fun getHostFragmentManager(): FragmentManager {
            return supportFragmentManager
        }

        override fun getHostScope(): LifecycleCoroutineScope {
            return this@RefundDetailActivity.lifecycleScope
        }

        /**
         * Built on this activity, so it uses the same ViewModelStore as the viewModels delegate
         * above.
         */
        override fun getViewModelProvider(): ViewModelProvider {
            return ViewModelProvider(this@RefundDetailActivity)
        }
    }
}
