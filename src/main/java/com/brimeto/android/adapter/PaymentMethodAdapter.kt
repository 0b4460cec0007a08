/*
 * Drives a checkout payment-method list in a RecyclerView: a totals header plus rows for cash on
 * delivery, two card layouts, PayPal and a web-hosted PingPong card form. The adapter inflates one
 * holder for each row type up front and returns those same instances from onCreateViewHolder.
 * Because of that, updatePaymentViews can reach every row directly to move the check mark,
 * recompute the header total and show or hide the card form and web view. The chosen method lives
 * in payType, which row clicks and selectDefaultPayType (called from each bind) set. The
 * month/year picker publishes its choice through the activity-scoped PaymentViewModel's
 * selectDate, which both card holders observe, and the PingPong holder reports progress and
 * outcome through OnPingPongPayListener.
 */
package com.brimeto.android.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.brimeto.android.R
import com.brimeto.android.RtlUtil
import com.brimeto.android.component.Event
import unnamed.Logger4 as Logger
import com.brimeto.android.dialog.BaseDialogFragment
import com.brimeto.android.dialog.CodIntroDialog
import com.brimeto.android.dialog.DescriptionDialog
import com.brimeto.android.dialog.WaitingDialog
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.CreditCardInfo
import com.brimeto.android.ui.common.BaseActivity
import com.fd.mod.trade.model.pay.CashierData
import com.fd.mod.trade.model.pay.OnlinePay
import com.brimeto.android.util.ActivityUtil
import com.brimeto.android.util.ColorUtils
import com.brimeto.android.util.WebViewUtil
import com.brimeto.android.viewmodel.PaymentViewModel
import lib.ui.widget.group.GroupHelper
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

/**
 * The context is cast to FragmentActivity, LifecycleOwner, BaseActivity and Activity in different
 * places, so it must be an activity that is all of these. parent is only the inflation parent for
 * the pre-built rows.
 */
class PaymentMethodAdapter(context: Context, data: ArrayList<CommonItem>, parent: RecyclerView) :
    BaseRecyclerAdapter<ArrayList<CommonItem>>(context, data) {
    /**
     * View types are read from CommonItem.type. They are not the same numbers as payType:
     * TYPE_CARD2 is 3 while the card2 row sets payType 4, and TYPE_PAYPAL is 4 while the PayPal
     * row sets payType 2.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_COD = 1
        const val TYPE_CARD1 = 2
        const val TYPE_CARD2 = 3
        const val TYPE_PAYPAL = 4
        const val TYPE_PINGPONG = 5
    }

    //支付方式 0 cod; 1 card1 ; 2 paypal; 3 pingpong;4 card2;
    var payType = -1
        /**
         * -1 means nothing is selected. The setter is private, so only row clicks and
         * selectDefaultPayType in this adapter change it.
         */
        private set
    /**
     * isEmptyOrZero uses compareTo against this value, which ignores scale, so "0", "0.0" and
     * "0.00" all count as zero.
     */
    private val zero = BigDecimal("0")
    internal var adapterInterface: AdapterInterface? = null
    /**
     * Assigned at the end of initOptionPicker during init. The click handlers and the WebView URL
     * handler read it only when an event fires, after it is set.
     */
    private lateinit var optionsPicker: OptionsPickerView<String>
    /**
     * Scoped to the activity, so the picker callback, Card2Holder and PingPongHolder all share one
     * selectDate and one pingPongPayStartEvent.
     */
    private var viewModel: PaymentViewModel

    /**
     * One eagerly inflated holder per row type. onCreateViewHolder hands back these instances, so
     * the list should hold at most one item of each type; a second item of the same type would get
     * the same holder and views.
     */
    internal var headerHolder: HeaderHolder
    private var codHolder: CodHolder
    private var card1Holder: Card1Holder
    private var card2Holder: Card2Holder
    private var paypalHolder: PaypalHolder
    private var pingPongHolder: PingPongHolder

    /**
     * Optional. Every call goes through ?., so while it is null, PingPong progress and results are
     * dropped.
     */
    private var pingPongListener: OnPingPongPayListener? = null

    /**
     * The type stored on the CommonItem decides which pre-built holder the row gets. Values
     * outside TYPE_* fall through to the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return (mData[position] as CommonItem).type
    }

    /**
     * viewModel must be assigned before the holders are built, because the Card2Holder and
     * PingPongHolder constructors register observers on it. The picker is built last and only
     * touches fields that exist by then.
     */
    init {
        viewModel = ViewModelProviders.of(mContext as FragmentActivity).get(PaymentViewModel::class.java)
        val headerView = mLayoutInflater.inflate(R.layout.item_payment_method_header, parent, false)
        headerHolder = HeaderHolder(headerView)
        val codView = mLayoutInflater.inflate(R.layout.item_payment_method_cod, parent, false)
        codHolder = CodHolder(codView)
        val card1View = mLayoutInflater.inflate(R.layout.item_payment_method_card_1, parent, false)
        card1Holder = Card1Holder(card1View)
        val card2View = mLayoutInflater.inflate(R.layout.item_payment_method_card_2, parent, false)
        card2Holder = Card2Holder(card2View)
        val payPalView = mLayoutInflater.inflate(R.layout.item_payment_method_paypal, parent, false)
        paypalHolder = PaypalHolder(payPalView)
        val pingPongView = mLayoutInflater.inflate(R.layout.item_payment_method_pingpong, parent, false)
        pingPongHolder = PingPongHolder(pingPongView)
        initOptionPicker()
    }

    /**
     * Builds the expiry picker with two independent wheels, months "01".."12" and years from the
     * current year onward. On confirm it posts "MM/yy" to viewModel.selectDate.
     */
    private fun initOptionPicker() {
        val mMonthList = arrayListOf<String>()
        val mYearList = arrayListOf<String>()
        val cal = Calendar.getInstance()
        val currentYear = cal.get(Calendar.YEAR)
        // The loop runs 51 times: each pass adds a year, but only the first 12 passes add a month.
        // The months are zero-padded with the English locale so digits stay ASCII.
        for (i in 0..50) {
            mYearList.add((currentYear + i).toString())
            if (i < 12) {
                mMonthList.add(String.format(Locale.ENGLISH, "%02d", i + 1))
            }
        }

        // Picks the two wheel values by index and keeps only the last two digits of the year. For
        // example, month index 2 with a year ending in 31 produces "03/31". That 5-character text
        // is what the date watcher and isDateInvalid expect.
        val pvOptions = OptionsPickerBuilder(mContext, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                val monthText = mMonthList[options1]
                val yearText = mYearList[option2]
                val date = String.format("%s/%s", monthText, yearText.substring(2))
                viewModel.selectDate.value = Event(date)
            }
        }).setLayoutRes(R.layout.dialog_date, object : CustomListener {
            override fun customLayout(v: View) {
                val tvDone = v.findViewById<TextView>(R.id.tv_done)
                val tvClose = v.findViewById<TextView>(R.id.tv_close)
                tvDone.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        optionsPicker.returnData()
                        optionsPicker.dismiss()
                    }
                })
                tvClose.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        optionsPicker.dismiss()
                    }
                })
            }
        })
            .d(20)
            .e(Color.DKGRAY)
            .setSelectOptions(0, 1)
            .b(ColorUtils.getColor("#FAFAFA", R.color.bg_gray))
            .a(0)
            .b(true)
            .build<String>()

        optionsPicker = pvOptions
        val dialogView =
            optionsPicker.dialog
        // Only when the picker is shown as a dialog: the container is stretched to full width and
        // pinned to the bottom, and the window slides in without dimming what is behind it.
        if (dialogView != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            val dialogContainerLayout = optionsPicker.dialogContainerLayout
            dialogContainerLayout.layoutParams = params
            val dialogWindow = dialogView.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                val lp = dialogWindow.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.BOTTOM
                lp.dimAmount = 0.0f
                dialogWindow.attributes = lp
            }
        }
        // Sets two unlinked columns, with no third column, so any month can pair with any year.
        optionsPicker.setNPicker(mMonthList, mYearList, null)
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Returns the shared pre-built holder instead of inflating a new one, which keeps
     * updatePaymentViews' direct references pointing at the views on screen.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.RecyclerHolder {
        return when (viewType) {
            TYPE_HEADER -> headerHolder
            TYPE_COD -> codHolder
            TYPE_CARD1 -> card1Holder
            TYPE_CARD2 -> card2Holder
            TYPE_PAYPAL -> paypalHolder
            TYPE_PINGPONG -> pingPongHolder
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    fun setInterface(i: AdapterInterface) {
        adapterInterface = i
    }

    /**
     * Must be set before a PingPong payment starts, or its status, validation-failure URL and
     * progress changes are lost.
     */
    fun setPingPongPayListener(pingPongPayListener: OnPingPongPayListener) {
        pingPongListener = pingPongPayListener
    }

    /**
     * Shows the order total and a collapsible breakdown. The item's object must be CashierData.
     * The header's mTotalTv and COD-cost rows are later rewritten by updatePaymentViews whenever
     * the selection changes.
     */
    internal inner class HeaderHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.mTotalTitle)
        lateinit var mTotalTitle: TextView

        @BindView(R.id.tvProductTotalTitle)
        lateinit var tvProductTotalTitle: TextView

        @BindView(R.id.tvProductTotal)
        lateinit var tvProductTotal: TextView

        @BindView(R.id.tvShipCostTitle)
        lateinit var tvShipCostTitle: TextView

        @BindView(R.id.tvShipCost)
        lateinit var tvShipCost: TextView

        @BindView(R.id.tvBalanceTitle)
        lateinit var tvBalanceTitle: TextView

        @BindView(R.id.tvBalance)
        lateinit var tvBalance: TextView

        @BindView(R.id.tvCouponTitle)
        lateinit var tvCouponTitle: TextView

        @BindView(R.id.tvCoupon)
        lateinit var tvCoupon: TextView

        @BindView(R.id.tvCodTitle)
        lateinit var tvCodTitle: TextView

        @BindView(R.id.mCodCostTv)
        lateinit var mCodCostTv: TextView

        @BindView(R.id.tvSaveTitle)
        lateinit var tvSaveTitle: TextView

        @BindView(R.id.tvSave)
        lateinit var tvSave: TextView

        @BindView(R.id.mTotalTv)
        lateinit var mTotalTv: TextView

        @BindView(R.id.groupBottom)
        lateinit var groupBottom: Group

        @BindView(R.id.head)
        lateinit var head: View

        /**
         * Starts from whatever visibility groupBottom has after binding, so the collapsed or
         * expanded default comes from the layout.
         */
        private var expanded = groupBottom.visibility == View.VISIBLE

        /**
         * Decides whether the struck-through original postage goes before or after the current
         * postage.
         */
        private val isRtl = RtlUtil.isRtl(mContext)

        /**
         * Titles are filled once, with a trailing colon, when the holder is built, not on each
         * bind.
         */
        init {
            mTotalTitle.text = String.format("%s:", mContext.resources.getString(R.string.total))
            tvProductTotalTitle.text = String.format("%s:", mContext.resources.getString(R.string.product_total))
            tvShipCostTitle.text = String.format("%s:", mContext.resources.getString(R.string.shipping_cost))
            tvBalanceTitle.text = String.format("%s:", mContext.resources.getString(R.string.account_balance))
            tvCouponTitle.text = String.format("%s:", mContext.resources.getString(R.string.coupon))
            tvCodTitle.text = String.format("%s:", mContext.resources.getString(R.string.cod_cost))
            tvSaveTitle.text = String.format("%s:", mContext.resources.getString(R.string.activity_save))
        }

        /**
         * Uses relative (start/end) drawables, so in RTL the arrow still sits at the end side of
         * the total.
         */
        private fun updateArrow() {
            mTotalTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (expanded) R.drawable.icon_fold_up else R.drawable.icon_fold_down,
                    0
            )
        }

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val cashierData = (mData[position] as CommonItem).`object` as CashierData
            if (isBound(cashierData)) {
                return
            }

            val amountInfo = cashierData.amountInfo

            // This is the server's display text. updatePaymentViews, which every other row's bind
            // triggers through selectDefaultPayType, replaces it with a total computed from the
            // raw value.
            headerHolder.mTotalTv.text = amountInfo.payAmount.display + " " + amountInfo.payAmount.currency

            // The COD-cost row is hidden first and shown again only when COD is the current
            // payType and a COD cost exists.
            mCodCostTv.visibility = View.GONE
            tvCodTitle.visibility = View.GONE
            if (payType == 0) {
                amountInfo.codCostAmount?.let {
                    mCodCostTv.visibility = View.VISIBLE
                    tvCodTitle.visibility = View.VISIBLE
                    mCodCostTv.text = it.display + " " + it.currency
                }
            }

            amountInfo.itemTotalAmount?.let {
                tvProductTotal.text = it.display + " " + it.currency
            }

            // Each part includes a trailing space. A missing amount becomes an empty string, so
            // that part simply drops out of the text.
            val originPostageAmount = amountInfo.originPostageAmount
            val postageAmount = amountInfo.postageAmount
            val orPostage = originPostageAmount?.let {
                "${it.display} ${it.currency} "
            } ?: ""
            val postage: String = postageAmount?.let {
                "${it.display} ${it.currency} "
            } ?: ""
            // Missing amounts count as 0. For example, an original of 1500 and a current of 1000
            // is a discount, so the original is shown; equal values show only the current postage.
            val hasDiscount = (originPostageAmount?.value ?: 0) > (postageAmount?.value ?: 0)
            val builder = SpannableStringBuilder()
            // RTL puts the current postage first and then "(original)". The grey colour and
            // strikethrough run from the end of the current postage to the end of the text, so
            // they cover only the original.
            if (isRtl) {
                builder.append(postage)
                val index = builder.length
                if (TextUtils.isEmpty(orPostage).not() && hasDiscount) {
                    builder.append("(").append(orPostage).append(")")
                }
                //中划线
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.f_gray_light)),
                    index, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    StrikethroughSpan(),
                    index, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            } else {

                //中划线
                if (TextUtils.isEmpty(orPostage).not() && hasDiscount) {
                    builder.append("(").append(orPostage).append(") ")
                }
                val index = builder.length
                builder.append(postage)
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.f_gray_light)),
                    0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                builder.setSpan(
                    StrikethroughSpan(),
                    0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvShipCost.text = builder

            //优惠券
            val couponDisplay = amountInfo.couponAmount?.display ?: ""
            // The display text must be empty or parse as a BigDecimal. Grouping separators or
            // currency symbols would make isEmptyOrZero throw. A zero or absent coupon hides both
            // the title and the value.
            if (isEmptyOrZero(couponDisplay)) {
                tvCouponTitle.visibility = View.GONE
                tvCoupon.visibility = View.GONE
            } else {
                tvCouponTitle.visibility = View.VISIBLE
                tvCoupon.visibility = View.VISIBLE
                tvCoupon.text = "-" + couponDisplay + " " + amountInfo.couponAmount?.currency
            }

            //余额
            val balanceDisplay = amountInfo.balanceAmount?.display ?: ""
            if (isEmptyOrZero(balanceDisplay)) {
                tvBalanceTitle.visibility = View.GONE
                tvBalance.visibility = View.GONE
            } else {
                tvBalanceTitle.visibility = View.VISIBLE
                tvBalance.visibility = View.VISIBLE
                tvBalance.text = "-" + balanceDisplay + " " + amountInfo.balanceAmount?.currency
            }

            // The savings row is always hidden here. Nothing in this adapter shows it.
            tvSaveTitle.visibility = View.GONE
            tvSave.visibility = View.GONE

            // The listener is set again on each bind. It flips both the group visibility and the
            // arrow, so they stay in step.
            head.setOnClickListener {
                expanded = !expanded
                groupBottom.visibility = if (expanded) View.VISIBLE else View.GONE
                mTotalTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        if (expanded) R.drawable.icon_fold_up else R.drawable.icon_fold_down,
                        0
                )
            }
            // Brings the arrow in line with the current expanded state after a rebind.
            updateArrow()
        }
    }


    /**
     * COD row. It reads the same CashierData as the header. When codPay is null the whole bind
     * does nothing, and the row keeps its inflated state.
     */
    internal inner class CodHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.group)
        lateinit var group: Group

        @BindView(R.id.mCodIv)
        lateinit var mCodIv: ImageView

        @BindView(R.id.tvCodTitle)
        lateinit var mCodTitleTv: TextView

        @BindView(R.id.mCodFeeTv)
        lateinit var mCodFeeTv: TextView

        @BindView(R.id.mCodTipTv)
        lateinit var mCodTipTv: TextView

        @BindView(R.id.mCodIntroIv)
        lateinit var mCodIntroIv: ImageView

        @BindView(R.id.mCodCheckIv)
        lateinit var mCodCheckIv: ImageView

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val cashierData = (mData[position] as CommonItem).`object` as CashierData
            if (isBound(cashierData)) {
                return
            }

            cashierData.codPay?.let { codPay ->

                cashierData.amountInfo.codCostAmount?.let {
                    // Shows the fee inside the row as well. Without a codCostAmount the fee text
                    // keeps whatever it had before.
                    mCodFeeTv.text = ColorUtils.getString(R.string.cod_cost)+" "+it.display + " " + it.currency
                }
                // A disabled COD option hides the group of selectable views, but the row itself
                // stays clickable so it can explain why.
                if (codPay.disable) {
                    group.visibility = View.GONE
                } else {
                    group.visibility = View.VISIBLE
                }
                // The tip appears only when the server asks for it to be visible and the option is
                // disabled.
                mCodTipTv.visibility = if (codPay.visible && codPay.disable) View.VISIBLE else View.GONE
                mCodTipTv.text = codPay.disableReason

                mCodIntroIv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val codIntroDialog = CodIntroDialog()
                        codIntroDialog.configure(mContext.resources.getString(R.string.cod_intro), true)
                        codIntroDialog.show((mContext as BaseActivity).supportFragmentManager)
                    }
                })

                // A disabled COD row shows disableReason in a dialog instead of selecting itself.
                // Re-tapping the already selected COD row does nothing.
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        if (codPay.disable) {
                            val dialog1 = CodIntroDialog()
                            dialog1.configure(codPay.disableReason, true)
                            dialog1.show((mContext as BaseActivity).supportFragmentManager)
                            return
                        }
                        if (payType != 0) {
                            payType = 0
                            updatePaymentViews(cashierData)
                        }
                    }
                })
                // Every bind re-applies the server default. This can overwrite a payType the user
                // chose earlier if the row is bound again.
                selectDefaultPayType(cashierData)
            }
        }
    }


    /**
     * Card row bound from a PayData item, so the object must be PayData rather than CashierData.
     */
    internal inner class Card1Holder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.mCardTitleTv)
        lateinit var mCardTitleTv: TextView
        @BindView(R.id.mCardCheckIv)
        lateinit var mCardCheckIv: ImageView

        override fun bind(position: Int) {
            val payData = (mData[position] as CommonItem).`object` as PayData
            val cashierData = payData.cashierData
            val onlinePay = payData.onlinePay
            if (isBound(payData)) {
                return
            }
            // updatePaymentViews resets icons only on enabled rows, so the disabled icon set here
            // survives later selection changes.
            if(onlinePay.disable){
                itemView.isEnabled = false
                mCardTitleTv.isEnabled = false
                this.mCardCheckIv.setImageResource(R.drawable.ic_payment_check_disable)
            }else{
                itemView.isEnabled = true
                mCardTitleTv.isEnabled = true
                this.mCardCheckIv.setImageResource(R.drawable.ic_payment_uncheck)
            }
            // There is no disable check here. The row relies on itemView.isEnabled = false above,
            // since a disabled view does not perform clicks.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (payType != 1) {
                        payType = 1
                        updatePaymentViews(cashierData)
                    }
                }
            })
            selectDefaultPayType(cashierData)
        }
    }

    /**
     * Inline card form row. Unlike the other online rows, its CommonItem carries CashierData as
     * object and the OnlinePay as extra. The form in mCardInfoCl is visible only while payType is
     * 4.
     */
    internal inner class Card2Holder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.mCardTitleTv)
        lateinit var mCardTitleTv: TextView

        @BindView(R.id.mCardCheckIv)
        lateinit var mCardCheckIv: ImageView

        @BindView(R.id.mCardInfoCl)
        lateinit var mCardInfoCl: ConstraintLayout

        @BindView(R.id.mCardBox)
        lateinit var mCardBox: View

        @BindView(R.id.mNumberEt)
        lateinit var mNumberEt: EditText

        @BindView(R.id.mNumberDivider)
        lateinit var mNumberDivider: View // 卡号下划线

        @BindView(R.id.mNumberErrorTv)
        lateinit var mNumberErrorTv: TextView   // 卡号错误

        @BindView(R.id.mNumberHintTv)
        lateinit var mNumberHintTv: TextView    // 卡号Hint


        @BindView(R.id.mDateEt)
        lateinit var mDateEt: TextView

        @BindView(R.id.mDateDivider)
        lateinit var mDateDivider: View // Date下划线

        @BindView(R.id.mDateErrorTv)
        lateinit var mDateErrorTv: TextView   // Date错误


        @BindView(R.id.mCodeEt)
        lateinit var mCodeEt: EditText

        @BindView(R.id.mCodeHintTv)
        lateinit var mCodeHintTv: TextView

        @BindView(R.id.mCodeDivider)
        lateinit var mCodeDivider: View // Code下划线

        @BindView(R.id.mCodeErrorTv)
        lateinit var mCodeErrorTv: TextView   // Code错误

        @BindView(R.id.mCodeTipIv)
        lateinit var mCodeTipIv: ImageView

        init {

            // Consumes the date event with contentIfNotHandled and writes it into mDateEt. That
            // fires the date watcher, which can move focus to the security code.
            viewModel.selectDate.observe(mContext as LifecycleOwner, object : Observer<Event<String>> {
                override fun onChanged(date: Event<String>?) {
                    mDateEt.text = date!!.contentIfNotHandled
                }
            })

        }

        override fun bind(position: Int) {
            val cashierData = (mData[position] as CommonItem).`object` as CashierData
            val onlinePay = (mData[position] as CommonItem).extra as OnlinePay
            if (isBound(cashierData)) {
                return
            }
            if (onlinePay.disable) {
                itemView.isEnabled = false
                mCardTitleTv.isEnabled =false
                this.mCardCheckIv.setImageResource(R.drawable.ic_payment_check_disable)
            } else {
                itemView.isEnabled = true
                mCardTitleTv.isEnabled =true
                this.mCardCheckIv.setImageResource(R.drawable.ic_payment_uncheck)
            }
            // The click target is mCardBox, not itemView. Disabling itemView does not disable this
            // child, so the disable check has to be made explicitly.
            mCardBox.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (onlinePay.disable) return
                    if (payType != 4) {
                        payType = 4
                        updatePaymentViews(cashierData)
                    }
                }
            })
            // The form is hidden on every bind. selectDefaultPayType never returns 4, so the form
            // stays hidden until the user taps mCardBox.
            mCardInfoCl.visibility = View.GONE
            selectDefaultPayType(cashierData)

            mCodeTipIv.setOnClickListener(View.OnClickListener {
                var baseDialogFragment: BaseDialogFragment
                baseDialogFragment = DescriptionDialog()
                baseDialogFragment.show((mContext as BaseActivity).supportFragmentManager)
            })

            // Typing clears any card-number error, and the hint label is shown only while the
            // field is empty.
            mNumberEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (!TextUtils.isEmpty(s)) {
                        mNumberErrorTv.visibility = View.GONE
                        mNumberDivider.isSelected = false
                    }
                    if (TextUtils.isEmpty(s)) {
                        mNumberHintTv.visibility = View.VISIBLE
                    } else {
                        mNumberHintTv.visibility = View.GONE

                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int,
                    count: Int, after: Int
                ) {
                }

                // isUp is true when characters were removed. Each time the length reaches a
                // multiple of 5, a space is added or removed so digits come out in groups of four.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val isUp = before > count
                    // Insert case: typing the 5th character of "12345" becomes "1234 5", and the
                    // 10th character gives "1234 5678 9". The setText call re-enters this watcher
                    // with a length that is not a multiple of 5, so it stops there.
                    if (!isUp && s.isNotEmpty() && s.length > 1 && s.length % 5 == 0) {
                        val spaced = s.subSequence(0, s.length - 1).toString() + " " + s.subSequence(
                            s.length - 1,
                            s.length
                        )
                        mNumberEt.setText(spaced)
                        mNumberEt.setSelection(spaced.length)
                    }
                    // Delete case: removing the "5" from "1234 5" leaves "1234 " (length 5), which
                    // is trimmed to "1234" so no trailing separator is left.
                    if (isUp && s.isNotEmpty() && s.length > 1 && s.length % 5 == 0) {
                        val trimmed = s.subSequence(0, s.length - 1)
                        mNumberEt.setText(trimmed)
                        mNumberEt.setSelection(trimmed.length)
                    }
                }
            })

            mDateEt.addTextChangedListener(object : TextWatcher {

                // Once the picker has filled a full "MM/yy" value (5 characters), focus jumps to
                // the security code.
                override fun afterTextChanged(s: Editable) {
                    if (!TextUtils.isEmpty(s)) {
                        mDateErrorTv.visibility = View.GONE
                        mDateDivider.isSelected = false
                    }
                    if (s.length == 5) {
                        mDateEt.clearFocus()
                        mCodeEt.requestFocus()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })

            mCodeEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (!TextUtils.isEmpty(s)) {
                        mCodeErrorTv.visibility = View.GONE
                        mCodeDivider.isSelected = false
                    }
                    if (TextUtils.isEmpty(s)) {
                        mCodeHintTv.visibility = View.VISIBLE
                    } else {
                        mCodeHintTv.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

            })


            // Expiry is picked, not typed: mDateEt is a TextView and is only written by the
            // selectDate observer.
            this.mDateEt.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!optionsPicker.isShowing) {
                        optionsPicker.show()
                    }
                }
            })


            // Entering the date field checks the card number first, so its error appears as soon
            // as the user moves on from it.
            this.mDateEt.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        val number = mNumberEt.text.toString()
                        val trim = number.trim()
                        isNumberInvalid(trim)
                    }
                }
            }

            // Entering the code field checks both earlier fields. The return values are ignored
            // here; only the error views change.
            this.mCodeEt.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        val number = mNumberEt.text.toString()
                        val trim = number.trim()
                        isNumberInvalid(trim)
                        val date = mDateEt.text.toString()
                        val trimDate = date.trim()
                        isDateInvalid(trimDate)
                    }
                }
            }

        }



        /**
         * Returns true when the number fails the check, and in that case also shows the error text
         * and selects the divider. Inner grouping spaces count toward the 3-character minimum.
         */
        private fun isNumberInvalid(trim: String): Boolean {
            if (TextUtils.isEmpty(trim)) {
                mNumberErrorTv.visibility = View.VISIBLE
                mNumberErrorTv.setText(R.string.required_field)
                mNumberDivider.isSelected = true
                return true
            }
            if (trim.length < 3) {
                mNumberErrorTv.visibility = View.VISIBLE
                mNumberErrorTv.setText(R.string.invalid_card_number)
                mNumberDivider.isSelected = true
                return true
            }
            return false
        }

        /**
         * Returns true for an empty or short date. Any picker value such as "03/31" is exactly 5
         * characters and passes.
         */
        private fun isDateInvalid(trimDate: String): Boolean {
            if (TextUtils.isEmpty(trimDate)) {
                mDateErrorTv.visibility = View.VISIBLE
                mDateErrorTv.setText(R.string.required_field)
                mDateDivider.isSelected = true
                return true
            }
            if (trimDate.length < 5) {
                mDateErrorTv.visibility = View.VISIBLE
                mDateErrorTv.setText(R.string.invalid_date)
                mDateDivider.isSelected = true
                return true
            }
            return false
        }

        /**
         * Requires at least 3 characters of security code. Like the others, it returns true on
         * failure and shows the error.
         */
        private fun isCodeInvalid(trimCode: String): Boolean {
            if (TextUtils.isEmpty(trimCode)) {
                mCodeErrorTv.visibility = View.VISIBLE
                mCodeErrorTv.setText(R.string.required_field)
                mCodeDivider.isSelected = true
                return true
            }
            if (trimCode.length < 3) {
                mCodeErrorTv.visibility = View.VISIBLE
                mCodeErrorTv.setText(R.string.invalid_security_code)
                mCodeDivider.isSelected = true
                return true
            }
            return false
        }

        /**
         * Returns null when any field fails. Otherwise it builds CreditCardInfo from the trimmed
         * fields.
         */
        private fun buildCreditCardInfo(): CreditCardInfo? {
            val creditNumber = this.mNumberEt.text.toString()
            val numberText = creditNumber.trim()

            val dateNumber = this.mDateEt.text.toString()
            val dateText = dateNumber.trim()


            val codeNumber = this.mCodeEt.text.toString()
            val codeText = codeNumber.trim()

            // All three checks run before the combined test, with no short-circuit, so every
            // failing field shows its error at the same time. Each of these three values is true
            // when its field fails.
            val numberValid = isNumberInvalid(numberText)
            val dateValid = isDateInvalid(dateText)
            val codeValid = isCodeInvalid(codeText)

            if (numberValid || dateValid || codeValid) {
                return null
            }
            // Splits "MM/yy" on the slash. For "03/31" the month is "03" and the year is "31"; a
            // date without a slash would leave no second element.
            val split = dateText.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val expirationMonth = split[0]
            val expirationYear = split[1]

            val creditCardInfo = CreditCardInfo()
            // Grouping spaces added by the number watcher are removed, so "1234 5678 9" is stored
            // as "123456789".
            creditCardInfo.cardNo = numberText.replace(" ", "")
            creditCardInfo.expirationMonth = expirationMonth
            creditCardInfo.expirationYear = expirationYear
            creditCardInfo.cvv = codeText
            creditCardInfo.is_remember = 1
            return creditCardInfo
        }

    }

    /**
     * PayPal row. It follows the same PayData, disable and selection pattern as Card1Holder and
     * sets payType 2.
     */
    internal inner class PaypalHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.mPaypalTitleTv)
        lateinit var mPaypalTitleTv: TextView

        @BindView(R.id.mPaypalDollarTv)
        lateinit var mPaypalDollarTv: TextView

        @BindView(R.id.mPaypalCheckIv)
        lateinit var mPaypalCheckIv: ImageView

        override fun bind(position: Int) {
            val payData = (mData[position] as CommonItem).`object` as PayData
            val cashierData = payData.cashierData
            val onlinePay = payData.onlinePay
            if (isBound(payData)) {
                return
            }
            if(onlinePay.disable){
                itemView.isEnabled = false
                mPaypalTitleTv.isEnabled = false
                this.mPaypalCheckIv.setImageResource(R.drawable.ic_payment_check_disable)
            }else{
                itemView.isEnabled = true
                mPaypalTitleTv.isEnabled = true
                this.mPaypalCheckIv.setImageResource(R.drawable.ic_payment_uncheck)
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (payType != 2) {
                        payType = 2
                        updatePaymentViews(cashierData)
                    }
                }
            })
            selectDefaultPayType(cashierData)
        }
    }

    /**
     * Hosts a payment page in a WebView. Native UI and the page talk through injected jQuery
     * scripts and through navigations to marker paths, which shouldOverrideUrlLoading intercepts.
     */
    inner class PingPongHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        /**
         * These are path fragments, matched with contains against every URL the page navigates to.
         */
        private val successUrl = "/api/payment/pingpong/success"
        private val failUrl = "/api/payment/pingpong/fail"
        private val startPayUrl = "/api/payment/pingppong/startpay"
        private val showCvvUrl = "/api/payment/pingppong/showcvvalert"
        private val showExpiryUrl = "/api/payment/pingppong/showexpdate"
        private val validateFailUrl = "/api/payment/pingppong/validatefail"

        @BindView(R.id.mWebView)
        lateinit var mWebView: WebView

        @BindView(R.id.mCardTitleTv)
        lateinit var mCardTitleTv: TextView

        @BindView(R.id.mCardCheckIv)
        lateinit var mCardCheckIv: ImageView

        @BindView(R.id.mWebViewContainer)
        lateinit var mWebViewContainer: Group

        @BindView(R.id.loading)
        lateinit var loading: ImageView

        @BindView(R.id.mRetry)
        lateinit var mRetry: TextView

        @BindView(R.id.mRetryView)
        lateinit var mRetryView: Group

        /**
         * The URL loaded by the latest bind. onReceivedError compares against it, and the retry
         * button reloads it.
         */
        private var payUrl: String? = null

        /**
         * Made non-cancelable in init, so only the code paths below can close it.
         */
        private val waitingDialog = WaitingDialog(mContext)
        init {
            // Clears any previous value on the shared view model each time this holder is built.
            viewModel.mWebViewInflate.value = null
            waitingDialog.setCancelable(false)
            viewModel.selectDate.observe(mContext as LifecycleOwner, object : Observer<Event<String>> {
                override fun onChanged(date: Event<String>?) {
                    val dateStr = date!!.peekContent()
                    // Writes the picked expiry into the page's #expiryDate field through jQuery,
                    // so the page must define $. This observer peeks at the same event that the
                    // one in Card2Holder reads through contentIfNotHandled.
                    mWebView.loadUrl(String.format("javascript:$('#expiryDate').val('%s');", dateStr))
                }
            })
            // Submits the page's #payForm and blocks input with the waiting dialog. The dialog
            // stays up until onStatus, a validation failure, a load error or a main-frame HTTP
            // error response dismisses it.
            viewModel.pingPongPayStartEvent.observe(mContext as LifecycleOwner, object : Observer<Event<Int>> {
                override fun onChanged(t: Event<Int>?) {
                    val contentIfNotHandled = t!!.peekContent()
                    contentIfNotHandled?.let {
                        waitingDialog.show()
                        mWebView.loadUrl("javascript:$(function(){\$('#payForm').trigger('submit')});")
                        // Marks a payment as in progress. onStatus, a validation failure and a
                        // load error of payUrl later report false.
                        onPayChange(true)
                    }
                }
            })


            // Scrollbars are turned off before the shared WebView settings are applied.
            mWebView.isHorizontalScrollBarEnabled = false
            mWebView.isVerticalScrollBarEnabled = false

            WebViewUtil.initSettings(mWebView)
            mWebView.webViewClient = object : WebViewClient() {

                // After the page finishes loading, redirects the help icon and the expiry field to
                // the marker URLs, so native dialogs and the native picker replace the page's own
                // controls. The expiry field is also made unfocusable to keep the soft keyboard
                // away.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Loads whose URL differs from the WebView's originalUrl are skipped, so the
                    // scripts and the load-finished flag follow only those finishes.
                    if (url == view.originalUrl) {
                        view.loadUrl("javascript:$(function(){\$('.icon-help').parent().on('click',function(event){location.href='http://www.shop.example/api/payment/pingppong/showcvvalert';return false})});")
                        view.loadUrl("javascript:$(function(){\$('#expiryDate').attr({unselectable:'on',onfocus:'this.blur()'}).on('click',function(event){location.href='http://www.shop.example/api/payment/pingppong/showexpdate';return false})});")
                        // Set only after both scripts have been queued, so readers of this flag
                        // see a page whose expiry and help controls are already rewired.
                        viewModel.pingPongPayUrlLoadFinish = true
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                // Any load error closes the waiting dialog. Retry and the not-paying signal apply
                // only when the main payment URL itself failed; subresource failures are ignored
                // beyond that.
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    if (waitingDialog.isShowing) {
                        waitingDialog.dismiss()
                    }
                    if (payUrl != failingUrl) {
                        return
                    }
                    showRetry()
                    onPayChange(false)
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    // isForMainFrame needs API 21, so older devices and subresource errors are
                    // ignored. For main-frame errors the dialog is always closed, but only 404 and
                    // 500 show the retry view.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !request.isForMainFrame) {
                        return
                    }
                    val statusCode = errorResponse.statusCode
                    if (waitingDialog.isShowing) {
                        waitingDialog.dismiss()
                    }
                    if (statusCode == 404 || statusCode == 500) {
                        showRetry()
                    }
                }

                // Each marker path is consumed here and returns true, so the WebView never
                // actually loads it. Other URLs go to the default handling.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Logger.log("shouldOverrideUrlLoading url = $url")
                    if (url.contains(successUrl)) {
                        onStatus(1, "")
                        return true
                    }

                    // The failure reason comes from the "error" query parameter. A parse exception
                    // gives "", while a missing parameter can yield null, which is why msg is
                    // nullable.
                    if (url.contains(failUrl)) {
                        var error: String? = ""
                        error = try {
                            Uri.parse(url).getQueryParameter("error")
                        } catch (ignored: Throwable) {
                            ""
                        }
                        onStatus(0, error)
                        return true
                    }

                    if (url.contains(showCvvUrl)) {
                        var baseDialogFragment: BaseDialogFragment?
                        baseDialogFragment = DescriptionDialog()
                        baseDialogFragment.show((mContext as BaseActivity).supportFragmentManager)
                        return true
                    }

                    // The injected expiry-field script lands here and opens the shared picker. Its
                    // selection comes back to the page through the selectDate observer.
                    if (url.contains(showExpiryUrl)) {
                        if (!optionsPicker.isShowing) {
                            optionsPicker.show()
                        }
                        return true
                    }

                    // Client-side validation failed on the page: the dialog closes, the full URL
                    // goes to the listener and the payment is reported as no longer in progress.
                    if (url.contains(validateFailUrl)) {
                        if (waitingDialog.isShowing) {
                            waitingDialog.dismiss()
                        }
                        pingPongListener?.onCallbackUrl(url)
                        onPayChange(false)
                        return true
                    }

                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            mWebView.webChromeClient = object : WebChromeClient() {
                // Page alerts are confirmed at once and reported as handled, so no alert dialog is
                // ever shown.
                override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                    result.confirm()
                    return true
                }

                // The spinner is hidden once progress passes 80, before the load fully completes.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    if (newProgress > 80) {
                        hideLoading()
                    }
                }
            }
        }

        /**
         * Stops the spinner animation when the row is recycled. The loading view's drawable must
         * be an AnimationDrawable or this cast throws.
         */
        override fun onViewRecycled() {
            super.onViewRecycled()
            val animationDrawable = loading.drawable as AnimationDrawable
            if (animationDrawable.isRunning) {
                animationDrawable.stop()
            }
        }

        /**
         * Each bind that gets past isBound reloads the payment URL and shows the spinner.
         */
        override fun bind(position: Int) {
            val payData = (mData[position] as CommonItem).`object` as PayData
            val cashierData = payData.cashierData
            val onlinePay = payData.onlinePay
            val url = onlinePay.url
            if (isBound(payData)) {
                return
            }
            if(onlinePay.disable){
                itemView.isEnabled = false
                mCardTitleTv.isEnabled = false
                this.mCardCheckIv.setImageResource(R.drawable.ic_payment_check_disable)
            }else{
                itemView.isEnabled = true
                mCardTitleTv.isEnabled = true
                this.mCardCheckIv.setImageResource(R.drawable.ic_payment_uncheck)
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (payType != 3) {
                        payType = 3
                        updatePaymentViews(cashierData)
                    }
                }
            })
            selectDefaultPayType(cashierData)
            // Stored before loading, so onReceivedError can tell a failure of this page from
            // failures of its resources.
            payUrl = url
            // Retry shows the spinner again, reloads the stored payUrl and hides the retry views.
            mRetry.setOnClickListener {
                showLoading()
                mWebView.loadUrl(payUrl)
                mRetryView.visibility = View.GONE
            }
            showLoading()
            mWebView.loadUrl(url)
        }

        private fun hideLoading() {
            val animationDrawable = loading.drawable as AnimationDrawable
            if (animationDrawable.isRunning) {
                animationDrawable.stop()
            }
            loading.visibility = View.GONE
        }

        private fun showLoading() {
            val animationDrawable = loading.drawable as AnimationDrawable
            if (!animationDrawable.isRunning) {
                animationDrawable.start()
            }
            loading.visibility = View.VISIBLE
        }

        /**
         * Replaces the WebView with the retry views. Only a 404/500 main-frame response or a
         * failure of payUrl itself leads here.
         */
        private fun showRetry() {
            mRetryView.visibility = View.VISIBLE
            mWebView.visibility = View.GONE
        }

        /**
         * Changes visibility only when it differs. Before hiding, it calls GroupHelper.beforeHide
         * on the group. updatePaymentViews shows the group only while payType is 3.
         */
        fun showWebView(show: Boolean) {
            val v = mWebViewContainer.visibility
            if (show) {
                if (v != View.VISIBLE) {
                    mWebViewContainer.visibility = View.VISIBLE
                }
            } else {
                if (v == View.VISIBLE) {
                    GroupHelper.beforeHide(mWebViewContainer)
                    mWebViewContainer.visibility = View.GONE
                }
            }
        }

        private fun onPayChange(isPaying: Boolean) {
            pingPongListener?.onPayChange(isPaying)
        }

        /**
         * Order matters for listeners: progress is reported as finished and the dialog closed
         * before the status is delivered. Status is 1 for the success path and 0 for the fail
         * path.
         */
        private fun onStatus(status: Int, msg: String?) {
            onPayChange(false)
            if (waitingDialog.isShowing) {
                waitingDialog.dismiss()
            }
            pingPongListener?.onStatus(status, msg)
        }
    }


    /**
     * Callbacks from PingPongHolder. onStatus gets 1 or 0 with an optional message, onCallbackUrl
     * gets the whole validation-failure URL, and onPayChange gets true when the form is submitted
     * and false when that attempt ends.
     */
    interface OnPingPongPayListener {
        /**
         * @param status 0,1
         * @param msg 错误提示
         */
        fun onStatus(status: Int, msg: String?)

        fun onCallbackUrl(msg: String)
        fun onPayChange(payChange: Boolean)
    }

    /**
     * Applies payType to every row and to the header. Unchecks all enabled rows, checks the chosen
     * one, recomputes the total with any COD fee, and toggles the COD rows, the card2 form and the
     * PingPong web view. With payType -1, nothing is checked and both the form and the web view
     * are hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePaymentViews(cashierData: CashierData) {
        // Rows that are disabled keep their disabled icon, because only enabled rows are reset to
        // unchecked.
        if (codHolder.itemView.isEnabled) {
            codHolder.mCodCheckIv.setImageResource(R.drawable.ic_payment_uncheck)
        }
        if (paypalHolder.itemView.isEnabled) {
            paypalHolder.mPaypalCheckIv.setImageResource(R.drawable.ic_payment_uncheck)
        }
        if(card1Holder.itemView.isEnabled) {
            card1Holder.mCardCheckIv.setImageResource(R.drawable.ic_payment_uncheck)
        }
        if (card2Holder.itemView.isEnabled) {
            card2Holder.mCardCheckIv.setImageResource(R.drawable.ic_payment_uncheck)
        }
        if(pingPongHolder.itemView.isEnabled) {
            pingPongHolder.mCardCheckIv.setImageResource(R.drawable.ic_payment_uncheck)
        }
        val payAmount = cashierData.amountInfo.payAmount
        var payAmountValue = BigDecimal(payAmount.value)
        val currency = payAmount.currency

        // Only COD changes the amount: its codCostAmount value, or 0 when it is missing, is added
        // to payAmount.value.
        if (payType == 0) {
            codHolder.mCodCheckIv.setImageResource(R.drawable.ic_payment_checked)
            val codCostAmount = cashierData.amountInfo.codCostAmount
            val codCost = codCostAmount?.value?:0
            payAmountValue = payAmountValue.add(BigDecimal(codCost))
        } else {
            when (payType) {
                1 -> {
                    card1Holder.mCardCheckIv.setImageResource(R.drawable.ic_payment_checked)
                }
                2 -> {
                    paypalHolder.mPaypalCheckIv.setImageResource(R.drawable.ic_payment_checked)
                }
                3 -> {
                    pingPongHolder.mCardCheckIv.setImageResource(R.drawable.ic_payment_checked)
                }
                4 -> {
                    card2Holder.mCardCheckIv.setImageResource(R.drawable.ic_payment_checked)
                }
            }
        }


        // Values are treated as hundredths. For example, 12345 plus a COD cost of 500 gives 12845,
        // shown as "128.45" with half-up rounding at two places.
        val newPayamount = payAmountValue.divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP)
        headerHolder.mTotalTv.text = "${newPayamount} ${currency}"

        // Show the COD fee line only when COD is selected and has a cost; otherwise it is reset
        // and hidden.
        if (payType == 0) {
            cashierData.amountInfo.codCostAmount?.also {
                headerHolder.mCodCostTv.text = it.display + " " + it.currency
                headerHolder.mCodCostTv.visibility = View.VISIBLE
                headerHolder.tvCodTitle.visibility = View.VISIBLE
            }
        } else {
            headerHolder.mCodCostTv.text = "0.00 $currency"
            headerHolder.mCodCostTv.visibility = View.GONE
            headerHolder.tvCodTitle.visibility = View.GONE
        }

        // The card form opens only for payType 4. Closing it also hides the keyboard, but only
        // when it was actually open, so other selections do not dismiss the keyboard for no
        // reason.
        if (payType == 4) {
            if (card2Holder.mCardInfoCl.visibility != View.VISIBLE) {
                card2Holder.mCardInfoCl.visibility = View.VISIBLE
            }
        } else {
            if (card2Holder.mCardInfoCl.visibility != View.GONE) {
                card2Holder.mCardInfoCl.visibility = View.GONE
                ActivityUtil.hideKeyboard(mContext as Activity)
            }
        }

        if (payType == 3) {
            pingPongHolder.showWebView(true)
        } else {
            pingPongHolder.showWebView(false)
        }
    }

    /**
     * Returns true for "" as well as any numeric zero. Non-numeric text throws
     * NumberFormatException from BigDecimal.
     */
    private fun isEmptyOrZero(s: String): Boolean {
        if (TextUtils.isEmpty(s)) {
            return true
        }
        return BigDecimal(s).compareTo(zero) == 0
    }


    /**
     * Works out the server default and applies it. A COD default wins over any online default.
     * Otherwise the last onlinePay with defaultPay whose code is PayPal, card or PingPong gives 2,
     * 1 or 3. Nothing found gives -1. Card defaults always map to 1, never to 4.
     */
    private fun selectDefaultPayType(cashierData: CashierData?): Int {
        cashierData ?: return -1
        var defaultPay = -1

        val codPay = cashierData.codPay
        if (codPay != null && codPay.defaultPay) {
            defaultPay = 0
        } else {
            // The loop does not stop at the first match, so when several online pays are marked
            // default, the last recognised one wins.
            cashierData.onlinePays?.let { pays ->
                for (onlinePay in pays) {
                    if (onlinePay.defaultPay) {
                        if (onlinePay.code == PaymentViewModel.PayCodeType.paypal()) {
                            defaultPay = 2
                        } else if (onlinePay.code == PaymentViewModel.PayCodeType.card()) {
                            defaultPay = 1
                        } else if (onlinePay.code == PaymentViewModel.PayCodeType.pingPong()) {
                            defaultPay = 3
                        }
                    }
                }
            }
        }
        if (payType != defaultPay) {
            payType = defaultPay
        }
        // Runs even when payType did not change, so every bind that reaches this point refreshes
        // the check marks and the header total.
        updatePaymentViews(cashierData)
        return defaultPay
    }

    interface AdapterInterface {

    }


    /**
     * Item payload for the card1, PayPal and PingPong rows: the shared CashierData paired with the
     * OnlinePay entry that the row stands for.
     */
    class PayData(val cashierData: CashierData, val onlinePay: OnlinePay)

    /**
     * Must be called by the owner when the window goes away, so the PingPong WebView is handed to
     * WebViewUtil.release.
     */
    fun onWindowDetach() {
        WebViewUtil.release(pingPongHolder.mWebView)
    }

}
