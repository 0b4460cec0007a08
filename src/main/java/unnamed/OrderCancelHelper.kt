/*
 * Holds order-cancel actions and some order-related UI helpers. Cancelling and fetching cancel
 * reasons go through OrderRepository and the ZebraApi service, are handed to startScopeTask, and
 * report to a LifecycleBoundData callback. showCancelDialog first shows a waiting dialog, then
 * loads reasons. On both success and error it dismisses that dialog and opens OrderCancelDialog,
 * passing the first reason or null. The other helpers map status keys to colours, button style
 * codes to TextView looks, and order numbers to a navigation route.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.fd.lib.extension.applyMainButtonStyle
import com.fd.lib.extension.applySecondaryButtonStyle
import com.fd.lib.utils.startScopeTask
import com.fd.mod.orders.Apis.ZebraApi
import com.fd.mod.orders.OrderRepository
import com.brimeto.android.R
import com.fd.mod.orders.dialogs.OrderCancelDialog
import com.fd.mod.orders.models.ButtonControl
import com.fd.mod.orders.models.CancelOrderResult
import com.fd.mod.orders.models.OrderCancelReason
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.ui.trade.model.address.Address

import androidx.annotation.ColorInt

/**
 * 订单取消与相关 UI 逻辑的集中化工具类。
 */
object OrderCancelHelper {

    const val STATUS_CLOSED = "CLOSED"
    const val STATUS_PENDING = "PENDING"
    const val STATUS_PREPARING = "PREPARING"
    const val STATUS_SHIPPING = "SHIPPING"
    const val STATUS_DELIVERED = "DELIVERED"
    const val STATUS_NOT_SIGN = "NOT_SIGN"
    const val STATUS_DELIVERY_FAILED = "DELIVERY_FAILED"

    /** 仅做数据层透传 */
    fun cancelOrder(orderNo: String, reason: String): Resource<CancelOrderResult> =
            OrderRepository.cancelOrder2(orderNo, reason)

    fun fetchCancelReasons(): Resource<CommonDataResult<Any, OrderCancelReason>> = ServiceProvider
            .getService(ZebraApi::class.java).getCancelReason()

    /**
     * 异步取消订单，结果回调给 callback。
     */
    @JvmStatic
    fun cancelOrderAsync(
            orderNo: String,
            reason: String,
            callback: LifecycleBoundData<CancelOrderResult>
    ) {
        // The lambda captures orderNo and reason. startScopeTask hands the Resource from
        // cancelOrder to callback.
        startScopeTask(callback) { cancelOrder(orderNo, reason) }
    }

    /**
     * 显示取消订单对话框。
     */
    @JvmStatic
    fun showCancelDialog(
            activity: AppCompatActivity,
            orderNo: String,
            listener: OrderCancelDialog.Listener?
    ) {
        // The fragment manager is captured once, so both callback paths dismiss the same waiting
        // dialog that was shown here.
        val fm = activity.supportFragmentManager
        showWaitingDialog(fm)
        loadCancelReasons(object :
                                              LifecycleBoundData<CommonDataResult<Any, OrderCancelReason>>(activity) {
            override fun onError(
                    result: DataResult<CommonDataResult<Any, OrderCancelReason>>
            ) {
                // The base class handles the error first. The dialog then still opens, with a null
                // reason, so the user can cancel without the reason list.
                super.onError(result)
                dismissWaitingDialog(fm)
                val dlg = OrderCancelDialog(activity, orderNo, null)
                dlg.setListener(listener)
                dlg.show()
            }

            override fun onSuccess(res: CommonDataResult<Any, OrderCancelReason>) {
                dismissWaitingDialog(fm)
                // Only the first reason is passed. An empty list gives null, the same as the error
                // path.
                val reason = res.list.firstOrNull()
                val dlg = OrderCancelDialog(activity, orderNo, reason)
                dlg.setListener(listener)
                dlg.show()
            }
        })
    }

    /**
     * A null formattedStr becomes an empty string.
     */
    fun getFormattedAddress(address: Address): String = address.formattedStr ?: ""

    /** 根据 statusKey 取状态颜色 */
    @ColorInt
    fun getStatusColorRes(statusKey: String?): Int =
            getStatusColor(statusKey)

    /**
     * Exact string match: "FINISH" gives #02CC33 and "PROCESSING" gives #FAA316. Any other key,
     * including null, falls back to the f_black colour resource.
     */
    fun getStatusColor(status: String?): Int = when (status) {
        "CLOSE" -> Color.parseColor("#FF4443")
        "WAITING_FOR_RETURN", "PROCESSING" -> Color.parseColor("#FAA316")
        "FINISH" -> Color.parseColor("#02CC33")
        else -> ColorResolver.getColor(R.color.f_black)
    }

    /**
     * 异步加载取消原因，结果回调给 lifeScopeCallback。
     */
    fun loadCancelReasons(
            lifeScopeCallback: LifecycleBoundData<CommonDataResult<Any, OrderCancelReason>>
    ) {
        // fetchCancelReasons is passed as a function reference, and its Resource result goes to
        // lifeScopeCallback.
        startScopeTask(
                lifeScopeCallback, ::fetchCancelReasons
        )
    }

    /** 按 btnControl 的 style 设置按钮样式 */
    fun applyButtonStyle(button: TextView, btnControl: ButtonControl) {
        // Style 3 is set up here with white text, the corner_btn radius and a base_green
        // background. Style 2 uses the shared main-button style. Any other value, such as 0 or 1,
        // gets the secondary style.
        when (btnControl.style) {
            3 -> { // 填充
                button.setTextColor(Color.WHITE)
                ButtonStyler.setCornerRadius(button, ColorResolver.getDimen(R.dimen.corner_btn))
                button.setBackgroundColor(ColorResolver.getColor(R.color.base_green))
            }

            2 -> { // 主按钮
                button.applyMainButtonStyle()
            }

            else -> button.applySecondaryButtonStyle()
        }
    }

    fun navigateToOrder(context: Context, orderNo: String) {
        // The route path is built from the order number, so orderNo "123" resolves "order/123".
        RouteRegistry.resolvePath("order/$orderNo").navigate(context)
    }
}
