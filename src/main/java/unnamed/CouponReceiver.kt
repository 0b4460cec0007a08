/*
 * Handles a coupon tap on a note page. A blank coupon id means the code is copied; otherwise a
 * receive request goes through NoteViewModel. receiveCoupon blocks repeat taps with
 * pendingCouponIds and a LoadingDialog, and then onReceiveResult or onReceiveError closes the
 * dialog. The result is sorted into success, already received or other failure by comparing the
 * server code and message with localized strings. Every path logs a note_content_click event
 * through trackCouponEvent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.fd.lib.common.CommonResources
import com.brimeto.android.model.ReceiveCouponSuccessData
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.view.Toaster
import java.util.Collections
import java.util.Locale

/**
 * 笔记页优惠券领取与复制，并上报 note_content_click 埋点。
 *
 * - pendingCouponIds 与 LoadingDialog 仅用于领取请求的防重复点击；复制无此限制。
 */
object CouponReceiver {

    /**
     * Shared set of coupon ids that have a receive request in flight. add returns false for an id
     * already present, which is what stops a second tap, and onReceiveError is the only place that
     * removes an id.
     */
    val pendingCouponIds = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * 领取优惠券：couponId 为空时仅复制 code 并上报埋点；否则防重复后开 LoadingDialog 发起领取请求。
     *
     * @param code 优惠码，用于埋点 value 与复制
     * @param onMarkedUnreceivable 领取成功或已领取后调用
     */
    fun receiveCoupon(
        context: Context,
        eventPage: ActivityAware,
        viewModel: NoteViewModel,
        couponId: String,
        code: String,
        onMarkedUnreceivable: (String) -> Unit,
    ) {
        val trimmedId = couponId.trim()
        // The copied and logged value falls back to the trimmed id when code is blank, so when
        // both are empty nothing is copied.
        val displayCode = if (code.isNotBlank()) code else trimmedId
        if (trimmedId.isEmpty()) {
            if (displayCode.isNotEmpty()) ClipboardUtil.copyText(displayCode)
            trackCouponEvent(eventPage, viewModel.getFeedId(), trimmedId, displayCode, action = "copy", success = null, errorCode = null)
            return
        }
        // A finishing or destroyed Activity cannot show the dialog, so the tap is dropped before
        // the id is marked as pending.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        // pendingCouponIds 与 LoadingDialog 仅用于「防重复触发领取请求」
        if (!pendingCouponIds.add(trimmedId)) return
        val waiting = LoadingDialog(context)
        waiting.show()
        viewModel.receivePromoCode(
            trimmedId,
            { resource -> onReceiveResult(waiting, context, trimmedId, eventPage, viewModel, displayCode, onMarkedUnreceivable, resource) },
            { onReceiveError(trimmedId, waiting, context) },
        )
    }

    /** 领取结果回调 */
    private fun onReceiveResult(
        waiting: LoadingDialog,
        context: Context,
        couponId: String,
        eventPage: ActivityAware,
        viewModel: NoteViewModel,
        displayCode: String,
        onMarkedUnreceivable: (String) -> Unit,
        resource: Resource<ReceiveCouponSuccessData>,
    ) {
        dismissWaiting(waiting, context)
        val data = resource.data
        // Success needs both a success status and non-null data, so a success status with null
        // data takes the failure branch.
        val success = resource.isStatusSuccess && data != null
        if (success) {
            val wapper_tips = data!!.successText
            // Toast text priority: the server's successText first, then the response message, then
            // the local coupon_received string.
            val msg = if (!wapper_tips.isNullOrBlank()) wapper_tips
            else if (!resource.message.isNullOrBlank()) resource.message
            else ColorResolver.getString(CommonResources.string.coupon_received)
            Toaster.show(msg)
            // The id is marked in LinkChecker before the caller is told through
            // onMarkedUnreceivable; the already-received path below uses the same order.
            LinkChecker.markHandled(couponId)
            trackCouponEvent(eventPage, viewModel.getFeedId(), couponId, displayCode, action = "receive", success = 1, errorCode = null)
            onMarkedUnreceivable(couponId)
        } else {
            val msg = getErrorMessage(resource)
            if (!msg.isNullOrBlank()) Toaster.show(msg)
            val errCode = resource.code
            trackCouponEvent(eventPage, viewModel.getFeedId(), couponId, displayCode, action = "receive", success = 0, errorCode = errCode)
            // A failure that isAlreadyReceived accepts is marked like a success, but its event is
            // still logged with get = 0 and the error code.
            if (isAlreadyReceived(resource)) {
                LinkChecker.markHandled(couponId)
                onMarkedUnreceivable(couponId)
            }
        }
    }

    /** 移除 pending 状态并关闭等待弹窗 */
    private fun onReceiveError(couponId: String, waiting: LoadingDialog, context: Context) {
        // Freeing the id allows the same coupon to be requested again after an error.
        pendingCouponIds.remove(couponId)
        dismissWaiting(waiting, context)
    }

    /** 安全关闭等待弹窗 */
    fun dismissWaiting(waiting: LoadingDialog, context: Context) {
        // Does nothing when the Activity is finishing or destroyed, and any exception from dismiss
        // is swallowed.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        try {
            if (waiting.isShowing) waiting.dismiss()
        } catch (_: Exception) {}
    }

    /** 已领取 BizCode */
    const val ALREADY_RECEIVED_CODE = 101600003

    /**
     * 是否按「已领取」处理：网络错误除外；BizCode=101600003、文案为空或为数据错误、或包含 already received / receive failed。
     */
    fun isAlreadyReceived(resource: Resource<ReceiveCouponSuccessData>): Boolean {
        // Network errors are ruled out first, so a timeout never counts as received. Past that
        // check, any blank message does count as received.
        if (isNetworkError(resource)) return false
        if (resource.code == ALREADY_RECEIVED_CODE) return true
        val msg = resource.message ?: ""
        if (isBlankOrDataError(msg)) return true
        val lower = msg.lowercase(Locale.ROOT)
        // The match ignores case through a Locale.ROOT lowercase, so "Coupon Already Received"
        // matches.
        return lower.contains("already received") || lower.contains("receive failed")
    }

    /** 失败提示文案；网络错误用服务端文案或「数据错误」。 */
    fun getErrorMessage(resource: Resource<ReceiveCouponSuccessData>): String? {
        val dataErrorMsg = getDataErrorText()
        val receiveFailedFallback = ColorResolver.getString(com.fd.lib.common.CommonResources.string.note_coupon_not_eligible)
        // For a network error, the server message is shown if it is not blank; otherwise the
        // data_error string is shown.
        if (isNetworkError(resource)) return resource.message?.takeIf { it.isNotBlank() } ?: dataErrorMsg
        val msg = resource.message ?: ""
        // A blank message, a data_error message or one containing "receive failed" is replaced by
        // note_coupon_not_eligible. Any other message is shown as it is.
        if (isBlankOrDataError(msg)) return receiveFailedFallback
        val lower = msg.lowercase(Locale.ROOT)
        if (lower.contains("receive failed")) return receiveFailedFallback
        return msg
    }

    fun isBlankOrDataError(msg: String): Boolean {
        if (msg.isBlank()) return true
        val dataErrorMsg = getDataErrorText()
        return msg == dataErrorMsg
    }

    fun isNetworkError(resource: Resource<*>): Boolean {
        // Any negative code counts as a network error. Otherwise the message must equal the
        // localized no_net, connect_fail or connect_time_out string exactly.
        if (resource.code < 0) return true
        val msg = resource.message ?: ""
        val noNet = ColorResolver.getString(com.fd.lib.common.CommonResources.string.no_net)
        val connectFail = ColorResolver.getString(com.fd.lib.common.CommonResources.string.connect_fail)
        val connectTimeout = ColorResolver.getString(com.fd.lib.common.CommonResources.string.connect_time_out)
        return msg == noNet || msg == connectFail || msg == connectTimeout
    }

    fun getDataErrorText(): String {
        return ColorResolver.getString(com.fd.lib.common.CommonResources.string.data_error)
    }

    fun trackCouponEvent(
        eventPage: ActivityAware,
        feedId: String,
        couponId: String,
        code: String,
        action: String,
        success: Int?,
        errorCode: Int?,
    ) {
        var keyword: String? = null
        // The keyword comes from the registered DiscoverTabFeature bridge; without one, an empty
        // keyword is sent.
        val bridge = BridgeRegistry.getInstance(DiscoverTabFeature::class.java)
        keyword = bridge?.getKeyword()
        val json = JSONObject().apply {
            put("type", "coupon")
            put("value", code)
            put("coupon_id", couponId)
            put("feed_id", feedId)
            put("keyword", keyword ?: "")
            put("action", action)
            // get and error.code are added only when not null, so copy events carry neither key
            // and success events carry no error.code.
            success?.let { put("get", it) }
            errorCode?.let { put("error.code", it) }
        }
        com.fd.lib.eventcenter.EventCenter.getInstance().logEvent(eventPage, "note_content_click", json.toJSONString())
    }
}
