/*
 * Renders a flat list of CommonItem rows in a RecyclerView, where each item's type selects a
 * holder: order header, goods line, order footer with payment and action buttons, or a load-more
 * indicator. Holders are inner classes, so they read the adapter's mData, mContext,
 * mLayoutInflater and one shared SpannableStringBuilder, which the goods and footer binds clear
 * before refilling. Row taps and some footer buttons are forwarded to the optional mInterface. The
 * other buttons start comment, web or URI screens directly. Each bind casts the row's object to
 * the type its holder expects, so the data must pair every type with the matching object.
 */
package com.brimeto.android.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.brimeto.android.R
import com.brimeto.android.hy.ui.WebViewActivity
import com.brimeto.android.model.CommonItem
import com.brimeto.android.ui.comment.CommentListActivity
import com.brimeto.android.ui.trade.helper.AddressFormatter
import com.brimeto.android.ui.trade.model.order.ButtonControl
import com.brimeto.android.ui.trade.model.order.OrderListItem
import com.brimeto.android.ui.trade.model.order.OrderSkuItemWrapper
import com.brimeto.android.util.DensityUtil
import com.brimeto.android.util.ImageLoader
import com.brimeto.android.util.Navigator

/**
 * Starts with an empty ArrayList; the caller fills mData in the base class with rows whose type
 * values come from the constants below.
 */
class OrderListAdapter(context: Context) :
    BaseRecyclerAdapter<List<CommonItem>>(context, ArrayList()) {

    /**
     * Row type codes read from CommonItem.type; getItemViewType returns them unchanged, and
     * onCreateViewHolder picks a layout and holder by them.
     */
    companion object {
        const val TYPE_GOODS = 0
        const val TYPE_FOOTER = 1
        const val TYPE_HEADER = 2
        const val TYPE_LOAD_MORE = 3
    }

    /**
     * Scratch buffer shared by GoodsViewHolder and FooterHolder binds; every use starts with
     * clear(), so no text carries over between rows.
     */
    private val mBuilder = SpannableStringBuilder()

    /**
     * Optional receiver for order, goods, repurchase and cancel events; while it is null those
     * taps do nothing.
     */
    var mInterface: OrderListInterFace? = null

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    /**
     * Any type outside the four constants falls through to the base class in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    /**
     * Index of the last load-more row, scanning from the end, or -1 when the list is empty or has
     * none; for example, types [2,0,1,3] give 3.
     */
    val loadMoreItem: Int
        get() {
            if (mData.isNullOrEmpty()) {
                return -1
            }
            for (i in mData.indices.reversed()) {
                if (mData[i].type == TYPE_LOAD_MORE) {
                    return i
                }
            }
            return -1
        }

    /**
     * Counts header rows as orders; for example, types [2,0,1,2,0,1,3] give 2.
     */
    fun getOrderSize(): Int {
        var size = 0
        if (mData != null && mData.size != 0) {
            for (bean in mData) {
                if (bean.type == TYPE_HEADER) {
                    ++size
                }
            }
        }
        return size
    }

    /**
     * Each type inflates its own layout with attachToRoot false, leaving the RecyclerView to
     * attach the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.RecyclerHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view =
                    mLayoutInflater.inflate(R.layout.item_order_all_header, parent, false)
                OrderHeader(view)
            }
            TYPE_GOODS -> {
                val goodsView = mLayoutInflater.inflate(R.layout.item_order_cart, parent, false)
                GoodsViewHolder(goodsView)
            }
            TYPE_FOOTER -> {
                val footerView =
                    mLayoutInflater.inflate(R.layout.item_order_list_footer, parent, false)
                FooterHolder(footerView)
            }
            TYPE_LOAD_MORE -> {
                val view = mLayoutInflater.inflate(R.layout.item_load_more, parent, false)
                LoadMoreHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    internal inner class OrderHeader(itemView: View) :
        BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.tv_ship_from)
        lateinit var mShipFrom: TextView

        @BindView(R.id.tv_pay_status)
        lateinit var mStatusTv: TextView
        /**
         * The row's object must be an OrderListItem. The listener is replaced on every bind so a
         * recycled view reports the order now at this position.
         */
        override fun bind(position: Int) {
            val data = mData[position].`object` as OrderListItem
            mShipFrom.text = data.warehouseTip
            mStatusTv.text = data.statusTag
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (mInterface != null) {
                        mInterface!!.onOrderClick(data)
                    }
                }
            })
        }

    }


    internal inner class GoodsViewHolder(itemView: View) :
        BaseRecyclerAdapter.RecyclerHolder(itemView) {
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

        @BindView(R.id.v_cover)
        lateinit var mCoverView: View

        @BindView(R.id.tv_img_tip)
        lateinit var mImgTip: TextView

        @BindView(R.id.tv_activity_tip)
        lateinit var mActivityTip: TextView

        @BindView(R.id.ll_tag)
        lateinit var mTagContainer: LinearLayout

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // The row's object must be an OrderSkuItemWrapper; the whole wrapper, not just the sku
            // item, is passed to onGoodsClick.
            val data = mData[position].`object` as OrderSkuItemWrapper
            val orderSkuItem = data.orderSkuItem
            ImageLoader.loadImage(mContext, orderSkuItem.imgPath, mDisplayIv)
            mTitleTv.text = orderSkuItem.title
            // Joins attribute values with commas and no spaces; for example, values Red and XL
            // become "Red,XL", and null or empty attributes leave the text blank.
            mBuilder.clear()
            val attributes = orderSkuItem.attributeMap
            if (null != attributes) {
                for ((i, attribute) in attributes.withIndex()) {
                    if (i > 0) {
                        mBuilder.append(",")
                    }
                    mBuilder.append(attribute.value)
                }
            }
            mColorTv.text = mBuilder
            mNumTv.text = "x" + orderSkuItem.number
            // The tip and price are reset first because the holder is reused, so a row that sets
            // neither does not show stale values.
            mActivityTip.visibility = View.GONE
            mPriceTv.text = ""
            // canSpread rows show the discount price and never the tip. Other rows show the
            // original price and, if itemTotalDiscountMsg is non-empty, the tip. A null price
            // leaves the price text empty, and prices render as currency, a space, then display.
            if (orderSkuItem.canSpread) {
                val discountPrice = orderSkuItem.discountPrice
                if (null != discountPrice) {
                    mPriceTv.text = discountPrice.currency + " " + discountPrice.display
                }
            } else {
                if (!TextUtils.isEmpty(orderSkuItem.itemTotalDiscountMsg)) {
                    mActivityTip.visibility = View.VISIBLE
                    mActivityTip.text = orderSkuItem.itemTotalDiscountMsg
                }
                val originPrice = orderSkuItem.originPrice
                if (null != originPrice) {
                    mPriceTv.text = originPrice.currency + " " + originPrice.display
                }
            }

            if (!TextUtils.isEmpty(orderSkuItem.imgTip)) {
                mImgTip.text = orderSkuItem.imgTip
                mImgTip.visibility = View.VISIBLE
            } else {
                mImgTip.visibility = View.GONE
            }

            if (orderSkuItem.stockOut) {
                mCoverView.visibility = View.VISIBLE
            } else {
                mCoverView.visibility = View.GONE
            }

            // Tag images are rebuilt on every bind, one 26 by 14 dp ImageView per URL, and the
            // container is shown only when at least one was added.
            mTagContainer.visibility = View.GONE
            mTagContainer.removeAllViews()
            val discountTagMsg = orderSkuItem.discountTagMsg
            if (null != discountTagMsg) {
                for (url in discountTagMsg) {
                    val iv = ImageView(mContext)
                    val mlp = ViewGroup.MarginLayoutParams(
                        DensityUtil.dip2px(26f),
                        DensityUtil.dip2px(14f)
                    )
                    mTagContainer.addView(iv, mlp)
                    ImageLoader.loadTagImage(mContext, url, iv)
                }
            }

            mTagContainer.visibility =
                if (mTagContainer.childCount <= 0) View.GONE else View.VISIBLE
            itemView.setOnClickListener {
                if (null != mInterface) {
                    mInterface!!.onGoodsClick(data)
                }
            }
        }
    }

    inner class FooterHolder(itemView: View) :
        BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.tv_pay_info)
        lateinit var mPayInfo: TextView

        @BindView(R.id.ll_btn_container)
        lateinit var mContainer: LinearLayout
        override fun bind(position: Int) {
            // Builds text such as label:number, two spaces, payment label, colon, space, then
            // currency and amount; the row's object must be an OrderListItem.
            val data = mData[position].`object` as OrderListItem
            mBuilder.clear()
            mBuilder.append(
                mContext.getString(R.string.number) + ":" + data.number + "  "
                        + mContext.getString(R.string.Payment) + ": "
            )
            // start marks where the amount begins, so the red color and the size span cover only
            // the amount. With a null payment both spans cover an empty range at the end.
            val start = mBuilder.length
            val payment = data.payment
            if (null != payment) {
                mBuilder.append(payment.currency + " " + payment.display)
            }
            mBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        R.color.f_red
                    )
                ), start, mBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Draws the amount slightly larger than the labels before it.
            mBuilder.setSpan(
                RelativeSizeSpan(1.0833334f),
                start,
                mBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            mPayInfo.text = mBuilder

            // Buttons are rebuilt on every bind, one per ButtonControl in list order; the inflated
            // root of view_order_foot_btn must be a TextView or the cast fails.
            mContainer.removeAllViews()
            val buttons = data.buttonControls
            if (null != buttons) {
                for (item in buttons) {
                    val view =
                        mLayoutInflater.inflate(R.layout.view_order_foot_btn, mContainer, false)
                    val tv = view as TextView
                    AddressFormatter.applyButtonStyle(tv, item)
                    tv.text = item.desc
                    mContainer.addView(tv)
                    tv.setOnClickListener(
                        ButtonClickListener(
                            item,
                            this,
                            data
                        )
                    )
                }
            }
        }

        internal inner class ButtonClickListener(
            private val control: ButtonControl,
            private val holder: FooterHolder,
            private val item: OrderListItem
        ) : View.OnClickListener {
            /**
             * Dispatches on the control's button string. Both review codes open
             * CommentListActivity with the order id, with POSITION 0 for CHECK_REVIEWS and 1 for
             * REVIEW. VIEW_LOGISTICS opens the web screen only when uri is non-empty. REPURCHASE
             * and CANCEL go to mInterface. CONTACT_US needs mContext to be an Activity, or the
             * cast throws. Unknown codes are ignored.
             */
            override fun onClick(v: View) {
                val button = control.button
                when (button) {
                    "CHECK_REVIEWS" -> {
                        val intent = Intent(mContext, CommentListActivity::class.java)
                        intent.putExtra("POSITION", 0)
                        intent.putExtra("ORDER_ID", item.orderId)
                        mContext.startActivity(intent)
                    }
                    "REVIEW" -> {
                        val commentIntent = Intent(mContext, CommentListActivity::class.java)
                        commentIntent.putExtra("POSITION", 1)
                        commentIntent.putExtra("ORDER_ID", item.orderId)
                        mContext.startActivity(commentIntent)
                    }
                    "REPURCHASE" -> {
                        if (null != mInterface) {
                            mInterface!!.onRepurchase(item)
                        }
                    }
                    "VIEW_LOGISTICS" -> {
                        if (!TextUtils.isEmpty(control.uri)) {
                            val webIntent = Intent(mContext, WebViewActivity::class.java)
                            webIntent.putExtra("URL", control.uri)
                            mContext.startActivity(webIntent)
                        }
                    }
                    "CANCEL" -> {
                        if (null != mInterface) {
                            mInterface!!.onCancel(item)
                        }
                    }
                    "CONTACT_US" ->
                        Navigator.openUri(mContext as Activity, control.uri)
                    else -> {
                    }
                }
            }
        }
    }

    inner class LoadMoreHolder(itemView: View) :
        BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.tv)
        lateinit var mTv: TextView

        @BindView(R.id.pb)
        lateinit var mPb: ProgressBar

        override fun bind(position: Int) {
            // The row's object must be a Boolean: true shows the progress bar and hides the text,
            // and false does the reverse.
            val loading = mData[position].`object` as Boolean
            if (loading) {
                mPb.visibility = View.VISIBLE
                mTv.visibility = View.GONE
            } else {
                mPb.visibility = View.GONE
                mTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Callbacks from the adapter: onOrderClick for header taps, onGoodsClick for goods taps, and
     * onRepurchase and onCancel for the matching footer buttons.
     */
    interface OrderListInterFace {
        fun onOrderClick(data: OrderListItem)
        fun onGoodsClick(data: OrderSkuItemWrapper)
        fun onRepurchase(data: OrderListItem)
        fun onCancel(data: OrderListItem)
    }
}
