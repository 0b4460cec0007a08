/*
 * Supplies the action buttons for one order, inflating either the order-list or the order-detail
 * button layout depending on useOrderItemLayout. Callers fill buttons and set the flag before
 * holders are created, because onCreateViewHolder reads the flag and ignores viewType. Each holder
 * styles the button, shows or hides a red tip, registers an exposure event, reports refund-button
 * exposure to the listener and attaches a ButtonClickListener bound to the same order. The detail
 * holder also fixes its width as a share of the screen, toggles a review icon and may show a
 * payment countdown bubble.
 */
package com.fd.mod.orders.views

import kotlin.math.roundToInt
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.eventcenter.exposure.utils.ExposureUtil
import com.fd.mod.orders.R
import com.fd.mod.orders.models.ButtonControl
import unnamed.AppContext
import unnamed.BaseViewHolder3
import unnamed.DensityUtils2
import unnamed.ExposureData
import unnamed.OrderCancelHelper
import unnamed.OrderInfo
import unnamed.PairFactory
import unnamed.UiHelper
import unnamed.ViewUtils3
import unnamed.OrderItemOperationBtnBinding
import unnamed.OrderDetailItemOperationBtnBinding
import com.drabebex.android.base.netclient.util.GsonHolder

/**
 * 订单操作按钮适配器
 * desc：支持 order_detail_item_operation_btn 和 order_item_operation_btn 布局
 */
class OrderOperationAdapter(
    val orderData: OrderInfo,
    val callback: FooterControlView.FooterActionListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so existing holders keep their layout; only holders created
     * after a change use the new value.
     */
    var useOrderItemLayout: Boolean = false

    /**
     * Callers edit this list directly and the adapter sends no change notifications itself, so
     * callers must notify after changing it.
     */
    val buttons: MutableList<ButtonControl> = mutableListOf()

    override fun getItemCount(): Int = buttons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the bind; any other holder type is left unbound.
        when (holder) {
            is OrderItemButtonHolder -> holder.bind(orderData, buttons[position], callback)
            is OrderDetailButtonHolder -> holder.bind(orderData, buttons[position], callback)
        }
    }

    /**
     * All rows from one adapter share one layout, since viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (useOrderItemLayout) {
            OrderItemButtonHolder(
                ViewUtils3.layoutInflater(parent).inflate(
                    R.layout.order_item_operation_btn,
                    parent,
                    false
                )
            )
        } else {
            OrderDetailButtonHolder(
                ViewUtils3.layoutInflater(parent).inflate(
                    R.layout.order_detail_item_operation_btn,
                    parent,
                    false
                )
            )
        }

    class OrderItemButtonHolder(itemView: View) :
        BaseViewHolder3<OrderItemOperationBtnBinding>(itemView) {

        init {
            // Direction follows AppContext.isRtl for this context, so the row mirrors in RTL
            // locales.
            itemView.layoutDirection =
                if (!AppContext.isRtl(itemView.context)) {
                    View.LAYOUT_DIRECTION_LTR
                } else {
                    View.LAYOUT_DIRECTION_RTL
                }
        }

        fun bind(
            orderData: OrderInfo,
            btnControl: ButtonControl,
            callback: FooterControlView.FooterActionListener?,
        ) {
            val btnMessage = binding.tvButton
            OrderCancelHelper.applyButtonStyle(btnMessage, btnControl)
            binding.tvRedTip.text = btnControl.rightRedTip
            // INVISIBLE, unlike GONE, keeps the tip's space reserved when the tip is null or
            // empty.
            if (btnControl.rightRedTip.isNullOrEmpty()) {
                binding.tvRedTip.visibility = View.INVISIBLE
            } else {
                binding.tvRedTip.visibility = View.VISIBLE
            }
            // 按钮文本
            btnMessage.text = btnControl.desc

            // This runs on every bind, so a refund button rebound after scrolling reports exposure
            // again.
            if (btnControl.button == "APPLY_REFUND" && callback != null) {
                callback.onApplyRefundExposed()
            }
            // 使用 ExposureUtil 设置按钮自动曝光
            val eventExposureData = ExposureData(
                action = "order_operation_btn_show",
                data = GsonHolder.getGson().toJson(
                    mapOf(
                        PairFactory.pairOf("button", btnControl.button)
                    )
                )
            )

            // Exposure is attached to the text view, not the row, and uses the same payload shape
            // as the click event.
            ExposureUtil.setViewAutoExposure(btnMessage, eventExposureData)

            // A new listener is set on each bind and replaces the previous one, so a recycled row
            // acts on its current button and order.
            itemView.setOnClickListener(
                ButtonClickListener(
                    btnControl,
                    orderData,
                    callback
                )
            )
        }
    }

    class OrderDetailButtonHolder(itemView: View) :
        BaseViewHolder3<OrderDetailItemOperationBtnBinding>(itemView) {

        init {
            val lp = itemView.layoutParams
            // Width is screenWidth * 173 / 375, rounded; a 1080 px screen gives 1080 * 173 / 375 =
            // 498.24, which rounds to 498 px. This is set once per holder, in init.
            lp.width = ((DensityUtils2.screenWidth() * 173f) / 375f).roundToInt()
            itemView.layoutParams = lp
        }

        fun bind(
            orderData: OrderInfo,
            btnControl: ButtonControl,
            callback: FooterControlView.FooterActionListener?,
        ) {
            val btnMessage = binding.tvButton
            OrderCancelHelper.applyButtonStyle(btnMessage, btnControl)
            binding.tvRedTip.text = btnControl.rightRedTip
            if (btnControl.rightRedTip.isNullOrEmpty()) {
                binding.tvRedTip.visibility = View.INVISIBLE
            } else {
                binding.tvRedTip.visibility = View.VISIBLE
            }
            // 按钮文本
            btnMessage.text = btnControl.desc

            if (btnControl.button == "APPLY_REFUND" && callback != null) {
                callback.onApplyRefundExposed()
            }
            // setPadding takes absolute left and right values, so the sides are swapped by hand.
            // The start side of the tip gets 10dp instead of 6dp for review buttons.
            if (btnControl.button == "REVIEW") {
                ViewUtils3.visible(binding.ivReview)
                if (UiHelper.isRtl()) {
                    binding.tvRedTip.setPadding(ViewUtils3.dpToPx(6), 0, ViewUtils3.dpToPx(10), 0)
                } else {
                    binding.tvRedTip.setPadding(ViewUtils3.dpToPx(10), 0, ViewUtils3.dpToPx(6), 0)
                }
            } else {
                // Other buttons reset to 6dp on both sides and hide the icon, which clears any
                // review styling left on a recycled row.
                binding.tvRedTip.setPadding(ViewUtils3.dpToPx(6), 0, ViewUtils3.dpToPx(6), 0)
                ViewUtils3.gone(binding.ivReview)
            }

            // Only REFRESH and PAY can show a countdown. Capitec is checked first, then Bizum,
            // then Pix, and the first one with positive remaining seconds wins; missing info
            // counts as 0. For example, capitec at 0 and bizum at 120 shows the Bizum countdown.
            if (btnControl.button == "REFRESH" || btnControl.button == "PAY") {
                // 检查支付时间剩余不为0
                val capitecTime = orderData.capitecPayInfo?.getRemainingSeconds() ?: 0L
                val bizumTime = orderData.bizumPayInfo?.getRemainingSeconds() ?: 0L
                val pixTime = orderData.pixPayInfo?.getRemainingSeconds() ?: 0L
                if (orderData.capitecPayInfo != null && capitecTime > 0) {
                    ViewUtils3.visible(binding.bubbleCountdown)
                    binding.tvCountdown.text = orderData.capitecPayInfo?.formatCountdown(capitecTime)
                } else if (orderData.bizumPayInfo != null && bizumTime > 0) {
                    ViewUtils3.visible(binding.bubbleCountdown)
                    binding.tvCountdown.text = orderData.bizumPayInfo?.formatCountdown(bizumTime)
                } else if (orderData.pixPayInfo != null && pixTime > 0) {
                    ViewUtils3.visible(binding.bubbleCountdown)
                    binding.tvCountdown.text = orderData.pixPayInfo?.formatCountdown(pixTime)
                } else {
                    // The bubble hides when no payment method has time left.
                    ViewUtils3.gone(binding.bubbleCountdown)
                }
            } else {
                // Other buttons hide the bubble explicitly, so a recycled row does not keep a
                // countdown.
                ViewUtils3.gone(binding.bubbleCountdown)
            }
            // 使用 ExposureUtil 设置按钮自动曝光
            val eventExposureData = ExposureData(
                action = "order_operation_btn_show",
                data = GsonHolder.getGson().toJson(
                    mapOf(
                        PairFactory.pairOf("button", btnControl.button)
                    )
                )
            )

            // The exposure setup matches the order-list holder.
            ExposureUtil.setViewAutoExposure(btnMessage, eventExposureData)

            // As with the order-list holder, the latest bind's button and order drive the click.
            itemView.setOnClickListener(
                ButtonClickListener(
                    btnControl,
                    orderData,
                    callback
                )
            )
        }
    }
}
