/*
 * Renders the checkout list, picking one section per row by its type code: address or add-address
 * prompt, coupon, balance, voucher and promotion-code controls, price summary, package header,
 * cart line, package footer and rebate text. The coupon-balance and price-summary holders are
 * cached so they can reach each other. A switch toggle stores its choice in selectionState. On the
 * next idle pass of the main looper, updatePriceCheckState informs the listener and
 * PayPriceHolder.updateDeductions, which recomputes the deductions and pushes them back through
 * CouponBalanceHolder.updateAmountTexts. A voucher toggle also rebinds the package footers by
 * payload. Amounts are Long minor units divided by 100 before formatting.
 */
package unnamed

import com.kyleduo.switchbutton.SwitchButton

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.eventcenter.exposure.utils.ExposureUtil
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.LastMileOption
import com.fd.mod.trade.model.pay.PackageInfo
import com.fd.mod.trade.model.pay.PackageItem
import com.fd.mod.trade.model.pay.PromotionCode
import com.fd.mod.trade.utils.PayUtils
import com.fd.mod.trade.viewmodels.CheckoutViewModel
import com.fd.mod.trade.views.AutoScrollTextLayout
import com.brimeto.android.model.CommonItem
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.view.Toaster
import com.brimeto.base.utils.appendWithSpans
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonObject
import java.math.BigDecimal
import kotlin.math.min
import unnamed.CheckoutAdapter.Listener
import unnamed.CheckoutAdapter.PriceSelectionState

/**
 * Adapter for the checkout page: address, coupon and balance, price summary and package items.
 */
class CheckoutAdapter2(context: Context, val layoutManager: GridLayoutManager) :
    BaseDataAdapter<List<CommonItem>>(context, ArrayList()) {

    /**
     * Scoped to the hosting activity, so the adapter shares checkoutInfo and coupon state with the
     * screen. The context must be a FragmentActivity, or this cast throws while the adapter is
     * being built.
     */
    private val viewModel: CheckoutViewModel =
        ViewModelProviders.of(context as FragmentActivity).get(CheckoutViewModel::class.java)
    /**
     * Filled by onCreateViewHolder the first time a price-summary row is created. Until then,
     * updatePriceCheckState only reaches the listener, because the safe call skips the deduction
     * update.
     */
    private var payPriceHolder: PayPriceHolder? = null
    /**
     * Cached so that PayPriceHolder.updateDeductions can push the computed voucher and balance
     * amounts into the switch rows. It stays null until a coupon-balance row has been created.
     */
    private var couponBalanceHolder: CouponBalanceHolder? = null
    /**
     * One builder shared by PackageCartHolder, PayPriceHolder and RebateHolder. Each of them
     * clears it before appending, so text from a previous bind does not carry over.
     */
    private val spannableBuilder = SpannableStringBuilder()

    var listener: Listener? = null

    /**
     * Holds the balanceChecked and voucherChecked flags. The coupon-balance switches write them,
     * and updatePriceCheckState and the package footers read them, so all of these see one choice.
     */
    private val selectionState = PriceSelectionState()
    /**
     * Maps a package key, the PackageInfo hashCode, to 1 when the footer details are expanded and
     * 0 when they are collapsed. SparseIntArray.get returns 0 for a key that is absent, so a
     * package seen for the first time starts collapsed.
     */
    private val foldStates = SparseIntArray()

    @SuppressLint("SetTextI18n")
    fun updatePriceCheckState(balanceCheck: Boolean, voucherCheck: Boolean) {
        listener?.onPriceCheckChanged(balanceCheck, voucherCheck)
        payPriceHolder?.updateDeductions(balanceCheck, voucherCheck)
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].type

    /**
     * Each type code from getItemViewType picks a layout and holder. For the coupon-balance and
     * price-summary types, the cached instance is returned once it exists, so a second request
     * yields the same holder object. Unknown types fall through to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataAdapter.BaseViewHolder2 = when (viewType) {
        TYPE_ADDRESS -> AddressHolder(
            inflater.inflate(TradeResIds.LayoutRes.item_checkout_address, parent, false)
        )
        TYPE_EMPTY_ADDRESS -> EmptyAddressHolder(
            inflater.inflate(TradeResIds.LayoutRes.item_check_empty_address, parent, false)
        )
        TYPE_COUPON_BALANCE -> couponBalanceHolder ?: CouponBalanceHolder(
            inflater.inflate(TradeResIds.LayoutRes.item_coupon_balance, parent, false)
        ).also { couponBalanceHolder = it }
        TYPE_PAY_PRICE -> payPriceHolder ?: PayPriceHolder(
            inflater.inflate(TradeResIds.LayoutRes.item_checkout_pay_price, parent, false)
        ).also { payPriceHolder = it }
        TYPE_MULTIPLE_PACKAGE -> MultiPackageHolder(
            inflater.inflate(TradeResIds.LayoutRes.item_checkout_multiple_package, parent, false)
        )
        TYPE_PACKAGE_HEADER -> PackageHeaderHolder(
            inflater.inflate(TradeResIds.LayoutRes.item_checkout_package_header, parent, false)
        )
        TYPE_PACKAGE_CART -> PackageCartHolder(
            inflater.inflate(TradeResIds.LayoutRes.item_checkout_package_cart, parent, false)
        )
        TYPE_PACKAGE_FOOTER -> PackageFooterHolder(
            inflater.inflate(TradeResIds.LayoutRes.item_checkout_package_footer, parent, false)
        )
        TYPE_REBATE -> RebateHolder(
            inflater.inflate(TradeResIds.LayoutRes.item_checkout_rebate, parent, false)
        )
        else -> super.onCreateViewHolder(parent, viewType)
    }

    /**
     * An empty payload list means a full bind through the base class. Otherwise the first payload
     * is read as an Int type code. Only TYPE_PACKAGE_FOOTER is acted on, and only when the holder
     * is a footer. Every other holder that receives a payload is left as it is, with no rebind.
     */
    override fun onBindViewHolder(holder: BaseDataAdapter.BaseViewHolder2, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        when ((payloads[0] as Int)) {
            TYPE_PACKAGE_FOOTER -> if (holder is PackageFooterHolder) {
                holder.bind(position)
            }
        }
    }

    /**
     * Marks every position as changed and passes the type code as the payload. Through
     * onBindViewHolder, only footer holders actually rebind. For example,
     * refreshItemsOfType(TYPE_PACKAGE_FOOTER) updates the footer totals and leaves the cart lines
     * and the address row untouched.
     */
    private fun refreshItemsOfType(viewHolderType: Int) {
        notifyItemRangeChanged(0, itemCount, viewHolderType)
    }

    /**
     * Counts the package header rows. Two or more headers make every footer show its detail group
     * and hide its divider.
     */
    fun hasMultiplePackages(): Boolean = data.count { it.type == TYPE_PACKAGE_HEADER } > 1

    /**
     * Shows the chosen delivery address with a region flag, the name and phone, an optional
     * easy-check message and one notice line above it.
     */
    inner class AddressHolder(itemView: View) :
        BaseDataAdapter.BindingViewHolder<BaseAddressBinding>(itemView) {

        private val scrollNotice: AutoScrollTextLayout = binding.noticeScrollText
        private val addressRow: View = binding.noticeLayout
        private val addressText: TextView = binding.tvAddress
        private val locationNotice: TextView = binding.tvLocationNotice
        private val nameText: TextView = binding.tvName
        private val phoneText: TextView = binding.tvPhone
        private val easyCheckText: TextView = binding.tvEasyCheck

        private fun onAddressClick(address: Address, view: View) {
            listener?.onAddressSelect(address)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // The row object must be a CheckoutInfo whose address is present, because the next
            // line asserts non-null.
            val info = data[position].`object` as CheckoutInfo
            val address = info.address!!
            var list: List<JSONObject>?

            locationNotice.visibility = View.GONE
            var hasLocationNotice = false
            if (info.locationLimitNotice != null) {
                // The notice id is turned into a string to look up entries in zebraIdKeyDataMap.
                // Only the "text" field of the first entry is used.
                list = info.zebraIdKeyDataMap?.get(info.locationLimitNotice.toString())
                val ln = list?.firstOrNull()?.getString("text")
                if (!TextUtils.isEmpty(ln)) {
                    locationNotice.visibility = View.VISIBLE
                    locationNotice.text = ln
                    hasLocationNotice = true
                }
            }

            addressRow.visibility = View.GONE
            // A location-limit notice takes priority. The scrolling notice is shown only when no
            // location notice was displayed, so at most one of the two is visible.
            if (!hasLocationNotice && info.scrollNotice != null) {
                list = info.zebraIdKeyDataMap?.get(info.scrollNotice.toString())
                if (list != null && list.isNotEmpty()) {
                    val text = list[0]["text"]?.toString() ?: ""
                    if (!TextUtils.isEmpty(text)) {
                        addressRow.visibility = View.VISIBLE
                        // The row's background must be a GradientDrawable. Its fill comes from the
                        // entry's backgroundColor, and ColorResolver is given a fallback color
                        // string to use in its place.
                        val background = addressRow.background as GradientDrawable
                        background.setColor(
                            ColorResolver.resolve(list[0]["backgroundColor"].toString(), "#FFF8DE")
                        )
                        addressRow.background = background
                        scrollNotice.setText2(text)
                        scrollNotice.startScrolling()
                    }
                }
            }

            // The easy-check message is shown only when easyCheck is false.
            if (address.easyCheck) {
                easyCheckText.visibility = View.GONE
            } else {
                easyCheckText.visibility = View.VISIBLE
                easyCheckText.text = address.easyCheckMsg
            }
            // The name is shown as the last name, a space, then the first name.
            nameText.text = address.lastname + " " + address.firstname

            // region flag image, then the formatted address
            addressText.text = SpanImageUtils.appendImage(
                SpannableStringBuilder(), addressText, DensityUtils2.dp(16.0f), DensityUtils2.dp(12.0f), address.regionFlagUrl
            ).appendWithSpans(" ").appendWithSpans(address.formattedStr)

            phoneText.text = address.callingCode + address.phone
            // The click is handed to the listener with the bound address, so the screen can open
            // address selection starting from this address.
            itemView.setOnClickListener { onAddressClick(address, it) }
        }

        /**
         * Stops the marquee when the view is recycled, so scrolling that was started in bind does
         * not keep running for a row that is off screen.
         */
        override fun onRecycle() {
            super.onRecycle()
            scrollNotice.stopScrolling()
        }
    }

    /**
     * Shown when no address exists. Tapping it asks the listener to select an address, passing
     * null.
     */
    inner class EmptyAddressHolder(itemView: View) :
        BaseDataAdapter.BindingViewHolder<ItemCheckEmptyAddressBinding>(itemView) {

        /**
         * Per holder instance, not per screen. The address error dialog is shown on the first bind
         * of this holder, and a newly created holder would show it again.
         */
        var firstBind = true
        private fun onEmptyAddressClick(view: View) {
            listener?.onAddressSelect(null)
        }

        override fun bind(position: Int) {
            val info = data[position].`object` as CheckoutInfo
            binding.noticeLayout.visibility = View.GONE
            // Same notice lookup and background tinting as in AddressHolder, but there is no
            // location notice that could take priority over it.
            if (info.scrollNotice != null) {
                val list = info.zebraIdKeyDataMap?.get(info.scrollNotice.toString())
                if (list != null && list.isNotEmpty()) {
                    val text = list[0]["text"]?.toString() ?: ""
                    if (!TextUtils.isEmpty(text)) {
                        binding.noticeLayout.visibility = View.VISIBLE
                        val background = binding.noticeLayout.background as GradientDrawable
                        background.setColor(
                            ColorResolver.resolve(list[0]["backgroundColor"].toString(), "#FFF8DE")
                        )
                        binding.noticeLayout.background = background
                        binding.noticeScrollText.setText2(text)
                        binding.noticeScrollText.startScrolling()
                    }
                }
            }
            if (firstBind) {
                firstBind = false
                BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
                    .showAddressError(
                        true, context as Activity, true,
                        addressError = info.checkoutAddressError, fromCheckout = true
                    )
            }
            // The listener is reset on every bind. onEmptyAddressClick passes null to the
            // listener, which marks a new address rather than an existing one.
            binding.addAddressLayout.setOnClickListener { onEmptyAddressClick(it) }
        }

        override fun onRecycle() {
            super.onRecycle()
            binding.noticeScrollText.stopScrolling()
        }
    }

    /**
     * Created once and cached by the adapter. It holds the coupon entry, the balance and voucher
     * switches and the promotion-code input with its chip list.
     */
    inner class CouponBalanceHolder(itemView: View) :
        BaseDataAdapter.BindingViewHolder<ItemCouponBalanceBinding>(itemView) {

        private val couponRow: View = binding.couponLayout
        private val couponText: TextView = binding.tvCoupon
        private val balanceSection: ConstraintLayout = binding.balanceLayout
        private val balanceSwitch: SwitchButton = binding.balanceSwitch
        private val balanceInfoIcon: ImageView = binding.ivBalanceInfo
        private val balanceAmountText: TextView = binding.tvBalanceAmount
        private val promoCodeAdapter: PromotionCodeAdapter = PromotionCodeAdapter(context!!)
        /**
         * Set when the apply button is tapped and cleared on the next bind with a promotion-code
         * input, so the verify event is logged once per submitted code.
         */
        var promoPending = false

        /**
         * The footers read voucherChecked, so they are refreshed at once. The price recomputation
         * is queued as an idle handler that returns false, so it runs a single time after the
         * current message work has finished.
         */
        private fun onVoucherSwitched(button: CompoundButton, z: Boolean) {
            selectionState.voucherChecked = z
            refreshItemsOfType(TYPE_PACKAGE_FOOTER)
            Looper.myQueue().addIdleHandler { refreshVoucherIdle(z) }
        }

        /**
         * Only the flag and the deferred price update are needed here. The footer totals depend
         * only on voucherChecked, so no footer refresh is sent.
         */
        private fun onBalanceSwitched(button: CompoundButton, z: Boolean) {
            AppLogger.log("checkout banlance checked:$z")
            selectionState.balanceChecked = z
            Looper.myQueue().addIdleHandler { refreshBalanceIdle(z) }
        }

        private fun trackBalanceToggle(view: View) {
            // Checked state is read at click time. The tracking event therefore names the state
            // the switch was toggled into.
            if (binding.balanceSwitch.isChecked) {
                ViewExt.postTraceEvent(itemView, "checkout_balance_openclick", "")
            } else {
                ViewExt.postTraceEvent(itemView, "checkout_balance_closeclick", "")
            }
        }

        private fun trackVoucherToggle(view: View) {
            if (binding.voucherSwitch.isChecked) {
                ViewExt.postTraceEvent(itemView, "checkout_cashback_openclick", "")
            } else {
                ViewExt.postTraceEvent(itemView, "checkout_cashback_closeclick", "")
            }
        }

        /**
         * Uses the balance value captured at toggle time, together with the current voucher flag.
         * Returning false removes the idle handler after one run.
         */
        private fun refreshBalanceIdle(z: Boolean): Boolean {
            updatePriceCheckState(z, selectionState.voucherChecked)
            return false
        }

        private fun refreshVoucherIdle(z: Boolean): Boolean {
            updatePriceCheckState(selectionState.balanceChecked, z)
            return false
        }

        /**
         * Queued from bind when the switch view disagrees with selectionState. It brings the view
         * back to the stored choice on the next idle pass.
         */
        private fun restoreBalanceSwitch(): Boolean {
            balanceSwitch.isChecked = selectionState.balanceChecked
            return false
        }

        private fun restoreVoucherSwitch(): Boolean {
            binding.voucherSwitch.isChecked = selectionState.voucherChecked
            return false
        }

        /**
         * Queued from bind when the switch already matches, so the price summary still gets
         * recomputed for the freshly bound data.
         */
        private fun syncBalanceState(): Boolean {
            updatePriceCheckState(selectionState.balanceChecked, selectionState.voucherChecked)
            return false
        }

        private fun syncVoucherState(): Boolean {
            updatePriceCheckState(selectionState.balanceChecked, selectionState.voucherChecked)
            return false
        }

        /**
         * The clear icon follows isBlank, while the apply button follows isEmpty. For example,
         * input of two spaces hides the clear icon and still enables apply.
         */
        private fun onPromoInputChanged(editable: Editable?) {
            binding.ivClearPromoCode.visibility = if (editable == null || editable.isBlank()) android.view.View.GONE else android.view.View.VISIBLE
            binding.tvApplyPromoCode.isEnabled = !(editable == null || editable.isEmpty())
        }

        /**
         * Logs only when focus is gained. Losing focus sends nothing.
         */
        private fun trackPromoFocus(view: View, z: Boolean) {
            if (z) {
                EventCenter.getInstance().addEvent(itemView as? ActivityAware, "checkout_promo_code_Inputbox_clicked")
            }
        }

        private fun clearPromoInput(view: View) {
            binding.etPromoCode.setText("")
        }

        /**
         * Set as the adapter's code-removed callback. It reapplies with no new code and the usable
         * codes from the list the adapter passes in.
         */
        private fun onPromoCodeVerified(code: PromotionCode, list: List<PromotionCode>) {
            listener?.onPromoCodeApply(null, list.filter { it.usable }.map { it.code })
        }

        /**
         * Sends the typed code together with the usable codes already listed. It then sets
         * promoPending so the next bind logs whether the code was accepted, and empties the input.
         */
        private fun onPromoApplyClick(view: View) {
            listener?.onPromoCodeApply(
                binding.etPromoCode.text.toString(),
                promoCodeAdapter.getPromotionCodes().filter { it.usable }.map { it.code }
            )
            promoPending = true
            binding.etPromoCode.setText("")
        }

        private fun onCouponRowClick(info: CheckoutInfo, view: View) {
            listener?.onCouponClick(info)
        }

        /**
         * Does nothing when the checkout has no balance pay-tool item.
         */
        private fun openBalanceDetails(info: CheckoutInfo, view: View) {
            info.balancePayToolInfoItem?.let {
                BridgeRegistry.getInstance(BalanceVoucherService::class.java)
                    .showBalanceDialog(itemView.context as AppCompatActivity, it)
            }
        }

        private fun openVoucherDetails(info: CheckoutInfo, view: View) {
            info.voucherPayToolInfoItem?.let {
                BridgeRegistry.getInstance(BalanceVoucherService::class.java)
                    .showPayToolDialog(context as AppCompatActivity, it)
            }
        }

        /**
         * Called by PayPriceHolder.updateDeductions with the amounts actually deducted, in minor
         * units. When a switch is checked, its row shows the deducted amount. For example, 1234
         * becomes 12.34 and then the text "12.34" before templating, and 500 becomes "5.00". When
         * unchecked, the balance row shows computeBalanceDeduction for this checkout, and the
         * voucher row shows the voucher's own display text.
         */
        fun updateAmountTexts(checkoutInfo: CheckoutInfo?, useVoucher: Long, useBalance: Long) {
            checkoutInfo ?: return
            if (binding.balanceSwitch.isChecked) {
                binding.tvBalanceAmount.text = checkoutInfo.priceInfo?.curFormatTemplate?.formatPrice(
                    BigDecimal(useBalance).divide(BigDecimal(100)).setScale(2).toString()
                )
            } else {
                binding.tvBalanceAmount.text = checkoutInfo.priceInfo?.curFormatTemplate?.formatPrice(
                    BigDecimal(selectionState.computeBalanceDeduction(checkoutInfo))
                        .divide(BigDecimal(100)).setScale(2).toString()
                )
            }
            if (binding.voucherSwitch.isChecked) {
                binding.tvVoucherAmount.text = checkoutInfo.priceInfo?.curFormatTemplate?.formatPrice(
                    BigDecimal(useVoucher).divide(BigDecimal(100)).setScale(2).toString()
                )
            } else {
                binding.tvVoucherAmount.text = checkoutInfo.priceInfo?.voucher?.displayWithCur
            }
        }

        /**
         * The switch listeners are replaced on every bind, so only the latest info is used by the
         * click and change callbacks.
         */
        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            balanceSection.visibility = View.GONE
            val info = data[position].`object` as CheckoutInfo
            couponText.setOnClickListener { onCouponRowClick(info, it) }
            // Three cases. An applied default coupon shows its saving in gray. Otherwise, an
            // available coupon shows a prompt in dark yellow. Failing both, a gray prompt is
            // shown, and its wording depends on whether the promotion-code input is shown.
            if (info.defaultCoupon != null) {
                couponText.setTextColor(ContextColorCompat.getColor(context, TradeResIds.ColorRes.f_gray))
                info.defaultCoupon?.amount?.let {
                    couponText.text = context.resources.getString(
                        TradeResIds.StringRes.coupon_save, it.displayWithCur.toString()
                    )
                }
            } else if (viewModel.hasAvailableCoupon()) {
                couponText.text = context.resources.getString(TradeResIds.StringRes.coupon_available)
                couponText.setTextColor(ContextColorCompat.getColor(context, TradeResIds.ColorRes.f_yellow_dark))
            } else {
                couponText.setTextColor(ContextColorCompat.getColor(context, TradeResIds.ColorRes.f_gray_mid))
                couponText.text = if (info.showPromotionCodeInput) {
                    context.resources.getString(TradeResIds.StringRes.select_a_coupon)
                } else {
                    context.resources.getString(TradeResIds.StringRes.checkout_enter_coupon_code)
                }
            }

            // A missing pay-tool item counts as unavailable.
            val balanceAvailable: Boolean = info.balancePayToolInfoItem?.available ?: false
            val voucherAvailable: Boolean = info.voucherPayToolInfoItem?.available ?: false
            selectionState.initDefaults(balanceAvailable, voucherAvailable)

            if (balanceAvailable) {
                balanceSwitch.setOnClickListener { trackBalanceToggle(it) }
                balanceSwitch.setOnCheckedChangeListener { b, c -> onBalanceSwitched(b, c) }
                // The change is deferred to an idle handler rather than done during bind. Either
                // branch leads to a price recomputation once the current pass is finished.
                if (balanceSwitch.isChecked != selectionState.balanceChecked) {
                    Looper.myQueue().addIdleHandler { restoreBalanceSwitch() }
                } else {
                    Looper.myQueue().addIdleHandler { syncBalanceState() }
                }
                balanceSection.visibility = View.VISIBLE
                info.balancePayToolInfoItem?.balance?.let {
                    balanceAmountText.text = it.displayWithCur.toString()
                }
            } else {
                // An unavailable balance is forced off, and the price summary is updated at once
                // instead of waiting for an idle pass.
                selectionState.balanceChecked = false
                updatePriceCheckState(selectionState.balanceChecked, selectionState.voucherChecked)
            }
            balanceInfoIcon.setOnClickListener { openBalanceDetails(info, it) }

            if (voucherAvailable) {
                binding.voucherLayout.visibility = View.VISIBLE
                info.priceInfo?.voucher?.let {
                    binding.tvVoucherAmount.text = it.displayWithCur.toString()
                }
                binding.voucherSwitch.setOnClickListener { trackVoucherToggle(it) }
                binding.voucherSwitch.setOnCheckedChangeListener { b, c -> onVoucherSwitched(b, c) }
                if (binding.voucherSwitch.isChecked != selectionState.voucherChecked) {
                    Looper.myQueue().addIdleHandler { restoreVoucherSwitch() }
                } else {
                    Looper.myQueue().addIdleHandler { syncVoucherState() }
                }
            } else {
                // Same as for the balance: an unavailable voucher is forced off, updated at once,
                // and its row is hidden.
                selectionState.voucherChecked = false
                updatePriceCheckState(selectionState.balanceChecked, selectionState.voucherChecked)
                binding.voucherLayout.visibility = View.GONE
            }
            binding.voucherInfo.setOnClickListener { openVoucherDetails(info, it) }

            if (info.showPromotionCodeInput) {
                binding.promoCodeLayout.visibility = View.VISIBLE
                // A null text counts as blank and empty, which hides the clear icon and disables
                // apply. This matches onPromoInputChanged, so the state is right before any
                // typing.
                binding.ivClearPromoCode.visibility = if (binding.etPromoCode.text?.isBlank() != false) View.GONE else View.VISIBLE
                binding.tvApplyPromoCode.isEnabled = !(binding.etPromoCode.text?.isEmpty() != false)
                ViewExt.afterTextChanged(binding.etPromoCode) { onPromoInputChanged(it) }
                binding.etPromoCode.setOnFocusChangeListener { v, z -> trackPromoFocus(v, z) }
                binding.ivClearPromoCode.setOnClickListener { clearPromoInput(it) }

                // The chips list codes that are both usable and flagged hover. The code marked
                // current is the one whose result is reported below.
                val hoverCodes = info.promotionCodeCheckResultList?.filter { it.usable && it.hover }
                val selected = info.promotionCodeCheckResultList?.firstOrNull { it.current }
                // report the result of the code the user just submitted
                if (promoPending) {
                    promoPending = false
                    val json = JsonObject()
                    // The success flag is null when no code is marked current.
                    json.addProperty("success", selected?.usable)
                    EventCenter.getInstance().logEvent(context as? ActivityAware, "checkout_promo_code_verify_clicked", json.toString())
                }

                // An accepted code shows its mark as a toast and hides the error line. A rejected
                // code with a non-empty mark shows that mark as the error. With no mark, the error
                // line is hidden.
                if (selected != null && selected.usable) {
                    Toaster.show(selected.promotionMark)
                    binding.tvPromoCodeError.visibility = View.GONE
                } else if (!selected?.promotionMark.isNullOrEmpty()) {
                    binding.tvPromoCodeError.visibility = View.VISIBLE
                    binding.tvPromoCodeError.text = selected?.promotionMark
                } else {
                    binding.tvPromoCodeError.visibility = View.GONE
                }

                if (hoverCodes.isNullOrEmpty()) {
                    binding.promoCodeListTitle.visibility = View.GONE
                    binding.rvPromoCodes.visibility = View.GONE
                } else {
                    binding.promoCodeListTitle.visibility = View.VISIBLE
                    binding.rvPromoCodes.visibility = View.VISIBLE
                }

                promoCodeAdapter.setOnCodeRemovedListener { code, list -> onPromoCodeVerified(code, list) }
                // The adapter's own list is cleared and refilled in place, then the whole adapter
                // is notified. A null hover list leaves the chips empty.
                val promotions = promoCodeAdapter.getPromotionCodes()
                promotions.clear()
                if (hoverCodes != null) {
                    promotions.addAll(hoverCodes)
                }
                promoCodeAdapter.notifyDataSetChanged()
                binding.tvApplyPromoCode.setOnClickListener { onPromoApplyClick(it) }
            } else {
                binding.promoCodeLayout.visibility = View.GONE
            }
        }

        /**
         * Runs once per holder. The chips wrap into rows that start at the leading edge, and the
         * code input and the two amount texts are registered for automatic exposure events.
         */
        init {
            binding.rvPromoCodes.overScrollMode = View.OVER_SCROLL_NEVER
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.justifyContent = JustifyContent.FLEX_START
            binding.rvPromoCodes.addItemDecoration(GridSpacingDecoration())
            binding.rvPromoCodes.layoutManager = layoutManager
            binding.rvPromoCodes.adapter = promoCodeAdapter
            val exposureUtil = ExposureUtil
            exposureUtil.setViewAutoExposure(binding.etPromoCode, ExposureData("checkout_promo_code_inputbox_showed"))
            exposureUtil.setViewAutoExposure(binding.tvVoucherAmount, ExposureData("checkout_cashback_exposure", ""))
            exposureUtil.setViewAutoExposure(binding.tvBalanceAmount, ExposureData("checkout_balance_exposure", ""))
        }

        /** Spacing between promotion code chips, mirrored for right-to-left layouts. */
        inner class GridSpacingDecoration : RecyclerView.ItemDecoration() {
            /**
             * Sets left, top, right and bottom through Rect.set. In right-to-left layouts, each
             * chip gets 8dp on its left; otherwise it gets 8dp on its right. Both directions add
             * 8dp below, to space the wrapped rows.
             */
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (AppContext.isRtl(context)) {
                    outRect[DensityUtils2.dp(8.0f) / 1, 0, 0] = DensityUtils2.dp(8.0f) / 1
                } else {
                    outRect[0, 0, DensityUtils2.dp(8.0f) / 1] = DensityUtils2.dp(8.0f) / 1
                }
            }
        }
    }

    /**
     * Shows the help icon for checkouts that are split into several packages.
     */
    inner class MultiPackageHolder(itemView: View) :
        BaseDataAdapter.BindingViewHolder<ItemCheckoutMultiplePackageBinding>(itemView) {

        private val helpIcon: ImageView = binding.ivHelp

        private fun onHelpClick(info: CheckoutInfo, view: View) {
            val fragmentManager = (context as FragmentActivity).supportFragmentManager
            val tag = "IntroDialog"
            // A dialog that is already showing under this tag stops a second one from opening when
            // the icon is tapped again.
            if (fragmentManager.findFragmentByTag(tag) != null) return
            IntroDialogFragment.newInstance(info.multiPackageHelpText, false)
                .show(fragmentManager, tag)
        }

        override fun bind(position: Int) {
            val info = data[position].`object` as CheckoutInfo
            helpIcon.setOnClickListener { onHelpClick(info, it) }
        }
    }

    /**
     * One product line within a package: image, title, attributes, quantity, price, buy-limit
     * notice and promotion or gift tags.
     */
    inner class PackageCartHolder(itemView: View) :
        BaseDataAdapter.BindingViewHolder<ItemCheckoutPackageCartBinding>(itemView) {

        private val productImage: ImageView = binding.ivProduct
        private val titleText: TextView = binding.tvTitle
        private val attributesText: TextView = binding.tvAttributes
        private val quantityText: TextView = binding.tvQuantity
        private val priceText: TextView = binding.tvPrice
        private val buyLimitText: TextView = binding.tvBuyLimit
        private val buyLimitTag: View = binding.buyLimitTag
        private val discountText: TextView = binding.tvDiscount
        private val giftContainer: LinearLayout = binding.giftTagContainer
        private val tagContainer: LinearLayout = binding.promotionTagContainer

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val item = data[position].`object` as PackageItem
            ImageLoader2.loadImageWithDefaultPhoto(context, item.image, productImage)
            titleText.text = item.title
            spannableBuilder.clear()
            // Attribute values are joined with a comma and no spaces. For example, Red and XL give
            // "Red,XL".
            item.attributes.forEachIndexed { idx, attr ->
                if (idx > 0) spannableBuilder.append(",")
                spannableBuilder.append(attr.value)
            }
            attributesText.text = spannableBuilder
            quantityText.text = "x" + item.num

            // A buy-limited item swaps its attributes, price and quantity for the limit notice.
            // Every view is set in both branches, so a recycled view cannot keep the other state.
            if (item.buyLimit == true) {
                buyLimitText.visibility = View.VISIBLE
                buyLimitTag.visibility = View.VISIBLE
                attributesText.visibility = View.GONE
                buyLimitText.text = item.buyLimitNotice.toString()
                priceText.visibility = View.GONE
                quantityText.visibility = View.GONE
            } else {
                attributesText.visibility = View.VISIBLE
                buyLimitTag.visibility = View.GONE
                buyLimitText.visibility = View.GONE
                priceText.visibility = View.VISIBLE
                quantityText.visibility = View.VISIBLE
            }

            // Both tag containers are emptied and hidden first, so tags from a previously bound
            // item never remain.
            giftContainer.visibility = View.GONE
            tagContainer.visibility = View.GONE
            tagContainer.removeAllViews()
            giftContainer.removeAllViews()
            val tags = item.promotionTags
            if (tags != null) {
                viewModel.checkoutInfo?.let { checkoutInfo ->
                    tags.forEach { tagId ->
                        val jsonList = checkoutInfo.zebraIdKeyDataMap?.get(tagId.toLong().toString())
                        if (jsonList != null && jsonList.isNotEmpty()) {
                            // Gift items show only the giftTag image, at a fixed 26 by 14 dp.
                            // Other items prefer the tag view built by PayUtils and fall back to
                            // an image from the tag URL.
                            if (item.type == "GIFT") {
                                val giftUrl = jsonList[0].getString("giftTag")
                                if (!TextUtils.isEmpty(giftUrl)) {
                                    val imageView = ImageView(context)
                                    val lp = ViewGroup.MarginLayoutParams(
                                        DensityUtils2.dp(26.0f),
                                        DensityUtils2.dp(14.0f)
                                    )
                                    giftContainer.addView(imageView, lp)
                                    ImageLoader2.loadImageSimple(context, giftUrl, imageView)
                                }
                            } else {
                                val tagObj = jsonList[0].getJSONObject("tagDTO")
                                if (tagObj != null) {
                                    val view = PayUtils.createTagView(tagObj, inflater, tagContainer)
                                    if (view != null) {
                                        tagContainer.addView(view, view.layoutParams as ViewGroup.MarginLayoutParams)
                                    } else {
                                        val tagUrl = tagObj.getString("tag")
                                        if (!TextUtils.isEmpty(tagUrl)) {
                                            val iv = inflater.inflate(TradeResIds.LayoutRes.view_activity_tag_img, tagContainer, false) as ImageView
                                            iv.layoutParams = iv.layoutParams as ViewGroup.MarginLayoutParams
                                            tagContainer.addView(iv)
                                            ImageLoader2.loadImageSimple(context, tagUrl, iv)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Set only when promotionTags is present. With no tags, both containers stay
                // hidden from the reset above.
                giftContainer.visibility = if (giftContainer.childCount > 0) View.VISIBLE else View.GONE
                tagContainer.visibility = if (tagContainer.childCount > 0) View.VISIBLE else View.GONE
            }

            discountText.visibility = View.GONE
            // A spreadable item shows its price. Any other item shows the original price and, when
            // there is one, the total discount text.
            if (item.canSpread) {
                item.price?.let { priceText.text = it.displayWithCur.toString() }
            } else {
                item.originPrice?.let { priceText.text = it.displayWithCur.toString() }
                if (!TextUtils.isEmpty(item.itemTotalDiscountText)) {
                    discountText.visibility = View.VISIBLE
                    discountText.text = item.itemTotalDiscountText
                }
            }
        }
    }

    /**
     * Closes one package with its shipping cost, a subtotal that toggles a details section, the
     * product total, the promotion total and, if applied, the voucher.
     */
    inner class PackageFooterHolder(itemView: View) :
        BaseDataAdapter.BindingViewHolder<ItemCheckoutPackageFooterBinding>(itemView) {

        private val foldToggle: TextView = binding.tvSubtotal
        private val detailsLayout: View = binding.detailsLayout
        private val shippingCostText: TextView = binding.tvShippingCost
        private val productTotalText: TextView = binding.tvProductTotal
        private val promotionLabel: TextView = binding.tvPromotionLabel
        private val promotionAmountText: TextView = binding.tvPromotionAmount
        private val footerDivider: View = binding.divider
        private val detailGroup: Group = binding.detailGroup

        /**
         * Flips the stored fold state for this package and sends the matching tracking event.
         */
        private fun onFoldToggle(key: Int, holder: PackageFooterHolder, view: View) {
            if (foldStates.get(key) == 1) {
                ViewExt.postTraceEvent(holder.itemView, "checkout_subordertotal_closeclick", "")
                holder.collapseDetails(key)
            } else {
                ViewExt.postTraceEvent(holder.itemView, "checkout_subordertotal_openclick", "")
                holder.expandDetails(key)
            }
        }

        fun collapseDetails(key: Int) {
            foldStates.put(key, 0)
            detailsLayout.visibility = View.GONE
            foldToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, TradeResIds.DrawableRes.trade_ic_fold_down, 0)
        }

        fun expandDetails(key: Int) {
            foldStates.put(key, 1)
            detailsLayout.visibility = View.VISIBLE
            foldToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, TradeResIds.DrawableRes.trade_ic_fold_up, 0)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val info = data[position].`object` as PackageInfo
            // Packages are told apart by hashCode, so the fold state survives rebinding as long as
            // the PackageInfo hashes the same.
            val key = info.hashCode()
            val foldState = foldStates.get(key)

            // The package count sets the divider and the detail group. The fold state below then
            // decides the details layout, so a collapsed package hides its details even when there
            // are several packages.
            if (hasMultiplePackages()) {
                footerDivider.visibility = View.GONE
                detailGroup.visibility = View.VISIBLE
                detailsLayout.visibility = View.VISIBLE
            } else {
                footerDivider.visibility = View.VISIBLE
                detailGroup.visibility = View.GONE
                detailsLayout.visibility = View.GONE
            }

            if (foldState == 0) {
                collapseDetails(key)
            } else {
                expandDetails(key)
            }
            foldToggle.setOnClickListener { onFoldToggle(key, this, it) }

            shippingCostText.text = info.priceInfo?.realShippingCost?.displayWithCur
            // When the voucher is selected, the subtotal shows totalAmountWithOutVoucher;
            // otherwise it shows total. This is why onVoucherSwitched refreshes all footers.
            val totalStr = (if (selectionState.voucherChecked) {
                info.priceInfo?.totalAmountWithOutVoucher?.displayWithCur
            } else {
                info.priceInfo?.total?.displayWithCur
            })
            val totalSpannable = SpannableStringBuilder()
            totalSpannable.appendWithSpans(totalStr,
                ForegroundColorSpan(ContextColorCompat.getColor(context, TradeResIds.ColorRes.base_red)),
                StyleSpan(Typeface.BOLD)
            )
            // The shipping tip goes on a second line, in secondary grey and smaller than the
            // total.
            if (!info.priceInfo?.shippingCostTip.isNullOrEmpty()) {
                totalSpannable.appendWithSpans("\n").appendWithSpans("(${info.priceInfo?.shippingCostTip})",
                    ForegroundColorSpan(ContextColorCompat.getColor(context, TradeResIds.ColorRes.base_txt_grey_secondary)),
                    RelativeSizeSpan(0.9230769f)
                )
            }
            foldToggle.text = totalSpannable

            productTotalText.text = info.priceInfo?.productTotal?.displayWithCur
            promotionLabel.visibility = View.GONE
            promotionAmountText.visibility = View.GONE
            info.priceInfo?.promotionTotal?.let {
                promotionLabel.visibility = View.VISIBLE
                promotionAmountText.visibility = View.VISIBLE
                promotionAmountText.text = "- " + it.displayWithCur
            }

            // The voucher line appears only when the voucher is selected and its value is above
            // zero. A missing voucher counts as zero.
            val voucherAmount = if (selectionState.voucherChecked) {
                ((info.priceInfo?.voucher?.value ?: 0L) > 0L)
            } else false
            if (voucherAmount) {
                binding.tvVoucherAmount.visibility = View.VISIBLE
                binding.tvVoucherLabel.visibility = View.VISIBLE
                binding.tvVoucherAmount.text = "- " + (info.priceInfo?.voucher?.displayWithCur)
            } else {
                binding.tvVoucherAmount.visibility = View.GONE
                binding.tvVoucherLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the warehouse description and a delivery time whose value is set in bold.
     */
    inner class PackageHeaderHolder(itemView: View) :
        BaseDataAdapter.BindingViewHolder<ItemCheckoutPackageHeaderBinding>(itemView) {

        private val warehouseText: TextView = binding.tvWarehouse

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val info = data[position].`object` as PackageInfo
            warehouseText.text = info.warehouseDescription
            binding.tvDeliveryTime.text = SpannableStringBuilder()
                .appendWithSpans(context.getString(TradeResIds.StringRes.deliverty_time))
                .appendWithSpans(": ")
                .appendWithSpans(info.deliveryTime, StyleSpan(Typeface.BOLD))
        }
    }

    /**
     * Price summary: product total, shipping, first coupon, promotions, total, and the voucher and
     * balance deductions set by updateDeductions.
     */
    inner class PayPriceHolder(itemView: View) :
        BaseDataAdapter.BindingViewHolder<ItemCheckoutPayPriceBinding>(itemView) {

        private val productTotalText: TextView = binding.tvProductTotal
        private val shippingCostText: TextView = binding.tvShippingCost
        private val realShippingText: TextView = binding.tvRealShippingCost
        private val totalText: TextView = binding.tvTotal
        private val promotionContainer: LinearLayout = binding.promotionContainer
        private val balanceGroup: Group = binding.balanceGroup
        private val balanceText: TextView = binding.tvBalance
        private val couponGroup: Group = binding.couponGroup
        private val couponNameText: TextView = binding.tvCouponName
        private val couponAmountText: TextView = binding.tvCouponAmount

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val item = data[position]
            // When isSameItem returns true for this row, bind stops here and leaves the views as
            // they are.
            if (isSameItem(item)) return
            val info = item.`object` as CheckoutInfo
            val productTotal = info.priceInfo?.productTotal
            val originalShipping = info.priceInfo?.shippingCost
            val realShipping = info.priceInfo?.realShippingCost
            val promotions = info.priceInfo?.promotions
            val total = info.priceInfo?.total
            val rebateInfo = info.rebateInfo

            // All optional groups are hidden and the promotion rows removed before filling, so
            // only data from this item is shown.
            balanceGroup.visibility = View.GONE
            binding.voucherLayout.visibility = View.GONE
            couponGroup.visibility = View.GONE
            promotionContainer.visibility = View.GONE
            promotionContainer.removeAllViews()

            productTotal?.let { productTotalText.text = it.displayWithCur.toString() }
            // The original shipping cost is struck through only when its display string differs
            // from the real one. For example, an original of 5.00 and a real cost of 0.00 show
            // "(5.00)" struck through beside the real cost.
            val hasDiscount = originalShipping?.display != realShipping?.display
            if (hasDiscount) {
                shippingCostText.visibility = View.VISIBLE
                spannableBuilder.clear()
                spannableBuilder.append("(")
                spannableBuilder.append(originalShipping?.displayWithCur)
                spannableBuilder.append(")")
                spannableBuilder.setSpan(StrikethroughSpan(), 0, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                shippingCostText.text = spannableBuilder
            } else {
                shippingCostText.visibility = View.GONE
            }
            realShipping?.let { realShippingText.text = it.displayWithCur.toString() }

            // Only the first coupon entry is shown, as its key and the negated amount.
            info.priceInfo?.coupons?.let { coupons ->
                if (coupons.isNotEmpty()) {
                    val coupon = coupons[0]
                    couponGroup.visibility = View.VISIBLE
                    couponNameText.text = coupon.key
                    couponAmountText.text = "-${coupon.value?.displayWithCur}"
                }
            }

            if (!promotions.isNullOrEmpty()) {
                promotionContainer.visibility = View.VISIBLE
                // Each promotion gets its own inflated row. Rows after the first get 8dp of top
                // padding.
                promotions.forEachIndexed { index, promo ->
                    val inflated = inflater.inflate(TradeResIds.LayoutRes.view_reduce_promotion, promotionContainer, false)
                    if (index > 0) {
                        inflated.setPadding(0, DensityUtils2.dp(8.0f), 0, 0)
                    }
                    val preText = inflated.findViewById<TextView>(TradeResIds.IdRes.tv_promotion_pre)
                    val promoText = inflated.findViewById<TextView>(TradeResIds.IdRes.tv_promotion)
                    preText.text = promo.key
                    promoText.text = "-${promo.value?.displayWithCur}"
                    promotionContainer.addView(inflated)
                }
            }

            total?.let { totalText.text = it.displayWithCur.toString() }
        }

        @SuppressLint("SetTextI18n")
        fun updateDeductions(balanceCheck: Boolean, voucherCheck: Boolean) {
            var voucherAmount = 0L
            var balanceAmount = 0L
            if (voucherCheck) {
                binding.voucherLayout.visibility = View.VISIBLE
                viewModel.checkoutInfo?.let { info ->
                    info.priceInfo?.voucher?.let { voucher ->
                        val total = info.priceInfo?.total
                        val totalValue = total?.value ?: 0L
                        voucherAmount = min(voucher.value, totalValue)
                        binding.tvVoucherAmount.text = "-" + info.priceInfo?.curFormatTemplate?.formatPrice(
                            BigDecimal(voucherAmount).divide(BigDecimal(100)).setScale(2).toString()
                        )
                    }
                }
            } else {
                binding.voucherLayout.visibility = View.GONE
            }
            if (balanceCheck) {
                balanceGroup.visibility = View.VISIBLE
                viewModel.checkoutInfo?.let { info ->
                    info.balancePayToolInfoItem?.balance?.let { balance ->
                        var remaining = (info.priceInfo?.total?.value ?: 0L) - voucherAmount
                        remaining = min(remaining, balance.value)
                        balanceAmount = remaining
                    }
                    // The balance line is written whenever balance is selected and checkoutInfo
                    // exists. Without a balance item, it shows a zero amount.
                    balanceText.text = "-" + info.priceInfo?.curFormatTemplate?.formatPrice(
                        BigDecimal(balanceAmount).divide(BigDecimal(100)).setScale(2).toString()
                    )
                }
            } else {
                balanceGroup.visibility = View.GONE
            }
            // The computed amounts go back to the switch rows before the total is rewritten, so
            // both holders show the same deductions.
            couponBalanceHolder?.updateAmountTexts(viewModel.checkoutInfo, voucherAmount, balanceAmount)
            viewModel.checkoutInfo?.let { info ->
                info.priceInfo?.total?.let { total ->
                    val totalReal = total.value - balanceAmount - voucherAmount
                    totalText.text = viewModel.checkoutInfo?.priceInfo?.curFormatTemplate?.formatPrice(
                        BigDecimal(totalReal).divide(BigDecimal(100)).setScale(2).toString()
                    )
                }
            }
        }
    }

    /**
     * Shows rebate text with the strong part colored red.
     */
    inner class RebateHolder(view: View) :
        BaseDataAdapter.BindingViewHolder<CheckoutRebateBinding>(view) {

        override fun bind(position: Int) {
            val info = data[position].`object` as CheckoutInfo
            info.rebateInfo?.let { rebateInfo ->
                val text = rebateInfo.info?.replace("\${strong}", rebateInfo.strong ?: "", false)
                if (!TextUtils.isEmpty(text)) {
                    spannableBuilder.clear()
                    spannableBuilder.append(text)
                    // Colors the first occurrence of the strong text. With no strong text, the
                    // search string is empty and the span has zero length.
                    val index = spannableBuilder.indexOf(rebateInfo.strong ?: "", 0, false)
                    if (index >= 0) {
                        spannableBuilder.setSpan(
                            ForegroundColorSpan(ContextColorCompat.getColor(context, TradeResIds.ColorRes.f_red)),
                            index,
                            index + (rebateInfo.strong?.length ?: 0),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.tvRebate.text = spannableBuilder
                }
            }
        }
    }

    /**
     * The type codes must match the type values carried by the data rows, since getItemViewType
     * returns the row type unchanged and onCreateViewHolder switches on it.
     */
    companion object {
        const val TYPE_ADDRESS = 0
        const val TYPE_EMPTY_ADDRESS = 1
        const val TYPE_COUPON_BALANCE = 2
        const val TYPE_PAY_PRICE = 3
        const val TYPE_MULTIPLE_PACKAGE = 4
        const val TYPE_PACKAGE_HEADER = 5
        const val TYPE_PACKAGE_CART = 6
        const val TYPE_PACKAGE_FOOTER = 7
        const val TYPE_REBATE = 8

        const val FLAG_NONE = 0
        const val FLAG_SELECTED = 1
    }
}
