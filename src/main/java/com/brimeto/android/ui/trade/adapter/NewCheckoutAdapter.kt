/*
 * Renders the checkout screen as one RecyclerView list of CommonItem rows, where each row's type
 * picks an address card, an empty-address prompt, a coupon and balance row, a price summary, a
 * multi-package notice, or per-package header, item and footer rows. Each holder casts the row's
 * object to CheckoutInfo, PackageInfo or PackageItem by type, and some holders also read the
 * activity-scoped CheckoutViewModel for the current checkout state. User actions leave the adapter
 * through the CheckoutInterface held in mInterface. The balance switch and the price summary are
 * linked through onBalanceCheck, which notifies the interface and rewrites the cached
 * PriceHolder's balance line and order total. Footer fold state lives in a SparseIntArray across
 * rebinds, and one SpannableStringBuilder is shared by several holders, cleared before each use.
 */
package com.brimeto.android.ui.trade.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.MessageQueue
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.brimeto.android.R
import com.brimeto.android.adapter.BaseRecyclerAdapter
import unnamed.Logger4 as Logger
import com.brimeto.android.dialog.IntroDialog
import com.brimeto.android.dialog.OkDialog
import com.brimeto.android.model.CommonItem
import com.brimeto.android.ui.trade.helper.AddressFormatter
import com.brimeto.android.ui.trade.helper.TagViewFactory
import com.brimeto.android.ui.trade.model.address.Address
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.PackageInfo
import com.fd.mod.trade.model.pay.PackageItem
import com.brimeto.android.ui.trade.viewmodels.CheckoutViewModel
import com.brimeto.android.util.ColorUtils
import com.brimeto.android.util.DensityUtil
import unnamed.ImageLoader
import com.brimeto.android.view.AutoScrollTextLayout
import com.kyleduo.switchbutton.SwitchButton
import com.zenvolia.address.ui.EditAddressActivity
import java.math.BigDecimal

/**
 * The context must be a FragmentActivity, because the view model lookup at construction and
 * several dialogs cast it; any other context throws ClassCastException. mData starts as an empty
 * list, and each entry's type must match one of the TYPE_ constants for a holder to be created
 * here.
 */
class NewCheckoutAdapter(context: Context) :
    BaseRecyclerAdapter<List<CommonItem>>(context, ArrayList()) {

    /**
     * Callbacks the host supplies through mInterface. Every call site uses a safe call, so when no
     * interface is set, taps and toggles have no outward effect.
     */
    interface CheckoutInterface {
        fun onAddressSelect(address: Address?)
        fun onCouponSelect(checkoutInfo: CheckoutInfo)
        /**
         * Called from onBalanceCheck, which runs from a main-looper idle handler rather than
         * directly inside the switch listener or bind.
         */
        fun onBalanceChecked(balacecheck: Boolean)
    }

    /**
     * Row type values compared against CommonItem.type in getItemViewType and onCreateViewHolder.
     * Whatever builds mData must use these same numbers.
     */
    companion object {
        //address
        const val TYPE_ADDRESS = 0
        const val TYPE_ADDRESS_EMPTY = 1

        //coupon and balance
        const val TYPE_COUPON_BALANCE = 2

        //price
        const val TYPE_PRICE = 3

        //multi-package
        const val TYPE_MULTIPLE_PACKAGE = 4

        //per package info
        const val TYPE_PACKAGE_HEADER = 5

        const val TYPE_CART = 6

        const val TYPE_PACKAGE_FOOTER = 7

        /**
         * Values stored in mPackageFooterStateList. STATE_FOLDED is 0, which is also what
         * SparseIntArray.get returns for a missing key, so a package with no recorded state is
         * treated as folded.
         */
        const val STATE_FOLDED = 0
        const val STATE_OPENED = 1
    }

    /**
     * Holders read this at click time, not at bind time, so setting it after rows are bound still
     * takes effect.
     */
    var mInterface: CheckoutInterface? = null

    /**
     * The one PriceHolder this adapter creates, kept so onBalanceCheck can update the price row
     * from the coupon and balance row. It stays null until a price row is first created; until
     * then, balance changes reach only the interface.
     */
    private var priceHolder: PriceHolder? = null

    //记录hash值对应展开折叠状态
    private var mPackageFooterStateList = SparseIntArray()

    /**
     * Shared by PriceHolder and CartHolder for strikethrough, rebate highlighting and attribute
     * text. Each use starts with clear() so that content from one row never carries into the next.
     */
    private val builder = SpannableStringBuilder()

    /**
     * Activity-scoped, so it is the same CheckoutViewModel other consumers in that activity see.
     * The coupon row asks it about available coupons, and the price and cart rows read its current
     * checkoutInfo.
     */
    private val mCheckoutModel = ViewModelProviders.of(context as FragmentActivity)[CheckoutViewModel::class.java]

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The holder is chosen purely by the CommonItem type, so the order of mData alone decides the
     * order of sections on screen.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    /**
     * Counts header rows across all of mData on every call, so each footer bind scans the whole
     * list. With zero or one header it reports a single package.
     */
    private fun hasMultiplePkg(): Boolean {
        val count = mData.count { it.type == TYPE_PACKAGE_HEADER }
        return count > 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        return when (viewType) {
            TYPE_ADDRESS -> {
                val view = mLayoutInflater.inflate(R.layout.item_checkout_address, parent, false)
                AddressHolder(view)
            }
            TYPE_ADDRESS_EMPTY -> {
                val view = mLayoutInflater.inflate(R.layout.item_check_empty_address, parent, false)
                AddressEmptyHolder(view)
            }
            TYPE_COUPON_BALANCE -> {
                val view = mLayoutInflater.inflate(R.layout.item_coupon_balance, parent, false)
                CouponBalanceHolder(view)
            }
            TYPE_PRICE -> {
                //价格holder只需要create一个
                if (priceHolder == null) {
                    val view = mLayoutInflater.inflate(R.layout.item_checkout_pay_price, parent, false)
                    priceHolder = PriceHolder(view)
                }
                // Every later request for a price holder gets this same cached object back, which
                // is what keeps priceHolder and the visible price row the same instance.
                priceHolder!!
            }
            TYPE_MULTIPLE_PACKAGE -> {
                val view = mLayoutInflater.inflate(R.layout.item_checkout_multiple_package, parent, false)
                MultiplePackageHolder(view)
            }
            TYPE_PACKAGE_HEADER -> {
                val view = mLayoutInflater.inflate(R.layout.item_checkout_package_header, parent, false)
                PackageHeaderHolder(view)
            }
            TYPE_CART -> {
                val view = mLayoutInflater.inflate(R.layout.item_checkout_package_cart, parent, false)
                CartHolder(view)
            }
            TYPE_PACKAGE_FOOTER -> {
                val view = mLayoutInflater.inflate(R.layout.item_checkout_package_footer, parent, false)
                PackageFooterHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Binds a CheckoutInfo whose address must be non-null, since the !! below throws otherwise.
     * Shows the recipient, a validity message, and at most one of two notices: the location limit
     * notice takes precedence over the scrolling shipping tip.
     */
    inner class AddressHolder(itemView: View) : RecyclerHolder(itemView) {

        @BindView(R.id.cl_ship_tip)
        lateinit var clShipTip: View

        @BindView(R.id.tv_address)
        lateinit var mAddressTv: TextView

        @BindView(R.id.tv_mobile)
        lateinit var mMobileTv: TextView

        @BindView(R.id.tv_name)
        lateinit var mNameTv: TextView

        @BindView(R.id.tv_sold_out)
        lateinit var mSoldOut: TextView

        @BindView(R.id.tv_wrong)
        lateinit var mWrongTv: TextView

        @BindView(R.id.ship_tip)
        lateinit var mShipTip: AutoScrollTextLayout

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val checkoutInfo = mData[position].`object` as CheckoutInfo
            val address = checkoutInfo.address!!
            // Reset first because holders are reused; without this, a notice from an earlier bind
            // would stay visible.
            mSoldOut.visibility = View.GONE
            var lifeTip = false

            val locationLimitNotice = checkoutInfo.locationLimitNotice
            if (locationLimitNotice != null) {
                // The notice value is indirect: its string form is a key into zebraIdKeyDataMap,
                // and the first entry's text field is what gets shown. A missing map, missing key,
                // empty list or blank text leaves the notice hidden.
                val text = checkoutInfo.zebraIdKeyDataMap?.get(locationLimitNotice.toString())?.firstOrNull()?.getString("text")
                if (!TextUtils.isEmpty(text)) {
                    lifeTip = true
                    mSoldOut.visibility = View.VISIBLE
                    mSoldOut.text = text
                }

            }
            clShipTip.visibility = View.GONE
            val scrollNotice = checkoutInfo.scrollNotice
            // lifeTip makes the two notices mutually exclusive: if the location limit text was
            // shown, the scrolling tip is skipped even when it has text.
            if (!lifeTip && scrollNotice != null) {
                val list = checkoutInfo.zebraIdKeyDataMap?.get(scrollNotice.toString())
                if (list?.isNotEmpty() == true) {
                    val text = list[0]["text"]?.toString() ?: ""
                    if (!TextUtils.isEmpty(text)) {
                        clShipTip.visibility = View.VISIBLE
                        // The background of cl_ship_tip must be a GradientDrawable or this cast
                        // throws. Its fill is replaced with the entry's backgroundColor, passed to
                        // ColorUtils.parseColorOrDefault together with a fixed fallback color.
                        val viewBackgroundDrawable = clShipTip.background as GradientDrawable
                        viewBackgroundDrawable.setColor(
                            ColorUtils.parseColorOrDefault(
                                list[0]["backgroundColor"].toString(),
                                "#FFF8DE"
                            )
                        )
                        clShipTip.background = viewBackgroundDrawable
                        // init followed by start sets the scrolling text and begins the scroll;
                        // onViewRecycled stops it, so each start is paired with a stop when the
                        // holder is recycled.
                        mShipTip.init(text)
                        mShipTip.start()
                    }
                }
            }


            // easyCheck false marks an address that needs attention, and easyCheckMsg is shown as
            // the message.
            if (address.easyCheck) {
                mWrongTv.visibility = View.GONE
            } else {
                mWrongTv.visibility = View.VISIBLE
                mWrongTv.text = address.easyCheckMsg
            }


            // Last name comes before first name, separated by one space. The phone line is
            // callingCode followed directly by phone with no separator, e.g. "+44" and "7000" give
            // "+447000".
            mNameTv.text = "${address.lastname} ${address.firstname}"
            mAddressTv.text = AddressFormatter.format(address)
            mMobileTv.text = address.callingCode.plus(address.phone)
            // Passes the displayed address so the host can act on the current selection.
            itemView.setOnClickListener {
                mInterface?.onAddressSelect(address)
            }
        }

        /**
         * Stops the scroll started in bind so a recycled holder does not keep animating.
         */
        override fun onViewRecycled() {
            super.onViewRecycled()
            mShipTip.stop()
        }
    }

    /**
     * Shown when there is no address. Besides showing the same scrolling tip as AddressHolder, it
     * launches the address editor on its first bind.
     */
    inner class AddressEmptyHolder(itemView: View) : RecyclerHolder(itemView) {
        @BindView(R.id.tv_add_address)
        lateinit var mAddAddressTv: TextView

        @BindView(R.id.cl_ship_tip)
        lateinit var mShipTipLayout: ConstraintLayout

        @BindView(R.id.ship_tip)
        lateinit var mShipTip: AutoScrollTextLayout


        /**
         * Kept per holder instance: a new AddressEmptyHolder created later starts as true again
         * and launches the editor again on its first bind.
         */
        private var mFirst = true

        override fun bind(position: Int) {
            val checkoutInfo = mData[position].`object` as CheckoutInfo
            // Hidden by default so a reused holder does not keep an earlier tip.
            mShipTipLayout.visibility = View.GONE
            val scrollNotice = checkoutInfo.scrollNotice
            if (scrollNotice != null) {
                val list = checkoutInfo.zebraIdKeyDataMap?.get(scrollNotice.toString())
                if (list?.isNotEmpty() == true) {
                    val text = list[0]["text"]?.toString() ?: ""
                    if (!TextUtils.isEmpty(text)) {
                        mShipTipLayout.visibility = View.VISIBLE
                        val viewBackgroundDrawable = mShipTipLayout.background as GradientDrawable
                        viewBackgroundDrawable.setColor(
                            ColorUtils.parseColorOrDefault(
                                list[0]["backgroundColor"].toString(),
                                "#FFF8DE"
                            )
                        )
                        mShipTipLayout.background = viewBackgroundDrawable
                        mShipTip.init(text)
                        mShipTip.start()
                    }
                }
            }

            // Runs inside bind, so the editor opens as soon as this row is first bound, with no
            // tap needed. mContext must be an Activity for the cast.
            if (mFirst) {
                mFirst = false
                EditAddressActivity.launch(mContext as Activity)
            }
            mAddAddressTv.setOnClickListener {
                // Passing null tells the host there is no current address.
                mInterface?.onAddressSelect(null)
            }
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            mShipTip.stop()
        }
    }

    /**
     * Shows the coupon selection text and, when the balance pay tool is available, a switch for
     * paying with balance. Balance changes are never applied during bind itself; they are queued
     * as idle handlers on the current looper and each runs once when the queue goes idle.
     */
    inner class CouponBalanceHolder(itemView: View) : RecyclerHolder(itemView) {
        @BindView(R.id.balance_view)
        lateinit var mBalanceView: View

        @BindView(R.id.balance_intro_iv)
        lateinit var mBalanceIntroIv: ImageView

        @BindView(R.id.balance_switch)
        lateinit var mBalanceSwitch: SwitchButton

        @BindView(R.id.coupon_select)
        lateinit var mCouponSelect: TextView

        @BindView(R.id.coupon_view)
        lateinit var mCouponView: View

        @BindView(R.id.divider)
        lateinit var mDivider: View

        @BindView(R.id.tv_balance)
        lateinit var mTvBalance: TextView

        /**
         * Starts as true, so on a fresh holder the first bind tries to turn the switch on. After
         * that, it follows the user's last toggle for as long as this holder lives.
         */
        private var mUseBalance = true

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            //default invisible
            mBalanceView.visibility = View.GONE
            //选中的coupon
            val checkoutInfo1 = mData[position].`object` as CheckoutInfo
            // The click listener captures this bind's CheckoutInfo, so a rebind replaces it with
            // the newer object.
            mCouponSelect.setOnClickListener { mInterface?.onCouponSelect(checkoutInfo1) }
            // Three cases set the coupon text: a selected coupon shows its saving in black; no
            // selection but coupons available shows the available hint in red; neither shows the
            // none-available text in black.
            if (checkoutInfo1.defaultCoupon != null) {
                mCouponSelect.setTextColor(ContextCompat.getColor(mContext, R.color.f_black))
                checkoutInfo1.defaultCoupon?.amount?.let {
                    mCouponSelect.text = mContext.resources.getString(R.string.coupon_save, it.currency + " " + it.display)
                }
            } else {
                //没有选中coupon 但有可用的coupon
                if (mCheckoutModel.hasAvailableCoupon()) {
                    mCouponSelect.text = mContext.resources.getString(R.string.coupon_available)
                    mCouponSelect.setTextColor(ContextCompat.getColor(mContext, R.color.f_red))
                } else {
                    //既没有选中coupon 也没有available
                    mCouponSelect.setTextColor(ContextCompat.getColor(mContext, R.color.f_black))
                    mCouponSelect.text = mContext.resources.getString(R.string.no_coupons_available)
                }
            }
            val balancePayToolInfoItem = checkoutInfo1.balancePayToolInfoItem
            // When the item is null or not available, the balance view stays GONE from the reset
            // at the top of bind.
            if (balancePayToolInfoItem != null && balancePayToolInfoItem.available) {
                // Each toggle records the new state and defers onBalanceCheck to an idle handler.
                // Returning false from queueIdle removes the handler after it runs once.
                mBalanceSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        Logger.log("checkout banlance checked:$isChecked")
                        mUseBalance = isChecked
                        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
                            override fun queueIdle(): Boolean {
                                onBalanceCheck(isChecked)
                                return false
                            }
                        })
                    }
                })
                // Brings the switch in line with mUseBalance once current work finishes.
                // performClick toggles the switch, which fires the listener above, which then
                // queues onBalanceCheck. E.g. on a fresh holder with the switch off, mUseBalance
                // is true, so a click is queued, the switch turns on, and onBalanceCheck(true)
                // runs at a later idle.
                if (mBalanceSwitch.isChecked != mUseBalance) {
                    Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
                        override fun queueIdle(): Boolean {
                            mBalanceSwitch.performClick()
                            return false
                        }
                    })
                } else {
                    // switch already matches, re-apply the current balance state
                    Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
                        override fun queueIdle(): Boolean {
                            // Needed because no click fires in this branch; without it, the
                            // interface and the price row would not receive the balance state
                            // after a rebind.
                            onBalanceCheck(mUseBalance)
                            return false
                        }
                    })
                }
                // Made visible only when balance is available; the amount shows the balance's
                // currency and display text.
                mBalanceView.visibility = View.VISIBLE
                balancePayToolInfoItem.balance?.let {
                    mTvBalance.text = it.currency + " " + it.display
                }
            }
            // Tapping the info icon opens a plain OK dialog with the balance explanation string.
            mBalanceIntroIv.setOnClickListener {
                val dialog = OkDialog()
                dialog.setContent(mBalanceIntroIv.context.getString(R.string.checkout_balance_intro), true)
                dialog.show((mContext as FragmentActivity).supportFragmentManager)
            }
            // The divider sits between the coupon and balance views, so it shows only when both
            // are visible; the balance view's visibility was settled above.
            mDivider.visibility = if (mCouponView.visibility != View.VISIBLE || mBalanceView.visibility != View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }


    /**
     * Single entry point for a balance change: it notifies the host, then rewrites the balance
     * line and order total in the cached price row if that row exists.
     */
    private fun onBalanceCheck(balanceCheck: Boolean) {
        mInterface?.onBalanceChecked(balanceCheck)
        priceHolder?.setBalancePrice(balanceCheck)
    }

    /**
     * Shows the order's price breakdown: product total, shipping with a struck-out original when
     * it differs, the first coupon, every promotion, rebate text and the order total.
     * setBalancePrice later overwrites the balance line and order total without a full rebind.
     */
    inner class PriceHolder(itemView: View) : RecyclerHolder(itemView) {
        @BindView(R.id.tv_product_total)
        lateinit var mProductTotalTv: TextView

        @BindView(R.id.tv_ship_cost_original)
        lateinit var mShipCostOriginalTv: TextView

        @BindView(R.id.tv_ship_cost)
        lateinit var mShipCostTv: TextView

        @BindView(R.id.tv_order_total)
        lateinit var mOrderTotalTv: TextView

        //优惠券
        @BindView(R.id.coupon_group)
        lateinit var mCouponGroup: Group

        @BindView(R.id.coupon_pre)
        lateinit var mCouponPre: TextView

        @BindView(R.id.coupon_tv)
        lateinit var mCouponTv: TextView

        @BindView(R.id.rebate_gp)
        lateinit var mRebateGroup: Group

        @BindView(R.id.rebate_tv)
        lateinit var mRebateTv: TextView

        @BindView(R.id.balance_gp)
        lateinit var mBalanceGroup: Group

        @BindView(R.id.tv_balance)
        lateinit var mBalanceTv: TextView

        @BindView(R.id.ll_promotion_container)
        lateinit var mPromotionContainer: LinearLayout

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val packInfo = mData[position]
            // isBound comes from the base holder. When it returns true for this item, nothing
            // below runs and the views keep whatever was last written, including a total set by
            // setBalancePrice.
            if (isBound(packInfo)) {
                return
            }
            val info = packInfo.`object` as CheckoutInfo
            val priceInfo = info.priceInfo
            val productTotal = priceInfo?.productTotal
            val shippingCost = priceInfo?.shippingCost
            val realShippingCost = priceInfo?.realShippingCost
            val promotions = priceInfo?.promotions
            val total = priceInfo?.total
            val rebateInfo = info.rebateInfo

            // Optional sections start hidden and the promotion container is emptied, so repeated
            // binds never stack promotion rows.
            mBalanceGroup.visibility = View.GONE
            mCouponGroup.visibility = View.GONE
            mPromotionContainer.visibility = View.GONE
            mPromotionContainer.removeAllViews()

            if (productTotal != null) {
                mProductTotalTv.text = productTotal.currency + " " + productTotal.display
            }
            // Compares display strings, not numeric values. E.g. a shippingCost display of "5.00"
            // and a realShippingCost display of "0.00" show "(currency 5.00)" struck through;
            // equal displays, or both null, hide it.
            if (shippingCost?.display != realShippingCost?.display) {
                mShipCostOriginalTv.visibility = View.VISIBLE
                builder.clear()
                builder.append("(").append(shippingCost?.currency + " " + shippingCost?.display).append(")")
                builder.setSpan(StrikethroughSpan(), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mShipCostOriginalTv.text = builder
            } else {
                mShipCostOriginalTv.visibility = View.GONE
            }
            if (realShippingCost != null) {
                mShipCostTv.text = realShippingCost.currency + " " + realShippingCost.display
            }

            val coupons = priceInfo?.coupons
            // Only the first coupon entry is shown: its key is the label and its value is shown as
            // a negative amount.
            if (!coupons.isNullOrEmpty()) {
                val reduce = coupons[0]
                mCouponGroup.visibility = View.VISIBLE
                mCouponPre.text = reduce.key
                val value = reduce.value
                mCouponTv.text = "-${value?.currency} ${value?.display}"
            }

            // Each promotion gets its own inflated row, and rows after the first get 8dp of top
            // padding.
            if (!promotions.isNullOrEmpty()) {
                mPromotionContainer.visibility = View.VISIBLE
                promotions.forEachIndexed { index, reduce ->
                    val inflate = mLayoutInflater.inflate(R.layout.view_reduce_promotion, mPromotionContainer, false)
                    if (index > 0) {
                        inflate.setPadding(0, DensityUtil.dpToPx(8f), 0, 0)
                    }
                    val tvPre = inflate.findViewById<TextView>(R.id.tv_promotion_pre)
                    val tv = inflate.findViewById<TextView>(R.id.tv_promotion)
                    tvPre.text = reduce.key
                    val value = reduce.value
                    tv.text = "-${value?.currency} ${value?.display}"
                    mPromotionContainer.addView(inflate)
                }
            }
            if (total != null) {
                mOrderTotalTv.text = total.currency + " " + total.display
            }
            //rabate
            mRebateGroup.visibility = View.GONE
            // info may contain the literal placeholder ${strong}, which is replaced with strong,
            // or with nothing when strong is null. A null info or an empty result keeps the rebate
            // row hidden.
            val rebateText = rebateInfo
                    ?.info
                    ?.replace("\${strong}", rebateInfo.strong ?: "")
            if (!TextUtils.isEmpty(rebateText)) {
                mRebateGroup.visibility = View.VISIBLE
                builder.clear()
                builder.append(rebateText)
                // Colors the first occurrence of strong in red. E.g. info "Get ${strong} back"
                // with strong "5%" becomes "Get 5% back", with red on index 4 to 6. A null strong
                // searches for an empty string, which matches at index 0 and produces a
                // zero-length span.
                val start = builder.indexOf(rebateInfo!!.strong ?: "")
                if (start >= 0) {
                    builder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.f_red)),
                        start,
                        start + (rebateInfo.strong?.length ?: 0),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                mRebateTv.text = builder
            }
        }

        @SuppressLint("SetTextI18n")
        fun setBalancePrice(balanceCheck: Boolean) {
            if (balanceCheck) {
                mBalanceGroup.visibility = View.VISIBLE
                val checkoutInfo = mCheckoutModel.checkoutInfo
                if (checkoutInfo != null) {
                    val pay = checkoutInfo.balancePayToolInfoItem
                    if (pay != null) {
                        pay.balance?.let {
                            // the balance covers at most the order total
                            val value = if (checkoutInfo.priceInfo?.total != null) {
                                checkoutInfo.priceInfo!!.total!!.value
                            } else {
                                0L
                            }
                            // The deducted amount is the smaller of the balance and the order
                            // total; a missing total counts as 0. E.g. a total of 12345 and a
                            // balance of 5000 show "-currency 50.00" and an order total of 73.45,
                            // while a balance of 20000 deducts all 12345 and leaves 0.00.
                            val pay1 = (if (it.value >= value) value else it.value)
                            mBalanceTv.text = "-" + it.currency + " " + BigDecimal(pay1).divide(
                                BigDecimal(100)
                            ).setScale(2)
                            checkoutInfo.priceInfo?.total?.let { money ->
                                val decimal = BigDecimal(money.value - pay1)
                                mOrderTotalTv.text = money.currency + " " + decimal.divide(BigDecimal(100)).setScale(2)
                            }
                        }
                    }
                }
            } else {
                //update order total
                val checkoutInfo = mCheckoutModel.checkoutInfo
                // Turning balance off restores the total's own display string instead of
                // recomputing it.
                checkoutInfo?.priceInfo?.total?.let {
                    mOrderTotalTv.text = it.currency + " " + it.display
                }
                mBalanceGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Binds the multi-package notice; its info icon opens the multiPackageHelpText from
     * CheckoutInfo.
     */
    inner class MultiplePackageHolder(itemView: View) : RecyclerHolder(itemView) {

        @BindView(R.id.iv_intro)
        lateinit var mIntroIv: ImageView

        override fun bind(position: Int) {
            val checkoutInfo = mData[position].`object` as CheckoutInfo
            mIntroIv.setOnClickListener {
                val activity = mContext as FragmentActivity
                val manager = activity.supportFragmentManager
                // A dialog already present under this tag blocks a second one, so fast repeated
                // taps open only one.
                if (manager.findFragmentByTag("IntroDialog") != null) {
                    return@setOnClickListener
                }
                val dialog = IntroDialog.newInstance(checkoutInfo.multiPackageHelpText, false)
                dialog.show(manager, "IntroDialog")
            }
        }
    }

    /**
     * Shows the warehouse description of the PackageInfo that starts a package.
     */
    inner class PackageHeaderHolder(itemView: View) : RecyclerHolder(itemView) {
        @BindView(R.id.tv_warehouse)
        lateinit var mWarehouse: TextView

        override fun bind(position: Int) {
            val packInfo = mData[position].`object` as PackageInfo
            mWarehouse.text = packInfo.warehouseDescription
        }
    }


    /**
     * Binds one PackageItem: image, title, attribute values, quantity, promotion tags and price,
     * with a sold-out appearance when buyLimit is true.
     */
    inner class CartHolder(itemView: View) : RecyclerHolder(itemView) {
        @BindView(R.id.iv_display)
        lateinit var mDisplayIv: ImageView

        @BindView(R.id.tv_title)
        lateinit var mTitleTv: TextView

        @BindView(R.id.tv_color)
        lateinit var mColorTv: TextView

        @BindView(R.id.tv_num)
        lateinit var mNumTv: TextView

        @BindView(R.id.tv_price)
        lateinit var mPriceTv: TextView

        @BindView(R.id.tv_sold_out)
        lateinit var mSoldOutTv: TextView

        @BindView(R.id.cover_view)
        lateinit var mCoverView: View

        @BindView(R.id.tag_container)
        lateinit var mTagContainer: LinearLayout

        @BindView(R.id.activity_tip)
        lateinit var mActivityTip: TextView

        @BindView(R.id.gift_tag_container)
        lateinit var mGiftTagContainer: LinearLayout

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val packItem = mData[position].`object` as PackageItem
            val image = packItem.image
            ImageLoader.display(mContext, image, mDisplayIv)
            mTitleTv.text = packItem.title
            builder.clear()
            var index = 0
            // Attribute values are joined with commas and no spaces, e.g. Red and XL give
            // "Red,XL"; with no attributes the text is empty.
            packItem.attributes.forEach {
                if (index > 0) builder.append(",")
                builder.append(it.value)
                index++
            }
            mColorTv.text = builder
            mNumTv.text = "x" + packItem.num
            // buyLimit is nullable, so only an explicit true counts. The notice replaces the
            // attributes, price and count, and the cover view is shown.
            if (packItem.buyLimit == true) {
                //sold out
                mSoldOutTv.visibility = View.VISIBLE
                mCoverView.visibility = View.VISIBLE
                mColorTv.visibility = View.GONE
                mSoldOutTv.text = packItem.buyLimitNotice.toString()
                mPriceTv.visibility = View.GONE
                mNumTv.visibility = View.GONE
            } else {
                mColorTv.visibility = View.VISIBLE
                mCoverView.visibility = View.GONE
                mSoldOutTv.visibility = View.GONE
                mPriceTv.visibility = View.VISIBLE
                mNumTv.visibility = View.VISIBLE
            }


            //promotion tag
            mGiftTagContainer.visibility = View.GONE
            // Both tag containers are emptied and hidden before rebuilding; their final visibility
            // is set after the loop from their child counts.
            mTagContainer.visibility = View.GONE
            mTagContainer.removeAllViews()
            mGiftTagContainer.removeAllViews()
            // Each tag's string form is a key into the view model's zebraIdKeyDataMap, whose first
            // entry describes that tag. Tags without an entry, or a missing checkoutInfo, add
            // nothing.
            packItem.promotionTags?.forEach {
                val checkoutInfo = mCheckoutModel.checkoutInfo
                if (checkoutInfo != null) {
                    val zebraIdKeyDataMap = checkoutInfo.zebraIdKeyDataMap
                    val list = zebraIdKeyDataMap?.get(it.toString())
                    if (list?.isNotEmpty() == true) {
                        // For gift items, each tag yields only a gift image of 26 by 14 dp, and
                        // the tagDTO handling below is skipped.
                        if ("GIFT" == packItem.type) {
                            val giftTag = list[0].getString("giftTag")
                            if (!TextUtils.isEmpty(giftTag)) {
                                val imageView = ImageView(mContext)
                                val layoutParams = ViewGroup.MarginLayoutParams(
                                    DensityUtil.dpToPx(26f),
                                    DensityUtil.dpToPx(14f)
                                )
                                mGiftTagContainer.addView(imageView, layoutParams)
                                ImageLoader.loadTag(mContext, giftTag, imageView)
                            }
                            return@forEach
                        }
                        // A tagDTO is first turned into a view by TagViewFactory. When that
                        // returns null, its tag field is loaded as an image into an inflated image
                        // view instead.
                        val tagDto = list[0].getJSONObject("tagDTO")
                        if (tagDto != null) {
                            val tag = TagViewFactory.createTagView(tagDto, mLayoutInflater, mTagContainer)
                            if (tag != null) {
                                // The factory's view must carry MarginLayoutParams, or this cast
                                // throws.
                                val layoutParams = tag.layoutParams as ViewGroup.MarginLayoutParams
                                mTagContainer.addView(tag, layoutParams)
                            } else {
                                val tagUrl = tagDto.getString("tag")
                                if (!TextUtils.isEmpty(tagUrl)) {
                                    val imageView = mLayoutInflater.inflate(R.layout.view_activity_tag_img, mTagContainer, false) as ImageView
                                    imageView.layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                                    mTagContainer.addView(imageView)
                                    ImageLoader.loadTag(mContext, tagUrl, imageView)
                                }

                            }
                        }
                    }
                }
            }
            mGiftTagContainer.visibility = if (mGiftTagContainer.childCount > 0) View.VISIBLE else View.GONE
            mTagContainer.visibility = if (mTagContainer.childCount > 0) View.VISIBLE else View.GONE
            // the discount tip is only shown when the origin price is displayed
            mActivityTip.visibility = View.GONE

            // canSpread picks which price is shown: true shows price; false shows originPrice plus
            // itemTotalDiscountText when that text is not empty.
            if (packItem.canSpread) {
                packItem.price?.let {
                    mPriceTv.text = it.currency + " " + it.display
                }
            } else {
                packItem.originPrice?.let {
                    mPriceTv.text = it.currency + " " + it.display
                }
                if (!TextUtils.isEmpty(packItem.itemTotalDiscountText)) {
                    mActivityTip.visibility = View.VISIBLE
                    mActivityTip.text = packItem.itemTotalDiscountText
                }
            }
        }
    }

    /**
     * Shows a package's subtotal, shipping, product total, promotion total and delivery time.
     * Tapping the subtotal toggles the fold state, which is remembered per package across rebinds.
     */
    inner class PackageFooterHolder(itemView: View) : RecyclerHolder(itemView) {
        @BindView(R.id.cl_fold)
        lateinit var mClFold: View

        @BindView(R.id.sub_total)
        lateinit var mSubTotal: TextView

        @BindView(R.id.shipping_cost)
        lateinit var mShippingCost: TextView

        @BindView(R.id.tv_product_total)
        lateinit var mProductTotal: TextView

        @BindView(R.id.promotion)
        lateinit var mPromotion: TextView

        @BindView(R.id.promotion_pre)
        lateinit var mPromotionPre: TextView

        @BindView(R.id.deliveryTime)
        lateinit var mDeliveryTime: TextView

        @BindView(R.id.top_divider)
        lateinit var topDivider: View

        @BindView(R.id.single_pkg_hide)
        lateinit var singlePkgHide: Group


        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val packInfo = mData[position].`object` as PackageInfo
            // fold state is kept per package, keyed by its hash code
            val key = packInfo.hashCode()
            // Keys are PackageInfo hash codes, so the state survives holder reuse as long as a
            // package hashes the same. A key never stored reads as 0, which is STATE_FOLDED, so
            // packages start folded.
            val openState = mPackageFooterStateList.get(key)
            // Layout depends on the package count: several packages show singlePkgHide and mClFold
            // and hide the top divider, and a single package does the reverse.
            if (hasMultiplePkg()) {
                topDivider.visibility = View.GONE
                singlePkgHide.visibility = View.VISIBLE
                mClFold.visibility = View.VISIBLE

            } else {
                topDivider.visibility = View.VISIBLE
                singlePkgHide.visibility = View.GONE
                mClFold.visibility = View.GONE
            }

            // Applied after the package-count step, so the stored state decides mClFold's final
            // visibility and the subtotal's arrow icon.
            if (openState == STATE_FOLDED) {
                fold(key)
            } else {
                open(key)
            }
            // Reads the state at tap time rather than reusing openState, so repeated taps keep
            // alternating.
            mSubTotal.setOnClickListener {
                val state = mPackageFooterStateList.get(key)
                if (state == STATE_OPENED) {
                    fold(key)
                } else {
                    open(key)
                }
            }
            mShippingCost.text = "${packInfo.priceInfo?.realShippingCost?.currency} ${packInfo.priceInfo?.realShippingCost?.display}"
            mSubTotal.text = "${packInfo.priceInfo?.total?.currency} ${packInfo.priceInfo?.total?.display}"
            mProductTotal.text = "${packInfo.priceInfo?.productTotal?.currency} ${packInfo.priceInfo?.productTotal?.display}"
            // The promotion label and amount stay hidden unless promotionTotal is present.
            mPromotionPre.visibility = View.GONE
            mPromotion.visibility = View.GONE
            val promotionTotal = packInfo.priceInfo?.promotionTotal
            if (promotionTotal != null) {
                mPromotionPre.visibility = View.VISIBLE
                mPromotion.visibility = View.VISIBLE
                mPromotion.text = "${promotionTotal.currency} ${promotionTotal.display}"
            }
            mDeliveryTime.text = packInfo.deliveryTime
        }

        /**
         * Records the folded state, hides the detail block and sets the fold icon at the end of
         * the subtotal text.
         */
        private fun fold(key: Int) {
            mPackageFooterStateList.put(key, STATE_FOLDED)
            mClFold.visibility = View.GONE
            mSubTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fold, 0)
        }

        /**
         * Mirror of fold: records the opened state, shows the detail block and sets the open icon.
         */
        fun open(key: Int) {
            mPackageFooterStateList.put(key, STATE_OPENED)
            mClFold.visibility = View.VISIBLE
            mSubTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_open, 0)
        }
    }
}
