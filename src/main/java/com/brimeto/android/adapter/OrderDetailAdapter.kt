/*
 * Shows an order detail screen as a RecyclerView list, where each CommonItem's type picks the row
 * layout and its object supplies the data. The status, cash-back, address, price and footer rows
 * each use one holder that is inflated once in init and returned by onCreateViewHolder. Cart item
 * and spacer rows get a fresh holder for every creation call. Holder bind methods read
 * OrderDetailInfo, OrderSkuItem or SpaceData from mData by position and cast it. They reset or
 * hide optional views before filling them, so a reused view does not keep values from an earlier
 * bind.
 */
package com.brimeto.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.brimeto.android.R
import com.brimeto.android.RtlUtil
import com.brimeto.android.hy.ui.WebViewActivity
import com.brimeto.android.model.CommonItem
import com.brimeto.android.ui.trade.helper.AddressFormatter
import com.brimeto.android.ui.trade.model.SpaceData
import com.brimeto.android.ui.trade.model.order.OrderDetailInfo
import com.brimeto.android.ui.trade.model.order.OrderMoney
import com.brimeto.android.ui.trade.model.order.OrderSkuItem
import com.brimeto.android.util.DensityUtil
import com.brimeto.android.util.ImageLoader
import com.brimeto.android.util.Navigator

import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

/**
 * The recyclerView argument is used only as the parent when the singleton holders are inflated in
 * init, so their layout params match the list.
 */
class OrderDetailAdapter(context: Context, data: ArrayList<CommonItem>, recyclerView: RecyclerView) : BaseRecyclerAdapter<ArrayList<CommonItem>>(context, data) {
    /**
     * Optional callback holder of OrderDetailInterface type, left null until a caller assigns it.
     */
    var mInterface: OrderDetailInterface? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The view type comes straight from CommonItem.type, so items must carry one of the TYPE_
     * constants to get a holder from this adapter.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = mData[position]
        return obj.type
    }

    /**
     * For status, cash, address, price and footer it returns the same prebuilt instance every
     * time, so each of those types has exactly one holder object. Cart and space rows inflate a
     * new layout per call. Any other type goes to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.RecyclerHolder {
        when (viewType) {
            TYPE_STATUS -> return mStatusHolder
            TYPE_CASH -> return mCashHolder
            TYPE_ADDRESS -> return mAddressHolder
            TYPE_PRICE -> return mPriceHolder
            TYPE_ORDER_CART -> return MyViewHolder(mLayoutInflater.inflate(R.layout.item_order_cart, parent, false))
            TYPE_FOOTER -> return mFooterHolder
            TYPE_SPACE -> return SpaceHolder(mLayoutInflater.inflate(R.layout.item_space, parent, false))
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Callback contract with two hooks, one for the secondary action and one for the primary
     * action, each given the order's OrderDetailInfo.
     */
    interface OrderDetailInterface {
        fun onSecondaryAction(info: OrderDetailInfo)

        fun onPrimaryAction(info: OrderDetailInfo)
    }

    /**
     * 物流信息
     */
    internal inner class StatusHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        /**
         * Shows the logistics tip: a title, a description, an icon chosen by status key, an
         * optional estimated time and a "view logistics" hint.
         */
        @BindView(R.id.tv_status)
        lateinit var mStatusTv: TextView
        @BindView(R.id.tv_order_tip)
        lateinit var mOrderTip: TextView
        @BindView(R.id.tips_tv)
        lateinit var mTipsTv: TextView
        @BindView(R.id.click_tip)
        lateinit var mClickTip: TextView
        @BindView(R.id.iv)
        lateinit var mIv: ImageView
        @BindView(R.id.arrow_iv)
        lateinit var mArrowIv: ImageView

        override fun bind(position: Int) {
            // When isBound reports this item, binding stops here and the views keep what an
            // earlier bind set.
            if (isBound(mData[position])) {
                return
            }
            val commonItem = mData[position]
            val info = commonItem.`object` as OrderDetailInfo
            val tips = info.logisticsTip
            // With no logisticsTip nothing is written, so the views keep their layout defaults or
            // earlier values.
            if (tips != null) {
                mStatusTv.text = tips.type
                mOrderTip.text = tips.desc
                // NOT_SIGN, DELIVERED and SHIPPING share the logistics icon, CLOSED gets the close
                // icon, and any other key, including null, falls back to the waiting icon.
                when (tips.statusKey) {
                    "NOT_SIGN", "DELIVERED", "SHIPPING" -> mIv.setImageResource(R.drawable.ic_order_logistics)
                    "CLOSED" -> mIv.setImageResource(R.drawable.ic_order_close)
                    else -> mIv.setImageResource(R.drawable.ic_order_wait)
                }
                // A clickable tip shows the arrow and opens WebViewActivity with clickUrl under
                // the "URL" extra.
                if (tips.canClick) {
                    mArrowIv.visibility = View.VISIBLE
                    itemView.setOnClickListener {
                        val intent = Intent(mContext, WebViewActivity::class.java)
                        intent.putExtra("URL", tips.clickUrl)
                        mContext.startActivity(intent)
                    }
                } else {
                    // Clearing the listener matters because this holder is reused, and a listener
                    // left from a clickable tip would otherwise still fire.
                    itemView.setOnClickListener(null)
                    mArrowIv.visibility = View.GONE
                }

                // 查看物流信息
                if (!TextUtils.isEmpty(tips.showViewLogistics)) {
                    mClickTip.visibility = View.VISIBLE
                    mClickTip.text = tips.showViewLogistics
                } else {
                    mClickTip.visibility = View.GONE
                }

                // 预计剩余时间
                if (!TextUtils.isEmpty(tips.estimatedTime)) {
                    mTipsTv.visibility = View.VISIBLE
                    mTipsTv.text = tips.estimatedTime
                } else {
                    mTipsTv.visibility = View.GONE
                }


                // Visibility of the description follows whether desc is empty, so an empty desc
                // hides the row rather than showing a blank line.
                if (!TextUtils.isEmpty(tips.desc)) {
                    mOrderTip.visibility = View.VISIBLE
                    mOrderTip.text = tips.desc
                } else {
                    mOrderTip.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the cash-back title and description, with the cash amount in the description colored
     * red, and opens the cash-back page on tap.
     */
    internal inner class CashHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.rebate_title_tv)
        lateinit var mRebateTitleTv: TextView
        @BindView(R.id.rebate_desc_tv)
        lateinit var mRebateDescTv: TextView

        override fun bind(position: Int) {
            if (isBound(mData[position])) {
                return
            }
            val commonItem = mData[position]
            val info = commonItem.`object` as OrderDetailInfo
            val cashBack = info.cashBack
            if (cashBack != null) {
                mRebateTitleTv.text = cashBack.title
                val builder = SpannableStringBuilder()
                builder.append(cashBack.desc)
                // Finds where the amount text starts in the description. For example, desc "Get
                // 5.00 back" with cashAmount "5.00" gives start 4 and end 8, so only "5.00" turns
                // red.
                val startIndex = cashBack.desc.indexOf(cashBack.cashAmount)
                val endIndex = startIndex + cashBack.cashAmount.length
                // indexOf returns -1 when the amount is not in the description. This check then
                // skips the span instead of passing setSpan a bad range.
                if (startIndex >= 0 && endIndex <= builder.length) {
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.f_red)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                mRebateDescTv.text = builder
            }
            // The listener is set even when cashBack is null. In that case the safe call passes a
            // null amount to Navigator.openCashBack.
            itemView.setOnClickListener { Navigator.openCashBack(mActivity, info.cashBack?.cashAmount, "", RtlUtil.isRtl()) }
        }
    }

    /**
     * Fills recipient name, formatted address and phone from the order's address, and leaves the
     * views unchanged when there is no address.
     */
    internal inner class AddressHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.name_tv)
        lateinit var mNameTv: TextView
        @BindView(R.id.mobile_tv)
        lateinit var mMobileTv: TextView
        @BindView(R.id.address_tv)
        lateinit var mAddressTv: TextView

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            if (isBound(mData[position])) {
                return
            }
            val obj = mData[position].`object` as OrderDetailInfo
            val address = obj.address
            if (address != null) {
                // The name is written last name first, with one space between the two parts.
                mNameTv.text = address.lastname + " " + address.firstname
                mAddressTv.text = AddressFormatter.formatAddress(address)
                // The calling code and phone number are joined with no separator.
                mMobileTv.text = address.callingCode + address.phone
            }
        }
    }

    /**
     * Renders the order number, creation time and the fee breakdown. Each fee row is shown only
     * when its OrderMoney is present, and a divider appears when any refund-related row is
     * visible.
     */
    internal inner class PriceHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.tv_order_no)
        lateinit var tvOrderNo: TextView          // 订单号
        @BindView(R.id.tv_confirm_time)
        lateinit var tvConfirmTime: TextView      //订单提交时间

        @BindView(R.id.product_total_tv)  //商品合计
        lateinit var mProductTotalTv: TextView

        @BindView(R.id.first_order_total_pre)
        lateinit var mFirstOrderTotalPre: TextView

        @BindView(R.id.first_order_total)
        lateinit var mFirstOrderTotal: TextView
        @BindView(R.id.ship_cost_pre)
        lateinit var mShipCostPre: TextView           //运费
        @BindView(R.id.ship_cost_tv)
        lateinit var mShipCostTv: TextView         // 运费金额

        @BindView(R.id.cod_fee_pre)
        lateinit var mCodFeePre: TextView
        @BindView(R.id.tv_shipping)
        lateinit var mCodFee: TextView             // COD Fee

        @BindView(R.id.tv_reduce)
        lateinit var mCouponTv: TextView  // 优惠力度

        @BindView(R.id.tv_reduce_pre)
        lateinit var mCouponPreTv: TextView  // 优惠力度

        @BindView(R.id.ll_promotion)
        lateinit var llPromotion: LinearLayout

        @BindView(R.id.tv_balance)
        lateinit var mBalanceTv: TextView// 余额支付

        @BindView(R.id.tv_balance_pre)
        lateinit var mBalancePreTv: TextView// 余额支付

        @BindView(R.id.refund_pre_tv)
        lateinit var mRefundPreTv: TextView                  //2提单refund_pre

        @BindView(R.id.refund_tv)
        lateinit var mRefundTv: TextView                     //退款金额

        @BindView(R.id.divider_bottom)
        lateinit var dividerBottom: View             //退款信息显示的时候 显示divider

        @BindView(R.id.refund_title_tv)
        lateinit var mRefundTitleTv: TextView          //周期 退款信息

        @BindView(R.id.second_order_total_pre)
        lateinit var mSecondOrderTotalPre: TextView    //此处开始是第二提单状态下的总价部分

        @BindView(R.id.second_order_total)
        lateinit var mSecondOrderTotal: TextView
        /**
         * English locale keeps digits and formatting fixed whatever the device language is. The
         * formatter belongs to this single holder and is used only from bind.
         */
        private val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            if (isBound(mData[position])) {
                return
            }
            val commonItem = mData[position]
            val info = commonItem.`object` as OrderDetailInfo

            tvOrderNo.text = (info.sn)
            // createAt is multiplied by 1000 because Date expects milliseconds. For example,
            // createAt 1700000000 becomes 1700000000000 ms.
            val date = Date(info.createAt * 1000)
            val time = dateFormat.format(date)
            tvConfirmTime.text = (time)   //订单时间转化

            // Every optional row is hidden first, so a row shown in a previous bind disappears
            // when its field is now null.
            mShipCostTv.visibility = View.GONE
            mShipCostPre.visibility = View.GONE
            mCodFee.visibility = View.GONE
            mCodFeePre.visibility = View.GONE
            mCouponTv.visibility = View.GONE
            mCouponPreTv.visibility = View.GONE
            mBalanceTv.visibility = View.GONE
            mBalancePreTv.visibility = View.GONE

            mRefundTitleTv.visibility = View.GONE

            mSecondOrderTotalPre.visibility = View.GONE
            mSecondOrderTotal.visibility = View.GONE

            mRefundPreTv.visibility = View.GONE
            mRefundTv.visibility = View.GONE
            mRefundTitleTv.visibility = View.GONE

            val money = info.orderFeeMoney
            if (money != null) {
                val productTotal = money.productTotal
                if (productTotal != null) {
                    highlightIfRedRemind(mProductTotalTv, productTotal)
                    mProductTotalTv.text = productTotal.money.currency + " " + productTotal.money.display
                }

                val shipCost = money.shippingCost
                if (shipCost != null) {
                    highlightIfRedRemind(mShipCostTv, shipCost)
                    val originShipCost = money.originShippingCost
                    val strOrigin: String
                    val strFinal: String

                    // The original shipping text is empty when there is no original cost or it has
                    // no money. An empty value means no struck-through prefix is added.
                    strOrigin = if (originShipCost?.money == null) "" else originShipCost.money.currency + " " + originShipCost.money.display
                    strFinal = shipCost.money.currency + " " + shipCost.money.display

                    // diff starts true and turns false only when both original and current money
                    // exist with equal values. This way an unchanged price is not shown twice.
                    var diff = true
                    if (originShipCost != null) {
                        val originMoney = originShipCost.money
                        if (originMoney != null) {
                            diff = originMoney.value != shipCost.money.value
                        }
                    }

                    val builder = SpannableStringBuilder()
                    if (!TextUtils.isEmpty(strOrigin) && diff) {
                        builder.append("($strOrigin) ")
                    }
                    // start marks where the final price begins, and both spans cover only the
                    // prefix before it. For example, "(USD 10.00) USD 5.00" gives start 12, so
                    // "(USD 10.00) " is gray and struck through. With no prefix, start is 0 and
                    // both spans are empty.
                    val start = builder.length
                    builder.append(strFinal)
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.f_gray_light)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(StrikethroughSpan(), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    mShipCostTv.text = builder
                    mShipCostTv.visibility = View.VISIBLE
                    mShipCostPre.visibility = View.VISIBLE
                }

                val balance = money.balance
                if (balance != null) {
                    highlightIfRedRemind(mBalanceTv, balance)
                    // Balance, coupon, promotion and refund amounts get a leading "-" because they
                    // reduce the total.
                    mBalanceTv.text = "-" + balance.money.currency + " " + balance.money.display
                    mBalanceTv.visibility = View.VISIBLE
                    mBalancePreTv.visibility = View.VISIBLE
                }

                val codCost = money.codCost
                if (codCost != null) {
                    highlightIfRedRemind(mCodFee, codCost)
                    mCodFee.text = codCost.money.currency + " " + codCost.money.display
                    mCodFee.visibility = View.VISIBLE
                    mCodFeePre.visibility = View.VISIBLE
                }

                val coupon = money.coupon
                if (coupon != null) {
                    highlightIfRedRemind(mCouponTv, coupon)
                    mCouponTv.text = "-" + coupon.money.currency + " " + coupon.money.display
                    mCouponTv.visibility = View.VISIBLE
                    mCouponPreTv.visibility = View.VISIBLE
                }
                //promotion
                val promotions = money.promotions
                // A null or empty promotion list hides the whole container.
                if (promotions == null || promotions.isEmpty()) {
                    llPromotion.visibility = View.GONE
                } else {
                    llPromotion.visibility = View.VISIBLE
                    // Old rows are removed first so a rebind does not pile duplicate promotion
                    // rows onto this reused container.
                    llPromotion.removeAllViews()
                    var i = 0
                    for (promotion in promotions) {
                        val v = mLayoutInflater.inflate(R.layout.view_reduce_promotion, llPromotion, false)
                        // Only rows after the first get 8dp top padding, so the list starts flush
                        // with the row above it.
                        if (i > 0) {
                            v.setPadding(0, DensityUtil.dp2px(8f), 0, 0)
                        }
                        val tvKey = v.findViewById<TextView>(R.id.tv_promotion_pre)
                        val tvValue = v.findViewById<TextView>(R.id.tv_promotion)

                        highlightIfRedRemind(tvValue, promotion)

                        tvKey.text = promotion.feeName
                        tvValue.text = "-" + promotion.money.currency + " " + promotion.money.display
                        llPromotion.addView(v)
                        i++
                    }
                }


                val total = money.totalAmount   //总金额
                if (total != null) {
                    mFirstOrderTotalPre.visibility = View.VISIBLE
                    mFirstOrderTotal.visibility = View.VISIBLE

                    highlightIfRedRemind(mFirstOrderTotal, total)
                    mFirstOrderTotal.text = total.money.currency + " " + total.money.display
                    // The same total label switches to the "original order total" string when the
                    // stock-out UI is active, since a refund and a current total may follow it.
                    if (!money.showStockOutUi) {
                        mFirstOrderTotalPre.text = mContext.resources.getString(R.string.order_total)
                    } else {
                        mFirstOrderTotalPre.text = mContext.resources.getString(R.string.original_order_total)
                    }
                }

                val stockRefund = money.stockRefundTotal   //Refund fee
                if (stockRefund != null) {
                    mRefundPreTv.visibility = View.VISIBLE
                    mRefundTv.visibility = View.VISIBLE

                    highlightIfRedRemind(mRefundTv, stockRefund)
                    mRefundTv.text = "-" + stockRefund.money.currency + " " + stockRefund.money.display
                }

                val currentTotal = money.currentTotalAmount   //current Total Amount
                if (currentTotal != null) {
                    mSecondOrderTotalPre.visibility = View.VISIBLE
                    mSecondOrderTotal.visibility = View.VISIBLE

                    highlightIfRedRemind(mSecondOrderTotal, currentTotal)
                    mSecondOrderTotal.text = currentTotal.money.currency + " " + currentTotal.money.display
                }


                // onlineStockMsg (周期 退款信息)
                if (!TextUtils.isEmpty(money.onlineStockMsg)) {
                    mRefundTitleTv.text = money.onlineStockMsg
                    mRefundTitleTv.visibility = View.VISIBLE
                }
            }

            // The divider depends on the refund, current-total and stock-message rows. It is
            // computed after every branch has set their visibility, so a reused holder reflects
            // only the current data.
            val displayDivider = mRefundPreTv.visibility == View.VISIBLE || mSecondOrderTotalPre.visibility == View.VISIBLE || mRefundTitleTv.visibility == View.VISIBLE

            dividerBottom.visibility = if (displayDivider) View.VISIBLE else View.GONE
        }

        /**
         * Cache of each view's first-seen text colors, keyed weakly so entries do not keep views
         * alive.
         */
        private val defaultTextColors = WeakHashMap<TextView, ColorStateList>()

        /**
         * Paints the amount red when redRemind is set, and otherwise restores the view's original
         * colors. getOrPut records those colors the first time a view is seen, before any red is
         * applied. Without this, a view turned red once would stay red after a rebind.
         */
        private fun highlightIfRedRemind(view: TextView, money: OrderMoney) {
            val defaultColor = defaultTextColors.getOrPut(view) { view.textColors }
            if (money.redRemind) {
                view.setTextColor(ContextCompat.getColor(mContext, R.color.f_red))
            } else {
                view.setTextColor(defaultColor)
            }
        }
    }

    /**
     * Binds one cart item row: image, title, comma-joined attributes, quantity, a price chosen by
     * canSpread, an optional image tip, a stock-out cover, discount tag images and a tap that
     * opens item detail.
     */
    internal inner class MyViewHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.display_iv)
        lateinit var mDisplayIv: ImageView
        @BindView(R.id.title_tv)
        lateinit var mTitleTv: TextView
        @BindView(R.id.color_tv)
        lateinit var mColorTv: TextView
        @BindView(R.id.price_tv)
        lateinit var mPriceTv: TextView
        @BindView(R.id.num_tv)
        lateinit var mNumTv: TextView
        @BindView(R.id.activity_tip_tv)
        lateinit var mActivityTip: TextView     // 优惠活动
        @BindView(R.id.tag_container)
        lateinit var mTagContainer: LinearLayout
        @BindView(R.id.img_tip)
        lateinit var mImgTip: TextView
        @BindView(R.id.cover)
        lateinit var mCoverView: View

        /**
         * Keeps the layout's own background so rows without the extra flag can get it back after a
         * rounded background was applied.
         */
        private val defaultBackground: Drawable? = itemView.background


        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // This holder has no isBound check, so every bind call rewrites all its views.
            val skuItem = mData[position].`object` as OrderSkuItem
            val extra = mData[position].extra as? Boolean
            // The extra value switches to a background with rounded bottom corners only when it is
            // exactly true. A missing or non-Boolean extra restores the default background.
            if (extra == true) {
                itemView.setBackgroundResource(R.drawable.shape_corner_bottom_8dp)
            } else {
                itemView.background = defaultBackground
            }

            ImageLoader.loadImage(mContext, skuItem.imgPath, mDisplayIv)
            mTitleTv.text = skuItem.title
            // The adapter-wide builder is shared by all cart holders, so it is cleared before each
            // use.
            builder.clear()

            skuItem.attributeMap?.let {
                var index = 0

                // Only attribute values are joined, with "," between them. For example, values Red
                // and M give "Red,M". A null map leaves the text empty.
                for (attribute in it) {
                    if (index > 0) {
                        builder.append(",")
                    }
                    builder.append(attribute.value)

                    index++
                }
            }

            mColorTv.text = builder
            mNumTv.text = "x" + skuItem.number
            mActivityTip.visibility = View.GONE
            // The price text is cleared first so a null price shows nothing instead of an old
            // price.
            mPriceTv.text = ""
            // canSpread items show discountPrice. Other items show originPrice and, when one
            // exists, the total discount message.
            if (skuItem.canSpread) {
                val price = skuItem.discountPrice
                if (price != null) {
                    mPriceTv.text = price.currency + " " + price.display
                }
            } else {
                if (!TextUtils.isEmpty(skuItem.itemTotalDiscountMsg)) {
                    mActivityTip.visibility = View.VISIBLE
                    mActivityTip.text = skuItem.itemTotalDiscountMsg
                }

                val originPrice = skuItem.originPrice
                if (originPrice != null) {
                    mPriceTv.text = originPrice.currency + " " + originPrice.display
                }
            }
            if (!TextUtils.isEmpty(skuItem.imgTip)) {
                mImgTip.text = skuItem.imgTip
                mImgTip.visibility = View.VISIBLE
            } else {
                mImgTip.visibility = View.GONE
            }
            // Stock-out items get a cover view over the row.
            if (skuItem.stockOut) {
                mCoverView.visibility = View.VISIBLE
            } else {
                mCoverView.visibility = View.GONE
            }
            // 折扣 tag 展示
            mTagContainer.visibility = View.GONE
            mTagContainer.removeAllViews()
            // Each tag message becomes a 26x14dp ImageView loaded through
            // ImageLoader.loadTagImage. The container is hidden, emptied and then shown only when
            // at least one tag was added.
            skuItem.discountTagMsg?.forEach {
                val iv = ImageView(mContext)
                val param = ViewGroup.MarginLayoutParams(DensityUtil.dp2px(26f), DensityUtil.dp2px(14f))
                mTagContainer.addView(iv, param)
                ImageLoader.loadTagImage(mContext, it, iv)
            }
            mTagContainer.visibility = if (mTagContainer.childCount > 0) View.VISIBLE else View.GONE


            itemView.setOnClickListener { Navigator.openItemDetail(mActivity, skuItem.itemId.toString()) }
        }
    }

    /**
     * Builds one button per buttonControl inside the footer, which must be a LinearLayout because
     * itemView is cast to one.
     */
    inner class FooterHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        private var mContainer: LinearLayout = itemView as LinearLayout

        override fun bind(position: Int) {
            if (isBound(mData[position])) {
                return
            }
            val commonItem = mData[position]
            val info = commonItem.`object` as OrderDetailInfo

            // Old buttons are removed before adding new ones, so a rebind does not duplicate them.
            // A null buttonControls leaves the footer empty.
            mContainer.removeAllViews()

            if (info.buttonControls != null) {
                for (buttonControl in info.buttonControls) {
                    val add = mLayoutInflater.inflate(R.layout.view_order_foot_btn, mContainer, false) as TextView
                    AddressFormatter.applyButtonStyle(add, buttonControl)
                    add.text = buttonControl.desc
                    mContainer.addView(add)
                    // Each button's listener gets its control, this holder and the order info.
                    add.setOnClickListener(ButtonClickListener(buttonControl, this, info))
                }
            }
        }
    }

    /**
     * Spacer row whose height and rounded white background come from SpaceData.
     */
    internal inner class SpaceHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {

        /**
         * Builds a white GradientDrawable. cornerRadii holds x/y pairs for top-left, top-right,
         * bottom-right and bottom-left. Type 1 rounds only the bottom corners, type 2 only the top
         * corners, and any other type keeps square corners.
         */
        private fun buildBackground(spaceData: SpaceData): Drawable {
            val drawable = GradientDrawable()
            val radius = DensityUtil.dp2px(spaceData.cornerDp)

            drawable.setColor(Color.WHITE)
            when (spaceData.type) {
                1 -> drawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat())
                2 -> drawable.cornerRadii = floatArrayOf(radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), 0f, 0f, 0f, 0f)
            }

            return drawable
        }

        override fun bind(position: Int) {
            val spaceData = mData[position].`object` as SpaceData

            // Sets the height on the existing layout params, which are present because the layout
            // was inflated with its parent.
            itemView.layoutParams.height = DensityUtil.dp2px(spaceData.heightDp)
            itemView.setBackground(buildBackground(spaceData))
        }
    }

    // 输出结果
    internal var builder = SpannableStringBuilder()

    // 头部
    private var mStatusHolder: StatusHolder

    // address
    private val mAddressHolder: AddressHolder

    // tip
    private val mCashHolder: CashHolder

    // price
    private val mPriceHolder: PriceHolder

    // footer
    private var mFooterHolder: FooterHolder

    /**
     * View type constants that must match CommonItem.type values.
     */
    companion object {
        const val TYPE_STATUS = 0
        const val TYPE_CASH = 1
        const val TYPE_ADDRESS = 2
        const val TYPE_PRICE = 3
        const val TYPE_ORDER_CART = 6
        const val TYPE_FOOTER = 10
        const val TYPE_SPACE = 11
    }

    /**
     * Inflates the singleton holders once with recyclerView as parent and attachToRoot false. They
     * exist before onCreateViewHolder can return them.
     */
    init {
        var v = mLayoutInflater.inflate(R.layout.item_order_detail_status, recyclerView, false)
        mStatusHolder = StatusHolder(v)

        v = mLayoutInflater.inflate(R.layout.item_order_detail_cash, recyclerView, false)
        mCashHolder = CashHolder(v)

        v = mLayoutInflater.inflate(R.layout.item_order_detail_address, recyclerView, false)
        mAddressHolder = AddressHolder(v)

        v = mLayoutInflater.inflate(R.layout.item_order_detail_price, recyclerView, false)
        mPriceHolder = PriceHolder(v)

        v = mLayoutInflater.inflate(R.layout.item_order_footer, recyclerView, false)
        mFooterHolder = FooterHolder(v)
    }
}
