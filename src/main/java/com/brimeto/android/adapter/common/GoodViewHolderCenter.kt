/*
 * Binds one product row of a cart add-on list. bind gets the ItemInfo for a position from
 * dataProvider and fills the tag line, a styled price, the product image, one badge group and the
 * top-left discount marker. Views are injected through ButterKnife annotations, and several are
 * dereferenced with !!, so injection has to happen before bind runs. Each badge branch sets the
 * visibility of the views it touches, so a recycled holder does not keep badges from an earlier
 * item. Row clicks go to callback and add-button clicks go to addCallback; bindHook runs last for
 * subclasses.
 */
package com.brimeto.android.adapter.common

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.brimeto.android.R
import com.brimeto.android.adapter.BaseRecyclerAdapter
import com.brimeto.android.adapter.CartAddOnAdapter
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.util.ColorUtils
import com.brimeto.android.util.DensityUtil
import com.brimeto.android.util.ImageLoader
import com.brimeto.android.view.ItemTagLayout
import com.brimeto.lib.image.ImageRequestBuilder
import java.math.BigDecimal

open class GoodViewHolderCenter(private val parent: ViewGroup,
                                private val dataProvider: (Int)->ItemInfo,
                                private val addCallback: CartAddOnAdapter.TextListener,
                                private val callback: (data: ItemInfo, holder: GoodViewHolderCenter)->Unit)
        : BaseRecyclerAdapter.RecyclerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_goods_cart_add, parent, false)) {

    @JvmField
    @BindView(R.id.tag_layout)
    var mTagLayout: ItemTagLayout? = null
    @JvmField
    @BindView(R.id.display_iv)
    var mDisplayIv: ImageView? = null
    @JvmField
    @BindView(R.id.tag_iv)
    var mTagIv: ImageView? = null
    @JvmField
    @BindView(R.id.tv_add_to_cart)
    var tvAddToCart: TextView? = null
    @JvmField
    @BindView(R.id.discount_tv)
    var mDiscountTv: TextView? = null
    @JvmField
    @BindView(R.id.price_tv)
    var mPriceTv: TextView? = null
    @BindView(R.id.logo)
    @JvmField
    var mLogo: ImageView? = null
    @BindView(R.id.authentic)
    @JvmField
    var mAuthentic: ImageView? = null
    @BindView(R.id.iv_discount_tag)
    @JvmField
    var mIvDiscountTag: ImageView? = null
    var context: Context = parent.context
    val density = context.resources.displayMetrics.density
    /**
     * Reused across binds of this holder and cleared at the start of each, so text and spans from
     * the previous item are dropped.
     */
    internal var builder: SpannableStringBuilder = SpannableStringBuilder()

    override fun bind(position: Int) {
        val item = dataProvider(position)
        mTagLayout!!.setStartMargin(0)
        mTagLayout!!.setData(item.display_tags, item.title)
        builder.clear()
        builder.append(item.cur + " " + item.display_discount_price)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps this bold span from growing when text is appended, so
        // only the currency and discounted price are bold.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (item.is_discount) {
            builder.append("  ")
            // Red covers the sale price and the two spaces before the original price is added. For
            // example, USD 9.99 shows in red, followed by a grey struck-through 12.00.
            builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val start = builder.length
            builder.append("" + item.display_original_price)
            builder.setSpan(StrikethroughSpan(), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mPriceTv!!.text = builder
        ImageLoader.loadDisplayImage(context, item.display_image, mDisplayIv)

        // set logo & authentic icon
        if (!TextUtils.isEmpty(item.authentic)) {
            mIvDiscountTag?.visibility = View.GONE
            mAuthentic?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(item.logo)) {
                ImageLoader.loadImage(context, item.authentic, mAuthentic)
                ImageLoader.loadImage(context, item.logo, mLogo)
                mLogo?.visibility = View.VISIBLE
            } else {
                // don't show logo
                mLogo?.visibility = View.GONE
                ImageLoader.loadImage(context, item.authentic, mAuthentic)
            }
        } else {
            mLogo?.visibility = View.GONE
            mAuthentic?.visibility = View.GONE
            if (!TextUtils.isEmpty(item.subscript)) {
                // The badge is shown only when both sizes are positive. The sizes are treated as
                // dp, so a 40 by 16 subscript gets a box of 40 by 16 dp before the image loads
                // into it.
                if (item.subscriptHeight > 0 && item.subscriptWidth > 0) {
                    mIvDiscountTag?.apply {
                        visibility = View.VISIBLE
                        val layoutParams = layoutParams
                        layoutParams.width = DensityUtil.dp2px(item.subscriptWidth.toFloat())
                        layoutParams.height = DensityUtil.dp2px(item.subscriptHeight.toFloat())
                        setLayoutParams(layoutParams)
                        ImageRequestBuilder.with(context).load(item.subscript).into(this)
                    }
                } else {
                    mIvDiscountTag?.visibility = View.GONE
                }
            } else {
                mIvDiscountTag?.visibility = View.GONE
            }
        }

        //左上角折扣type：1、activity标签2、discount标签
        mTagIv?.visibility = View.GONE
        // Both markers start hidden. Type 1 shows the image marker only when an image is given,
        // type 2 shows the text only for discounted items, and any other type leaves both hidden.
        mDiscountTv?.visibility = View.GONE
        when (item.left_type) {
            1 -> if (!TextUtils.isEmpty(item.discount_img)) {
                mTagIv?.visibility = View.VISIBLE
                ImageLoader.loadImage(parent.context, item.discount_img, mTagIv)
            }
            2 -> if (item.is_discount) {
                mDiscountTv?.visibility = View.VISIBLE
                // The percent off is (1.00 - discount) * 100, so 0.75 gives 25% OFF. toInt
                // truncates, so 0.333 gives 66.7 and shows 66% OFF.
                val A = BigDecimal("1.00")
                val B = BigDecimal(item.discount)
                val C = BigDecimal("100")
                val sub_ab: BigDecimal = A.subtract(B)
                val mul_abc: BigDecimal = sub_ab.multiply(C)
                mDiscountTv?.text = mul_abc.toInt().toString() + "% OFF"
            }
        }
        // Listeners are replaced on each bind, so they capture the item now shown rather than one
        // from an earlier position.
        itemView.setOnClickListener {
            callback(item, this)
        }
        tvAddToCart!!.setOnClickListener{addCallback.onNameSelected(item.id)}
        // Runs after everything else, so an override can change any view the base bind has set.
        bindHook(position, item)
    }

    open fun bindHook(position: Int, data: ItemInfo) {}
}
