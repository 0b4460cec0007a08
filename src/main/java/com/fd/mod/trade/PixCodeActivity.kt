/*
 * Shows a Pix payment page for one order. It reads orderNo and payNo from the launching URI, asks
 * PixCodeViewModel for the pay info, and renders the amount, the expiry text, a copyable code with
 * its QR bitmap, and a list of steps. Three LiveData observers drive the UI: pay info fills the
 * page or offers a retry, the bitmap fills the QR image, and the pay check either shows a pending
 * dialog or opens the result screen and finishes. Once pay info is loaded, a back press or a
 * return from the background opens a dialog. The dialog callbacks lead back into confirmPayment or
 * out to the order detail or the order list.
 */
package com.fd.mod.trade

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.utils.PayUtils
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import com.brimeto.android.model.pay.PayPixFlowItem
import com.brimeto.android.model.pay.PayPixInfo
import com.brimeto.android.view.Toaster
import unnamed.ActivityPixCodeBinding
import unnamed.BackPressCallback
import unnamed.ClipboardHelper
import androidx.databinding.DataBindingUtil
import unnamed.ItemPixFlowBinding
import unnamed.LocalBroadcaster
import unnamed.PixPayConfirmDialog
import unnamed.PixPayExitDialog
import com.google.firebase.annotations.PublicApi
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.TradePixPayPendingDialog
import unnamed.dismissWaitingDialog
import unnamed.showWaitingDialog
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

@Route("pay/cashier/pix")
internal class PixCodeActivity : FordealBaseActivity(), PixPayConfirmDialog.Listener,
    PixPayExitDialog.ExitListener {

    private lateinit var binding: ActivityPixCodeBinding

    private lateinit var model: PixCodeViewModel

    /**
     * 标记页面是否stop了，用于检测是否需要弹框
     */
    private var stopped = false

    /**
     * Holds the "FROM" extra. Only "ORDER_BUTTON" is checked. With that value, both exit paths
     * broadcast REFRESH_ORDER_DETAIL, and onConfirm finishes without opening the order list.
     */
    private var fromSource: String? = null

    /**
     * Enabled from the start, so it catches every back press, including the toolbar one routed
     * through onBackClick. Before pay info arrives (pixInfo null) it just finishes. After that it
     * shows the exit dialog with exitTips.
     */
    private val backCallback = object : BackPressCallback(true) {
        override fun handleOnBackPressed() {
            val pixInfo = model.pixInfo
            if (pixInfo == null) finish() else {
                PixPayExitDialog.show(supportFragmentManager, pixInfo.exitTips)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backCallback)
        model = ViewModelProvider(this).get(PixCodeViewModel::class.java)
        // Without a data URI, the check below sees whatever the ViewModel already holds.
        val uri = intent.data
        if (uri != null) {
            model.orderNo = uri.getQueryParameter("orderNo")
            model.payNo = uri.getQueryParameter("payNo")
        }
        fromSource = intent.getStringExtra("FROM")
        // Both numbers are required. If either is missing, the page finishes before the layout is
        // set, so binding stays uninitialized and no observer is registered.
        if (model.orderNo.isNullOrEmpty() || model.payNo.isNullOrEmpty()) {
            Toaster.show(R.string.data_error)
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pix_code)
        initViews()
        observeViewModel()
        // Observers are registered first, so the result of this request reaches onPayInfoState.
        model.getPayPixInfo()
    }

    private fun initViews() {
        binding.imageView1.setOnClickListener(::onBackClick)
        binding.textView1.setTextWeight(600, true)
        // A 1000 ms throttle keeps a double tap from starting two pay checks.
        binding.textView1.setOnThrottledClickListener(1000, ::onConfirmClick)
        // Stays in the waiting state until onPayInfoState hides it or switches it to retry.
        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener(::onRetry)
    }


    private fun observeViewModel() {
        model.payPixInfoState.observe(this, ::onPayInfoState)
        model.qrcodeBitmapState.observe(this, ::showQrCodeState)
        model.payCheckState.observe(this, ::onCheckPayState)
    }

    override fun onStart() {
        super.onStart()
        // stopped is set only in onStop, so the first start shows nothing. Only a return after the
        // page was fully hidden prompts the user to confirm.
        if (stopped) {
            stopped = false
            showExitDialogIfNeeded()
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    fun showExitDialogIfNeeded() {
        // Skipped while finishing, and also when nothing has loaded yet.
        if (!isFinishing) {
            val pixInfo = model.pixInfo
            if (pixInfo != null
                && supportFragmentManager.findFragmentByTag("PixPayExitDialog") == null
                && supportFragmentManager.findFragmentByTag("TradePixPayPendingDialog") == null
            ) {
                //已有退出或待支付弹框时不再弹出
                PixPayConfirmDialog.show(supportFragmentManager, pixInfo.confirmTips)
            }
        }
    }

    fun showPayInfo(payInfo: PayPixInfo) {
        binding.textView2.text = payInfo.displayAmount

        Glide.with(binding.imageView3).load(payInfo.icon)
            .placeholder(R.drawable.pic_pix_pay) // 占位图
            .into(binding.imageView3)

        binding.textView3.text = payInfo.expireTips

        val qrcode = payInfo.qrCode
        // Without a code, a tap only toasts and no bitmap is requested, so imageView4 is never
        // filled.
        if (qrcode.isNullOrEmpty()) {
            binding.textView4.text = ""
            binding.rootLayout.setOnClickListener {
                Toaster.show("Server Error")
            }
        } else {
            binding.textView4.text = qrcode
            // Tapping copies the code under the label "pix", with the same 1000 ms throttle.
            binding.rootLayout.setOnThrottledClickListener(1000) {
                ClipboardHelper.copyToClipboard(this, "pix", qrcode)
                Toaster.show(R.string.share_copy_info_clipboard)
            }
            // The bitmap comes back through qrcodeBitmapState into showQrCodeState.
            model.getQrcodeBitmap(qrcode)
        }

        showFlowItems(payInfo.flowList)
    }

    fun showFlowItems(flowList: List<PayPixFlowItem>?) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.contentLayout.removeAllViews()
        if (!flowList.isNullOrEmpty()) {
            // Made visible again because an earlier call with an empty list may have hidden it.
            binding.contentLayout.isVisible = true
            // With three items, max is 2. Item 0 hides its top line, and item 2 hides its bottom
            // line and dot. A single item is both first and last, so all three are hidden.
            val max = flowList.size - 1
            flowList.forEachIndexed { index, item ->
                val itemBinding =
                    ItemPixFlowBinding.inflate(layoutInflater, binding.contentLayout, false)
                itemBinding.titleView.text = item.title
                itemBinding.titleView.setTextWeight(700, true)
                itemBinding.contentView.text = item.content

                Glide.with(itemBinding.iconView)
                    .load(item.icon)
                    .into(itemBinding.iconView)

                itemBinding.topLine.isInvisible = index == 0
                itemBinding.bottomLine.isInvisible = index == max
                itemBinding.dot.isGone = index == max

                binding.contentLayout.addView(itemBinding.root)
            }
        } else {
            binding.contentLayout.isGone = true
        }
    }


    private fun onBackClick(view: View) {
        // Goes through the dispatcher so that backCallback decides between finishing and the exit
        // dialog.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onConfirmClick(view: View) {
        confirmPayment()
    }

    /**
     * onCheckPayState dismisses the waiting dialog on both Data and Error.
     */
    fun confirmPayment() {
        showWaitingDialog(supportFragmentManager)
        model.payCheck()
    }

    /**
     * A dialog callback that runs the same check as the confirm button.
     */
    override fun onConfirm2() {
        confirmPayment()
    }

    override fun onCancel() {

    }

    /**
     * From the order button, it asks the order detail to refresh and returns to it. Otherwise it
     * opens the order list with latestOrderNo and closes this page.
     */
    override fun onConfirm() {
        if (fromSource == "ORDER_BUTTON") {
            LocalBroadcaster.getInstance().send(Intent("REFRESH_ORDER_DETAIL"))
            finish()
        } else {
            val bundle = Bundle()
            bundle.putString("latestOrderNo", model.orderNo)
            RouteRegistry.resolvePath("order_list?orderType=0&&newPayment=true")
                .withExtras(bundle)
                .navigate(this)
            finish()
        }
    }

    ////Observer

    private fun onPayInfoState(state: UiState<*>) {
        // Other UiState types are ignored. Data is not guarded by consumed, so a redelivered state
        // renders the page again. Error is guarded, so each error object toasts once.
        when (state) {
            is UiState.Data<*> -> {
                binding.emptyView.hide()
                showPayInfo(state.data as PayPixInfo)
            }

            is UiState.Error -> {
                if (!state.consumed) {
                    state.consumed = true
                    Toaster.showError(state.error)
                    binding.emptyView.showRetry()
                }
            }
        }
    }

    private fun onRetry(view: View) {
        model.getPayPixInfo()
    }

    private fun showQrCodeState(uiState: UiState<*>) {
        when (uiState) {
            is UiState.Data<*> -> {
                binding.imageView4.setImageBitmap(uiState.data as Bitmap)
            }

            is UiState.Error -> {
                // The error is only marked consumed, and the QR image is left empty.
                if (!uiState.consumed) {
                    uiState.consumed = true
                    //SKIP
                }
            }
        }
    }

    private fun onCheckPayState(states: UiState<*>) {
        when (states) {
            is UiState.Data<*> -> {
                // The dialog is dismissed before the consumed check, so a redelivered state still
                // clears it.
                dismissWaitingDialog(supportFragmentManager)
                if (!states.consumed) {
                    states.consumed = true
                    navigateToResult(states.data as NewCheckPayInfo)
                }
            }

            is UiState.Error -> {
                dismissWaitingDialog(supportFragmentManager)
                if (!states.consumed) {
                    states.consumed = true
                    Toaster.showError(states.error)
                }
            }
        }
    }

    private fun navigateToResult(result: NewCheckPayInfo) {
        // Any state other than success or failed counts as pending. The confirm dialog is swapped
        // for the pending dialog and the page stays open.
        if (result.state != PayState.STATE_SUCCESS.value
            && result.state != PayState.STATE_FAILED.value
        ) {
            PixPayConfirmDialog.dismiss(supportFragmentManager)
            TradePixPayPendingDialog.show(supportFragmentManager)
        } else {
            // Every dialog this page can show is closed before it hands off to the result screen.
            PixPayConfirmDialog.dismiss(supportFragmentManager)
            PixPayExitDialog.dismiss(supportFragmentManager)
            TradePixPayPendingDialog.dismiss(supportFragmentManager)
            PayConfirmResultActivity.start(
                this,
                PayUtils.findPayState(result.state),
                model.orderNo,
                result.failMsg,
                null,
                payNo = result.payNo
            )
            if (fromSource == "ORDER_BUTTON") {
                LocalBroadcaster.getInstance().send(Intent("REFRESH_ORDER_DETAIL"))
            }
            finish()
        }
    }

    companion object {

        @JvmStatic
        @PublicApi
        fun open(
            activity: FordealBaseActivity,
            orderNo: String,
            payNo: String
        ) {
            // Builds the same path as the @Route, with the two query parameters that onCreate
            // requires.
            val url = "zenvolia://pay/cashier/pix?orderNo=$orderNo&payNo=$payNo"
            val request = RouteRegistry.resolvePath(url)
            request.navigate(activity)
        }
    }
}
