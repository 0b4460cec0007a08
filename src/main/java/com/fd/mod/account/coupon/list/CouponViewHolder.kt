/*
 * Renders one coupon row in a RecyclerView. bind fills in the price, description, scope, validity
 * dates and code, then styles the row by status: 101 is available and forwards its Use tap to the
 * Listener, 102 is used, and any other value is expired. A coupon with a positive toEndTime, in
 * seconds, shows a per-second countdown in place of the date range. Two attach-state listeners
 * pause that countdown when the view is detached and resume or start it when the view is attached
 * again. After layout, scope text longer than three lines is clamped to three, and a toggle icon
 * flips it open or shut.
 */
package com.fd.mod.account.coupon.list

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.usersettings.UserSettingsRes
import com.brimeto.android.ui.trade.model.CouponInfo
import com.brimeto.android.view.CustomCountDownTimer
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ColorResolver
import unnamed.DataBindingInflater
import unnamed.ItemCouponBinding

class CouponViewHolder(
    val binding: ItemCouponBinding,
    val listener: Listener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * When true, updateExpandState clamps the scope text to three lines and shows ic_fold; when
     * false it shows every line and ic_open.
     */
    private var expanded: Boolean = false
    /**
     * The timer for the coupon bound now. startCountDown replaces it on each bind, and
     * StopTimerOnDetach pauses and restarts it as the countdown view leaves and re-enters the
     * window.
     */
    private var countdown: CustomCountDownTimer? = null

    init {
        // Registered once per holder, so pause and resume follow the countdown view through every
        // later bind.
        binding.countdownTextView.addOnAttachStateChangeListener(StopTimerOnDetach(binding.countdownTextView, this))
    }

    fun bind(info: CouponInfo) {
        // Only the first amount entry is used. If curAmountDtoList is null or empty, the whole
        // bind is skipped and the row keeps whatever the previous bind set.
        info.curAmountDtoList?.firstOrNull()?.let { curAmount ->
            binding.tvVoucherPrice.text = curAmount.discountAmountText.let {
                // Fallback when there is no ready-made text: discountAmount is divided by 100 and
                // rounded half-up to two places, so "1999" with currency USD gives "19.99 USD". A
                // non-numeric string makes BigDecimal throw.
                if (TextUtils.isEmpty(it) && !curAmount.discountAmount.isNullOrEmpty()) {
                    (BigDecimal(curAmount.discountAmount).divide(BigDecimal(100)).setScale(
                        2,
                        BigDecimal.ROUND_HALF_UP
                    ).toString() + " " + curAmount.currency)
                } else {
                    it
                }
            }

            binding.tvVoucherPriceDesc.text = curAmount.lanText
            binding.tvVoucherToolingDes.text = info.scopeText
            // Reset to unlimited so a recycled row starts fully shown; the posted
            // updateExpandButton then measures the full line count.
            binding.tvVoucherToolingDes.setMaxLines(Integer.MAX_VALUE)
            // This date range is hidden later in bind when startCountDown runs a countdown.
            binding.tvVoucherValid.text =
                (formatDate(info.startTime) + " - " + formatDate(info.endTime))

            // Both of these are set on every bind, whatever the status.
            binding.tvUse.visibility = View.VISIBLE
            binding.llExpandVoucher.visibility = View.GONE
            // The code chip is hidden when code is null or empty, but its text is still set below.
            if (TextUtils.isEmpty(info.code)) {
                binding.tvVoucherCode.visibility = View.GONE
            } else {
                binding.tvVoucherCode.visibility = View.VISIBLE
            }
            val context = binding.root.context

            var couponCode = context.resources.getString(UserSettingsRes.string.coupon_code) + ": "
            binding.tvVoucherCode.text = couponCode + info.code
            // Status 101 and 102 are matched explicitly, and every other value falls to the
            // expired styling. Each branch sets the same colors, backgrounds, text and click
            // handler, so a recycled row never keeps another status's look.
            when (info.status) {
                //可用
                101 -> {
                    binding.root.setBackgroundResource(UserSettingsRes.drawable.ic_coupon_bg_available)
                    binding.tvVoucherPrice.setTextColor(context.resources.getColor(UserSettingsRes.color.f_red))
                    binding.dottedLine.setLineColor(context.resources.getColor(UserSettingsRes.color.coupon_red))
                    binding.tvVoucherPriceDesc.setTextColor(context.resources.getColor(UserSettingsRes.color.f_black_6_2))
                    binding.tvVoucherValid.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvVoucherToolingDes.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvVoucherCode.setTextColor(context.resources.getColor(UserSettingsRes.color.coupon_code))
                    binding.tvVoucherCode.setBackgroundResource(UserSettingsRes.drawable.shape_coupon_code_bg)

                    binding.tvUse.setTextColor(context.resources.getColor(UserSettingsRes.color.f_white))
                    binding.tvUse.setBackgroundResource(UserSettingsRes.drawable.shape_client_red_point)
                    binding.tvUse.text = context.resources.getString(UserSettingsRes.string.use)
                    // Only this branch reaches the Listener.
                    binding.tvUse.setOnClickListener { onUseClick(info, it) }

                }
                //已使用
                102 -> {

                    binding.root.setBackgroundResource(UserSettingsRes.drawable.ic_coupon_bg_unavailable)
                    binding.tvVoucherPrice.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.dottedLine.setLineColor(context.resources.getColor(UserSettingsRes.color.coupon_gray))
                    binding.tvVoucherPriceDesc.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvVoucherValid.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvVoucherToolingDes.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvVoucherCode.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvVoucherCode.setBackgroundResource(UserSettingsRes.drawable.shape_coupon_code_invalid_bg)


                    binding.tvUse.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvUse.setBackgroundResource(UserSettingsRes.color.bg_transparent)
                    binding.tvUse.text = context.resources.getString(UserSettingsRes.string.used)
                    binding.tvUse.setOnClickListener { onUsedClick(it) }
                }
                //已过期
                else -> {
                    binding.root.setBackgroundResource(UserSettingsRes.drawable.ic_coupon_bg_unavailable)
                    binding.tvVoucherPrice.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.dottedLine.setLineColor(context.resources.getColor(UserSettingsRes.color.coupon_gray))
                    binding.tvVoucherPriceDesc.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvVoucherValid.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvVoucherToolingDes.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvVoucherCode.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvVoucherCode.setBackgroundResource(UserSettingsRes.drawable.shape_coupon_code_invalid_bg)

                    binding.tvUse.setTextColor(context.resources.getColor(UserSettingsRes.color.f_gray_mid))
                    binding.tvUse.setBackgroundResource(UserSettingsRes.color.bg_transparent)
                    binding.tvUse.text = context.resources.getString(UserSettingsRes.string.coupon_expired)
                    binding.tvUse.setOnClickListener { onExpiredClick(it) }

                }
            }

            //设置可用时间
            startCountDown(info.toEndTime)

            //绑定倒计时
            if (!binding.countdownTextView.isAttachedToWindow) {
                // Off-screen, the timer just started above is stopped at once; the attach listener
                // below then starts a fresh one when the view enters the window.
                countdown?.stop()
            }
            if (binding.countdownTextView.isAttachedToWindow) {
                // On-screen, startCountDown runs a second time: it stops the timer created above
                // and starts a new one from the full toEndTime.
                restartTimer(info.toEndTime)
            } else {
                // Holds this bind's info and removes itself on its first attach, so each one fires
                // at most once.
                binding.countdownTextView.addOnAttachStateChangeListener(RestartTimerOnAttach(
                    binding.countdownTextView,
                    this,
                    info
                ))
            }

            // lineCount is known only after the text is laid out, so the collapse check is posted
            // to run after that.
            binding.tvVoucherToolingDes.post {
                updateExpandButton()
            }
            // Adds the trailing ellipsis seen when the text is clamped to three lines.
            binding.tvVoucherToolingDes.setEllipsize(TextUtils.TruncateAt.END)
            binding.ivExpansion.setOnClickListener {
                onToggleClick(it)
            }
        }

    }

    private fun onExpiredClick(view: View) {

    }

    private fun onUsedClick(view: View) {
    }

    private fun onUseClick(info: CouponInfo, view: View) {
        listener.onUseClicked(info)
    }

    private fun onToggleClick(view: View) {
        // Flips the state, so the first tap after an automatic collapse shows all lines.
        expanded = !expanded
        updateExpandState()
    }

    private fun updateExpandButton() {
        // Measured while maxLines is unlimited, so this is the full count. For example, 5 lines
        // sets expanded to true and clamps to 3 with the fold icon, while 3 or fewer lines hides
        // the toggle.
        if (binding.tvVoucherToolingDes.lineCount > 3) {

            expanded = true
            updateExpandState()
        } else {
            binding.ivExpansion.visibility = View.GONE
        }
    }

    private fun updateExpandState() {
        // Shown in both states; only updateExpandButton hides it.
        binding.ivExpansion.visibility = View.VISIBLE
        if (expanded) {
            binding.ivExpansion.setImageResource(UserSettingsRes.drawable.ic_fold)
            binding.tvVoucherToolingDes.setMaxLines(3)
        } else {
            binding.ivExpansion.setImageResource(UserSettingsRes.drawable.ic_open)
            binding.tvVoucherToolingDes.setMaxLines(Integer.MAX_VALUE)
        }
    }

    private fun startCountDown(toEndTime: Long) {
        // The earlier timer is stopped before it is replaced, so it cannot keep writing into this
        // reused view.
        countdown?.stop()
        countdown = null
        // toEndTime is in seconds and is scaled by 1000 for the timer. Zero or a negative value
        // shows the static date range instead of a countdown.
        if (toEndTime > 0) {
            binding.tvVoucherValid.visibility = View.GONE
            binding.countdownTextView.visibility = View.VISIBLE
            // Ticks every 1000 ms. For example, toEndTime 3661 starts at 3,661,000 ms, and a tick
            // at that value reads 01:01:01.
            countdown = object : CustomCountDownTimer(toEndTime * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val format = formatMillis(millisUntilFinished)
                    binding.countdownTextView.setText(ColorResolver.getString(UserSettingsRes.string.coupon_expire_on) + " " + format)
                }

                override fun onFinish() {
                    // Only the countdown view is hidden here; the date range stays gone until bind
                    // runs again.
                    binding.countdownTextView.visibility = View.GONE
                    listener.onCountdownFinished()
                }

            }.apply {
                start()
            }
        } else {
            binding.tvVoucherValid.visibility = View.VISIBLE
            binding.countdownTextView.visibility = View.GONE
        }
    }

    private fun restartTimer(toEndTime: Long) {
        // Delegates to startCountDown, so a restart begins from the full toEndTime it is given,
        // not from the time already elapsed.
        startCountDown(toEndTime)
    }

    /**
     * 格式化日期
     */
    fun formatDate(date: Date): String {
        // A fresh formatter is built on each call, so none is shared between calls. Locale.US
        // fixes the output format whatever the device locale.
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.US)
        return sdf.format(date);
    }

    /**
     * Zero-pads values below 10, so 7 gives "07" and 42 gives "42"; values over 99 keep all their
     * digits.
     */
    fun formatTwoDigits(time: Int): String {
        return if (time < 10) {
            "0$time"
        } else {
            time.toString()
        }
    }

    fun formatMillis(millisUntilFinished: Long): String {
        return formatDuration(millisUntilFinished)
    }

    /**
     * With isConvertDaysToHours true, which is the only way this class calls it, whole days are
     * folded into the hour count; with false, only the hours past the last full day are kept.
     */
    fun formatDuration(ms: Long, isConvertDaysToHours: Boolean = true): String {
        val left = ms
        // For example, 90,061,000 ms (1 day, 1 h, 1 min, 1 s) gives hour 25 with conversion, or 1
        // without.
        val hour: Int =
            (if (isConvertDaysToHours) left / (1000 * 60 * 60) else left % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)).toInt()
        val minute: Int =
            (left % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val second: Int =
            (left % (1000 * 60) / 1000).toInt()
        // Hours are capped at 99 so the text keeps the HH:MM:SS shape; 400 hours shows 99:00:00
        // until fewer than 100 hours remain.
        return "${formatTwoDigits(if (hour > 99) 99 else hour)}:${formatTwoDigits(minute)}:${
            formatTwoDigits(second)
        }"
    }

    /**
     * Attached once in init: it pauses the countdown when the view leaves the window and calls
     * restart() when the view returns.
     */
    class StopTimerOnDetach(
        private val target: View,
        private val holder: CouponViewHolder
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Back on screen without a new bind (RecyclerView's cache): the countdown goes on.
            holder.countdown?.restart()
        }

        override fun onViewDetachedFromWindow(v: View) {
            holder.countdown?.pause()
        }
    }

    /**
     * A one-shot hook that bind adds when the row is bound while detached; on its first attach it
     * starts the countdown for that bind's coupon.
     */
    class RestartTimerOnAttach(
        private val target: View,
        private val holder: CouponViewHolder,
        private val info: CouponInfo
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removed before the restart so that it fires only once.
            target.removeOnAttachStateChangeListener(this)
            holder.restartTimer(info.toEndTime)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, listener: Listener): CouponViewHolder {
            // The cast throws if the inflater returns some other binding type.
            val binding =
                DataBindingInflater.inflate(UserSettingsRes.layout.item_coupon_list, parent) as ItemCouponBinding
            return CouponViewHolder(binding, listener)
        }
    }


    /**
     * Callbacks to the list owner: a Use tap on an available coupon, and a countdown reaching
     * zero.
     */
    interface Listener {
        fun onUseClicked(info: CouponInfo)

        fun onCountdownFinished()
    }
}
