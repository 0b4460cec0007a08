/*
 * Renders a checkout coupon list whose rows are CommonItem entries: each item's type picks either
 * a coupon card or a plain text row used for titles and notes. Coupon cards read a CheckoutCoupon
 * from the item's object and a Boolean usability flag from its extra. Usable cards toggle the
 * adapter-wide selectedCoupon on click and then rebind every row, so only the card with the
 * matching id stays checked. Each card also formats its discount and date range, runs a per-holder
 * countdown tied to window attachment, and measures its scope text before drawing to decide
 * whether the expand icon appears.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.fd.mod.trade.model.pay.CurAmount
import com.brimeto.android.model.CommonItem
import com.brimeto.android.view.CustomCountDownTimer
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Starts with an empty list; every holder reads its row from data by adapter position, so the list
 * must not change without a matching notify call.
 */
class CouponAdapter constructor(context: Context) :
    BaseDataAdapter<ArrayList<CommonItem>>(context, ArrayList()) {

    /**
     * These values must equal the CommonItem.type values placed in data, since getItemViewType
     * returns that field unchanged and onCreateViewHolder switches on it.
     */
    companion object {
        const val TYPE_COUPON = 0
        const val TYPE_TITLE = 1
        const val TYPE_NOTE = 2
    }

    /**
     * Shared by all coupon holders: bind compares its id with each coupon's id to set the check
     * mark, and a click on a usable card replaces or clears it; null means nothing is chosen.
     */
    var selectedCoupon : CheckoutCoupon? = null

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    /**
     * Title and note rows share one TextView built in code at 14sp in black, with no layout file;
     * any other type falls back to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return when (viewType) {
            TYPE_COUPON -> {
                return CouponHolder(inflater.inflate(TradeResIds.LayoutRes.item_coupon_list, parent, false))
            }
            TYPE_TITLE, TYPE_NOTE -> {
                TextHolder(
                    TextView(context).also {
                        it.textSize = 14f
                        it.setTextColor(ContextCompat.getColor(context, TradeResIds.ColorRes.f_black))
                    }
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Shows the item's object through toString(), so any object type can back a title or note row.
     */
    inner class TextHolder(
        itemView: View
    ) : BaseViewHolder2(itemView) {

        val textView: TextView = itemView as TextView

        override fun bind(position: Int) {
            val item = data[position]
            textView.text = item.`object`.toString()
            // Notes other than the first row get 4dp of top padding to separate them from the row
            // above.
            if (position != 0 && item.type == TYPE_NOTE) {
                itemView.setPadding(0, DensityUtils2.dp2px(4f), 0, 0)
            }
        }
    }

    inner class CouponHolder(view: View) :
        BindingViewHolder<ItemCouponBinding>(view) {

        var discountText: TextView = this.binding.tvVoucherPrice
        var labelText: TextView = this.binding.tvVoucherPriceDesc
        var expiryText: TextView = this.binding.tvVoucherValid
        var checkIcon: ImageView = this.binding.ivCheck
        /**
         * Formats as four-digit year, month and day joined by dots, using English digits whatever
         * the device locale.
         */
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
        /**
         * Starts true, which updateMaxLines treats as the clamped state of collapsedMaxLines lines
         * with the fold-down icon; the ivExpansion click toggles it.
         */
        var expanded = true
        var collapsedMaxLines = 3
        /**
         * Owned by this holder: bindCountDown replaces it on each call, and the attach listener
         * stops it when the view leaves the window.
         */
        var countDownTimer: CustomCountDownTimer? = null
        /**
         * Kept so the next bind can remove the listener it added before attaching one for the new
         * coupon.
         */
        private var countDownAttachListener: View.OnAttachStateChangeListener? = null

        /**
         * toEndTime is in seconds and the timer ticks every 1000 ms; for example, 90 becomes 90000
         * ms and about 90 ticks. A positive value shows the countdown in place of tvVoucherValid,
         * while zero or below shows the date range instead.
         */
        private fun bindCountDown(toEndTime: Long) {
            // Holders are recycled, so the previous coupon's timer is stopped first. Otherwise it
            // would keep writing into countdownTextView.
            countDownTimer?.stop()

            if (toEndTime > 0) {
                this.binding.tvVoucherValid.visibility = View.GONE
                this.binding.countdownTextView.visibility = View.VISIBLE
                this.countDownTimer = object : CustomCountDownTimer(toEndTime * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Each tick rewrites the text as the coupon_expire_on string, a space and
                        // the formatted time left.
                        val time = CartUtils.formatCountdown(millisUntilFinished)
                        this@CouponHolder.binding.countdownTextView.text =
                            ColorResolver.getString(TradeResIds.StringRes.coupon_expire_on).toString() + " " + time
                    }

                    // Only the countdown view is hidden here; tvVoucherValid stays in whatever
                    // visibility it had.
                    override fun onFinish() {
                        this@CouponHolder.binding.countdownTextView.visibility = View.GONE
                    }
                }.also {
                    it.start()
                }
            } else {
                this@CouponHolder.binding.tvVoucherValid.visibility = View.VISIBLE
                this@CouponHolder.binding.countdownTextView.visibility = View.GONE
            }
        }

        /**
         * When expanded is true, tvVoucherToolingDes is limited to collapsedMaxLines with the fold-down icon.
         * When false, it allows up to 10 lines with the fold-up icon.
         */
        private fun updateMaxLines() {
            if (expanded) {
                this.binding.tvVoucherToolingDes.maxLines = collapsedMaxLines
                this.binding.ivExpansion.setImageResource(TradeResIds.DrawableRes.trade_ic_fold_down)
            } else {
                this.binding.tvVoucherToolingDes.maxLines = 10
                this.binding.ivExpansion.setImageResource(TradeResIds.DrawableRes.trade_ic_fold_up)
            }
        }

        /**
         * Fills the card in order: amount and label, code, check mark, date range, then colours
         * and click handling by usability, then the countdown, and last the scope text
         * measurement.
         */
        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {

            val valid = data[position].extra as Boolean
            val coupon = data[position].`object` as CheckoutCoupon

            // Only the first amount entry is used. If the list is null or empty, discountText
            // is cleared and the label becomes null.
            val curAmount = coupon.curAmountDtoList?.let {
                if (it.isNotEmpty()) {
                    it[0]
                } else {
                    null
                }
            }

            // Without discountAmountText, discountAmount is divided by 100 exactly; for example,
            // 1250 with currency EUR shows "12.5 EUR", and 1200 shows "12 EUR".
            curAmount?.run {
                discountText.text = if (discountAmountText.isNullOrEmpty()) {
                    BigDecimal(discountAmount).divide(BigDecimal(100)).toString() + " " + currency
                } else {
                    discountAmountText
                }
            }
            if (curAmount == null) {
                discountText.text = ""
            }



            // Becomes null when there is no amount entry, which leaves the label empty.
            labelText.text = curAmount?.lanText
            // The expand block is always hidden and the check icon always shown; usability only
            // changes whether the icon is enabled.
            this.binding.llExpandVoucher.visibility = View.GONE
            checkIcon.visibility = View.VISIBLE
            if (TextUtils.isEmpty(coupon.code)) {
                binding.tvVoucherCode.visibility = View.GONE
            } else {
                binding.tvVoucherCode.visibility = View.VISIBLE
            }
            this.binding.tvVoucherCode.text = ColorResolver.getString(TradeResIds.StringRes.coupon_code).toString() + ": " + coupon.code
            checkIcon.isSelected = selectedCoupon?.id == coupon.id
            // startTime and endTime are epoch seconds, multiplied by 1000 for Date and shown as
            // "start - end".
            this.expiryText.text = dateFormat.format(Date(coupon.startTime * 1000))
                .toString() + " - " + dateFormat.format(Date(coupon.endTime * 1000)).toString()
            // A click flips the icon, stores or clears selectedCoupon, then notifyDataSetChanged
            // rebinds every row so a previously checked card loses its mark. Tapping the checked
            // card again clears the selection.
            if (valid) {
                itemView.setOnClickListener {
                    checkIcon.isSelected = !checkIcon.isSelected
                    if (checkIcon.isSelected) {
                        selectedCoupon= coupon
                    } else {
                        selectedCoupon= null
                    }
                    notifyDataSetChanged()
                }
                itemView.setBackgroundResource(TradeResIds.DrawableRes.ic_coupon_bg_available)
                this.binding.tvVoucherPrice.setTextColor(ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.f_red))
                this.binding.dottedLine.setLineColor(
                    ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.coupon_red)
                )
                this.binding.tvVoucherPriceDesc.setTextColor(ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.f_black))
                this.binding.tvVoucherValid.setTextColor(
                    ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.f_gray_mid)
                )
                this.binding.tvVoucherToolingDes.setTextColor(
                    ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.f_gray_mid)
                )
                this.binding.tvVoucherCode.setTextColor(
                    ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.coupon_code)
                )
                this.binding.tvVoucherCode.setBackgroundResource(TradeResIds.DrawableRes.shape_coupon_code_bg)
                checkIcon.isEnabled = true
            } else {
                // An empty listener replaces the one a recycled usable card may have left, so taps
                // on unusable cards do nothing; all text turns mid-gray.
                itemView.setOnClickListener {}
                itemView.setBackgroundResource(TradeResIds.DrawableRes.ic_coupon_bg_unavailable)
                this.binding.tvVoucherPrice.setTextColor(
                    ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.f_gray_mid)
                )
                this.binding.dottedLine.setLineColor(
                    ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.coupon_gray)
                )
                this.binding.tvVoucherPriceDesc.setTextColor(
                    ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.f_gray_mid)
                )
                this.binding.tvVoucherValid.setTextColor(
                    ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.f_gray_mid)
                )
                this.binding.tvVoucherToolingDes.setTextColor(
                    ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.f_gray_mid)
                )
                this.binding.tvVoucherCode.setTextColor(
                    ContextCompat.getColor(itemView.context, TradeResIds.ColorRes.f_gray_mid)
                )
                this.binding.tvVoucherCode.setBackgroundResource(TradeResIds.DrawableRes.shape_coupon_code_invalid_bg)
                checkIcon.isEnabled = false
            }
            bindCountDown(coupon.toEndTime)

            // Stop the timer when the countdown view leaves the window (or right away if it is not attached),
            // and start it again when the view is attached once more.
            if (!binding.countdownTextView.isAttachedToWindow) {
                countDownTimer?.stop()
            }
            // Removing the old listener first keeps one listener of this kind per holder across
            // recycling; the new one captures this coupon, so a reattach restarts from its
            // toEndTime.
            countDownAttachListener?.let { binding.countdownTextView.removeOnAttachStateChangeListener(it) }
            countDownAttachListener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        bindCountDown(coupon.toEndTime)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        countDownTimer?.stop()
                    }
                }.also { binding.countdownTextView.addOnAttachStateChangeListener(it) }

            // The countdown starts once countdownTextView is in a window. A pending attach listener
            // starts it later.
            if (binding.countdownTextView.isAttachedToWindow) {
                bindCountDown(coupon.toEndTime)
            } else {
                binding.countdownTextView.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Removing itself first means it fires on the first attach only; later
                            // attaches are handled by the listener above.
                            binding.countdownTextView.removeOnAttachStateChangeListener(this)
                            bindCountDown(coupon.toEndTime)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    }
                )
            }

            // The text is set before the pre-draw listener so the measured layout reflects this
            // coupon's scope text.
            this.binding.tvVoucherToolingDes.text = coupon.scopeText
            this.binding.tvVoucherToolingDes.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Until the TextView has a layout, returning true lets the frame draw and
                    // keeps the listener for the next pass.
                    val layout = binding.tvVoucherToolingDes.layout ?: return true
                    // 确保布局稳定后只触发一次回调
                    this@CouponHolder.binding.tvVoucherToolingDes.viewTreeObserver.removeOnPreDrawListener(this)

                    // lineCount is measured under the current maxLines. Above collapsedMaxLines,
                    // updateMaxLines applies the limit for the current state and the icon shows.
                    // At exactly 3 lines, the icon shows only if the third line (index 2) was
                    // ellipsized, meaning text was cut. With fewer lines, the icon is hidden.
                    val lineCount = layout.lineCount
                    if (lineCount > collapsedMaxLines) {
                        updateMaxLines()
                        this@CouponHolder.binding.ivExpansion.visibility = View.VISIBLE
                    } else if (lineCount == collapsedMaxLines) {
                        val i = layout.getEllipsisCount(collapsedMaxLines - 1)
                        if(i>0){
                            this@CouponHolder.binding.ivExpansion.visibility = View.VISIBLE
                        }else{
                            this@CouponHolder.binding.ivExpansion.visibility = View.GONE
                        }
                    } else {
                        this@CouponHolder.binding.ivExpansion.visibility = View.GONE
                    }

                    // Returning false skips this frame so the next draw uses the new maxLines and
                    // icon visibility.
                    return false
                }
            })

            // Flipping from true to false raises the limit to 10 lines with the fold-up icon;
            // flipping back clamps it to collapsedMaxLines.
            this.binding.ivExpansion.setOnClickListener {
                this@CouponHolder.expanded = !this@CouponHolder.expanded
                this@CouponHolder.updateMaxLines()
            }
        }
    }
}
