/*
 * Renders the price breakdown of a checkout screen inside a list row: product total, shipping,
 * promotions, coupon, VIP discount, rebate text and the balance and cashback deductions. `bind` is
 * the entry point; it stores the shared `PriceSelectionState` first, then fills each section, and
 * `bindPaymentTools` wires the two switches. Every switch change, and each section of
 * `bindPaymentTools` on a bind, goes through `applyBalanceAndVoucher`. That call tells the
 * listener and then rewrites the cashback, balance and total texts from amounts in minor units.
 * The state object carries the switch choices across rebinds, so a recycled row shows the last
 * selection.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.fd.lib.eventcenter.exposure.utils.ExposureUtil
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.viewmodels.OrderCheckoutVM
import com.fd.mod.customservice.holders.viewModels
import com.brimeto.base.utils.appendWithSpans
import java.math.BigDecimal
import kotlin.math.min

class CheckoutPriceViewHolder(view: View) : BindingViewHolder<CheckoutBinding>(view) {

    lateinit var shippingCostText: TextView
    lateinit var promotionContainer: LinearLayout
    lateinit var totalText: TextView

    /**
     * Selection state shared with the adapter and set anew by each `bind`; `bindPaymentTools` and
     * `updatePriceTexts` read it, so neither may run before `bind` has assigned it.
     */
    lateinit var balanceCalculation: CheckoutAdapter.PriceSelectionState
    /**
     * The view model is built by the local factory and is used here only for its
     * `userCancelCoupon` flag.
     */
    private val viewModel by viewModels<OrderCheckoutVM>(
        { createViewModelFactory() },
    )

    init {
        shippingCostText = binding.tvShippingCostOrigin
        promotionContainer = binding.llPromotions
        totalText = binding.tvTotal

        // Both deduction texts report an exposure event when shown, keyed by these event names
        // with an empty extra value.
        ExposureUtil.setViewAutoExposure(
            binding.tvCashback,
            ExposureData("checkout_cashback_exposure", "")
        )
        ExposureUtil.setViewAutoExposure(
            binding.tvBalance,
            ExposureData("checkout_balance_exposure", "")
        )

        binding.tvProductTotal.show()
        binding.tvProductTotalTitle.show()
        binding.tvShippingCostTitle.show()
        binding.tvShippingCost.show()
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        checkoutInfo: CheckoutInfo,
        balanceCalculation: CheckoutAdapter.PriceSelectionState,
        checkoutInterface: CheckoutAdapter.Listener?,
        onCashbackSwitchChange: (checked: Boolean) -> Unit,
    ) {
        this.balanceCalculation = balanceCalculation
        val productTotal = checkoutInfo.priceInfo?.productTotal
        val shippingCost = checkoutInfo.priceInfo?.shippingCost
        val realShippingCost = checkoutInfo.priceInfo?.realShippingCost
        val promotions = checkoutInfo.priceInfo?.promotions
        val total = checkoutInfo.priceInfo?.total
        // The row may be recycled, so promotion rows from an earlier bind are cleared before new
        // ones are added.
        promotionContainer.isVisible = false
        promotionContainer.removeAllViews()

        productTotal?.let {
            binding.tvProductTotal.text = it.displayWithCur.toString()
        }
        // The original shipping price is struck through only when its display text differs from
        // the charged one; when both are null they compare equal and the line stays hidden.
        if (shippingCost?.display != realShippingCost?.display) {
            shippingCostText.isVisible = true
            shippingCostText.text = SpannableStringBuilder().appendWithSpans(
                shippingCost?.displayWithCur.toString(),
                StrikethroughSpan()
            )
        } else {
            shippingCostText.isVisible = false
        }
        realShippingCost?.let {
            binding.tvShippingCost.text = it.displayWithCur.toString()
        }
        if (!promotions.isNullOrEmpty()) {
            promotionContainer.isVisible = true
            promotions.forEachIndexed { index, promotionReduce ->
                val item = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.view_reduce_promotion, promotionContainer, false)
                // Each promotion row after the first gets an 8dp top gap, so the first sits flush
                // with the container.
                if (index > 0) {
                    item.setPadding(0, 8F.dpToPx(), 0, 0)
                }
                val key = item.findViewById<TextView>(R.id.tv_promotion_pre)!!
                val promotion = item.findViewById<TextView>(R.id.tv_promotion)!!
                key.text = promotionReduce.key
                promotion.text = "-${promotionReduce.value?.displayWithCur}"
                promotionContainer.addView(item)
            }
        }
        total?.let {
            totalText.text = it.displayWithCur.toString()
        }

        //商品优惠券
        bindCoupon(checkoutInfo, checkoutInterface)
        bindPaymentTools(checkoutInfo, checkoutInterface, onCashbackSwitchChange)
        bindRebate(checkoutInfo)

        // VIP views start hidden on every bind and are shown again only for a discount value above
        // zero, so a recycled row never keeps an earlier discount.
        binding.tvVipDiscount.hide()
        binding.tvVipDiscountTitle.hide()
        binding.ivVipTag.hide()

        Glide.with(binding.ivVipTag).load(checkoutInfo.vipTagURL).into(binding.ivVipTag)
        checkoutInfo.priceInfo?.let { priceInfo ->
            priceInfo.vipDiscountFee?.let { vipDiscountFee ->
                if (vipDiscountFee.value > 0) {
                    binding.ivVipTag.show()
                    binding.tvVipDiscount.show()
                    binding.tvVipDiscountTitle.show()
                    binding.tvVipDiscount.text = "-${vipDiscountFee.displayWithCur}"
                }
            }
        }

        if (checkoutInfo.vipSaveTips.isNullOrEmpty()) {
            binding.clVipSaveTips.hide()
        } else {
            binding.clVipSaveTips.show()
            binding.tvVipSaveTips.text = checkoutInfo.vipSaveTips

            // The tip bounces five times and then hides itself, through the end listener on
            // `animator`.
            animator.start()
        }
    }

    @SuppressLint("SetTextI18n")
    fun applyBalanceAndVoucher(
        checkoutInfo: CheckoutInfo,
        balanceCheck: Boolean,
        voucherCheck: Boolean,
        checkoutInterface: CheckoutAdapter.Listener?
    ) {
        // The listener is told of the new switch pair before the texts change; with a null
        // listener only the texts are refreshed.
        checkoutInterface?.onPriceCheckChanged(balanceCheck, voucherCheck)
        updatePriceTexts(checkoutInfo, balanceCheck, voucherCheck)
    }

    @SuppressLint("SetTextI18n")
    fun updatePriceTexts(
        checkoutInfo: CheckoutInfo,
        balanceCheck: Boolean,
        voucherCheck: Boolean,
    ) {
        // Amounts are integers in minor units. Example: total 5000, voucher 1200, balance 8000,
        // both checked: voucher min(1200, 5000) = 1200, balance min(5000 − 1200, 8000) = 3800,
        // total 5000 − 3800 − 1200 = 0, shown as "0.00".
        var realVoucherPrice = 0L
        if (voucherCheck) {
            checkoutInfo.priceInfo?.voucher?.let {
                val total = checkoutInfo.priceInfo?.total?.value ?: 0L
                realVoucherPrice = min(it.value, total)
                binding.tvCashback.text = "-" + checkoutInfo.priceInfo!!.curFormatTemplate?.let { temp ->
                    val price = BigDecimal(realVoucherPrice).divide(BigDecimal(100)).setScale(2)
                        .toString()
                    temp.formatPrice(price)
                }
            }
        } else {
            // With the voucher off, the full voucher amount is still shown, but 0 is subtracted
            // from the total.
            binding.tvCashback.text = "-" + checkoutInfo.priceInfo?.voucher?.displayWithCur
        }

        var balance = 0L
        if (balanceCheck) {
            checkoutInfo.balancePayToolInfoItem?.balance?.let {
                val total = checkoutInfo.priceInfo?.total?.value ?: 0L
                // The balance covers only what the voucher leaves, so the voucher is always
                // applied first.
                balance = min(total - realVoucherPrice, it.value)
            }
            binding.tvBalance.text = "-" + checkoutInfo.priceInfo?.curFormatTemplate?.let { temp ->
                val price = BigDecimal(balance).divide(BigDecimal(100)).setScale(2).toString()
                temp.formatPrice(price)
            }
        } else {
            // With the balance off, the text shows the deduction the state object computes, while
            // the total still subtracts 0.
            binding.tvBalance.text = "-" + checkoutInfo.priceInfo?.curFormatTemplate?.let { temp ->
                val price =
                    BigDecimal(
                        balanceCalculation.computeBalanceDeduction(checkoutInfo)
                    ).divide(
                        BigDecimal(100)
                    ).setScale(2).toString()
                temp.formatPrice(price)
            }
        }

        checkoutInfo.priceInfo?.total?.let {
            // Dividing by 100 and setting scale 2 turns minor units into a two-decimal string,
            // e.g. 1234 → "12.34", before the currency template wraps it.
            val totalPrice = it.value - balance - realVoucherPrice
            val totalPriceDecimal = BigDecimal(totalPrice)
            binding.tvTotal.text = checkoutInfo.priceInfo!!.curFormatTemplate?.let { temp ->
                val str = totalPriceDecimal.divide(BigDecimal(100)).setScale(2).toString()
                temp.formatPrice(str)
            }
        }
    }


    fun bindPaymentTools(
        checkoutInfo: CheckoutInfo,
        checkoutInterface: CheckoutAdapter.Listener?,
        onCashbackSwitchChange: (checked: Boolean) -> Unit
    ) {
        with(binding) {
            // Both payment layouts are hidden first; each reappears only if its pay tool reports
            // `available`.
            layoutBalance.visibility = View.GONE
            layoutCashback.visibility = View.GONE

            val useBalance = checkoutInfo.balancePayToolInfoItem?.available ?: false
            val useCashback = checkoutInfo.voucherPayToolInfoItem?.available ?: false
            // Defaults are seeded from availability before any switch is read, so the
            // `isBalanceChecked` and `isVoucherChecked` calls below see initialised values.
            balanceCalculation.initDefaults(useBalance, useCashback)
            if (useBalance) {
                layoutBalance.visibility = View.VISIBLE
                // By the time a switch's click listener runs, the switch already holds its toggled
                // state, so `isChecked` names the new position.
                switchBalance.setOnClickListener {
                    if (switchBalance.isChecked) {
                        itemView.postTraceEvent("checkout_balance_openclick", "")
                    } else {
                        itemView.postTraceEvent("checkout_balance_closeclick", "")
                    }
                }
                // This listener is set before the switch is synced below, so a sync that flips the
                // switch also runs it.
                switchBalance.setOnCheckedChangeListener { _, check ->
                    Logger5.debug("CheckoutPriceViewHolder", "checkout banlance checked:$check")
                    if (check) {
                        tvBalance.setTextColor(ColorResolver.getColor(R.color.base_red))
                    } else {
                        tvBalance.setTextColor(ColorResolver.getColor(R.color.base_txt_grey_hint))
                    }

                    balanceCalculation.setBalanceChecked(check)
                    applyBalanceAndVoucher(
                        checkoutInfo,
                        check,
                        balanceCalculation.isVoucherChecked(),
                        checkoutInterface
                    )
                }
                // Exactly one price update happens here: changing `isChecked` fires the listener
                // above, and an unchanged switch needs the direct call instead.
                if (switchBalance.isChecked != balanceCalculation.isBalanceChecked()) {
                    switchBalance.isChecked = balanceCalculation.isBalanceChecked()
                } else {
                    applyBalanceAndVoucher(
                        checkoutInfo,
                        balanceCalculation.isBalanceChecked(),
                        balanceCalculation.isVoucherChecked(),
                        checkoutInterface
                    )
                }


                checkoutInfo.balancePayToolInfoItem?.balance?.let {
                    tvBalance.text = it.displayWithCur.toString()
                }
            } else {
                // An unavailable balance is forced off, and totals are recomputed without it.
                balanceCalculation.setBalanceChecked(false)
                applyBalanceAndVoucher(
                    checkoutInfo,
                    balanceCalculation.isBalanceChecked(),
                    balanceCalculation.isVoucherChecked(),
                    checkoutInterface
                )
            }
            // The info entry opens a dialog only when balance data exists; the row's context must
            // be an `AppCompatActivity` for the cast to succeed.
            balanceInfoEntry.setOnClickListener {
                checkoutInfo.balancePayToolInfoItem?.let {
                    BridgeRegistry.getInstance(BalanceVoucherService::class.java).showBalanceDialog(
                        itemView.context as AppCompatActivity, it
                    )
                }
            }


            if (useCashback) {
                layoutCashback.visibility = View.VISIBLE

                checkoutInfo.priceInfo?.voucher?.let {
                    tvCashback.text = it.displayWithCur.toString()
                }

                switchCashback.setOnClickListener {
                    if (switchCashback.isChecked) {
                        itemView.postTraceEvent("checkout_cashback_openclick", "")
                    } else {
                        itemView.postTraceEvent("checkout_cashback_closeclick", "")
                    }
                }
                // Beyond the balance switch's steps, this one also passes the new state to the
                // caller's `onCashbackSwitchChange`.
                switchCashback.setOnCheckedChangeListener { _, check ->
                    balanceCalculation.setVoucherChecked(check)
                    if (check) {
                        tvCashback.setTextColor(ColorResolver.getColor(R.color.base_red))
                    } else {
                        tvCashback.setTextColor(ColorResolver.getColor(R.color.base_txt_grey_hint))
                    }
                    onCashbackSwitchChange(check)
                    applyBalanceAndVoucher(
                        checkoutInfo,
                        balanceCalculation.isBalanceChecked(),
                        check,
                        checkoutInterface
                    )
                }
                // Same sync rule as the balance switch: one update, either through the listener or
                // directly.
                if (switchCashback.isChecked != balanceCalculation.isVoucherChecked()) {
                    switchCashback.isChecked = balanceCalculation.isVoucherChecked()
                } else {
                    applyBalanceAndVoucher(
                        checkoutInfo,
                        balanceCalculation.isBalanceChecked(),
                        balanceCalculation.isVoucherChecked(),
                        checkoutInterface
                    )
                }
            } else {
                // An unavailable voucher is forced off, and totals are recomputed without it.
                balanceCalculation.setVoucherChecked(false)
                applyBalanceAndVoucher(
                    checkoutInfo,
                    balanceCalculation.isBalanceChecked(),
                    balanceCalculation.isVoucherChecked(),
                    checkoutInterface
                )
                binding.layoutCashback.visibility = View.GONE
            }
            cashbackInfoEntry.setOnClickListener {
                checkoutInfo.voucherPayToolInfoItem?.let {
                    BridgeRegistry.getInstance(BalanceVoucherService::class.java).showPayToolDialog(
                        itemView.context as AppCompatActivity, it
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindCoupon(
        checkoutInfo: CheckoutInfo,
        checkoutInterface: CheckoutAdapter.Listener?,
    ) {
        // The click listener gets the `checkoutInfo` of the latest bind, since each bind replaces
        // it.
        binding.tvCoupon.setOnClickListener {
            checkoutInterface?.onCouponClick(checkoutInfo)
        }
        if (checkoutInfo.defaultCoupon != null) {
            binding.tvCoupon.setTextColor(ContextCompat.getColor(itemView.context, R.color.f_red))
            checkoutInfo.defaultCoupon.amount?.let {
                binding.tvCoupon.text = "-${it.displayWithCur}"
            }
        } else {
            // With no default coupon, the text tells apart a user who removed a coupon (coupons
            // still offered) from one who has none.
            if (viewModel.userCancelCoupon) {
                binding.tvCoupon.text = itemView.context.resources.getString(
                    R.string.coupon_available
                )
                binding.tvCoupon.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.f_yellow_dark)
                )
            } else {
                binding.tvCoupon.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.base_txt_grey_hint)
                )
                binding.tvCoupon.text = ColorResolver.getString(R.string.no_coupons_available)
            }
        }
    }

    fun bindRebate(checkoutInfo: CheckoutInfo) {
        // The rebate group starts hidden and is shown only when the filled-in text is non-empty.
        binding.groupRebate.hide()
        val rebateInfo = checkoutInfo.rebateInfo
        if (rebateInfo == null) {
            return
        }
        // The literal placeholder `${strong}` is replaced with the highlight text, and only the
        // first match of that text is then coloured red.
        val str = rebateInfo.info?.replace("\${strong}", rebateInfo.strong ?: "")
        val builder = SpannableStringBuilder()
        if (!TextUtils.isEmpty(str)) {
            builder.append(str)
            val strongStr = rebateInfo.strong ?: ""
            val startIndex = builder.indexOf(strongStr)
            if (startIndex >= 0) {
                val colorSpan =
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.f_red))
                builder.setSpan(
                    colorSpan, startIndex,
                    startIndex + (rebateInfo.strong?.length ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvRebate.text = builder
            binding.groupRebate.show()
        }
    }

    /**
     * Created once per holder on first use: each cycle lifts the tip 6dp and back over one second,
     * with 4 repeats after the first run. When it ends, the whole tip container is hidden.
     */
    val animator by lazy {
        ValueAnimator.ofFloat(0f, 6F.dpToPx().toFloat(), 0f).apply {
            duration = 1000
            repeatCount = 4
            addUpdateListener {
                binding.tvVipSaveTips.translationY = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    binding.clVipSaveTips.hide()
                }
            })
        }
    }

    /**
     * The factory always builds a fresh `OrderCheckoutVM` with no arguments.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory3 {
            OrderCheckoutVM()
        }
    }
}
