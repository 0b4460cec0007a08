/*
 * Lists checkout coupons, mixing plain-text header and section rows with coupon rows, and each
 * CommonItem's type picks the row kind. Coupon rows show the amount, scope, description and
 * validity period. Only rows whose extra flag is true take taps. The one chosen coupon is kept in
 * mSelectCoupon, which all rows share. A tap toggles that choice and redraws the whole list, so
 * the earlier pick loses its check mark.
 */
package com.brimeto.android.ui.trade.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.brimeto.android.R
import com.brimeto.android.adapter.BaseRecyclerAdapter
import com.brimeto.android.adapter.BaseRecyclerAdapter.RecyclerHolder
import com.brimeto.android.model.CommonItem
import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.brimeto.android.util.DensityUtil
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CheckoutCouponAdapter(context: Context) : BaseRecyclerAdapter<ArrayList<CommonItem>>(context, ArrayList()) {
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val TYPE_SECTION = 2
    }

    /**
     * Null means no coupon is picked. Rows compare by id, so another instance with the same id
     * still shows as checked.
     */
    var mSelectCoupon: CheckoutCoupon? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        return when (viewType) {
            // Headers and sections share one holder, a bare TextView built in code with no layout
            // file.
            TYPE_HEADER, TYPE_SECTION -> {
                val textView = TextView(mContext)
                textView.textSize = 14f
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.f_black))
                return HeaderHolder(textView)
            }
            TYPE_ITEM -> {
                val view = mLayoutInflater.inflate(R.layout.item_checkout_dialog_coupon, parent, false)
                return ItemHolder(view)
            }
            else -> {
                // Any other view type goes to the base adapter.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    inner class HeaderHolder(itemView: View) : RecyclerHolder(itemView) {
        private val textView: TextView = itemView as TextView

        override fun bind(position: Int) {
            val item = mData[position]
            val text = item.`object`.toString()
            textView.text = text
            // Sections after the first row get 4dp of top padding. The else branch resets the
            // padding, because a recycled view would otherwise keep the padding from an earlier
            // bind.
            if (position != 0 && item.type == TYPE_SECTION) {
                itemView.setPadding(0, DensityUtil.dp2px(4F), 0, 0)
            } else {
                itemView.setPadding(0, 0, 0, 0)
            }
        }
    }

    inner class ItemHolder(view: View) : RecyclerHolder(view) {

        @BindView(R.id.tv_amount)
        lateinit var mAmountTv: TextView

        @BindView(R.id.tv_title)
        lateinit var mTitleTv: TextView

        @BindView(R.id.tv_desc)
        lateinit var mDescTv: TextView

        @BindView(R.id.tv_time)
        lateinit var mTime: TextView

        @BindView(R.id.v_start)
        lateinit var mStartView: View

        @BindView(R.id.iv_check)
        lateinit var mCheckIv: ImageView

        /**
         * The English locale keeps the digits and separators fixed whatever the device language
         * is. The device time zone still applies.
         */
        private val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)


        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // extra tells whether the coupon can be picked
            val effective = mData[position].extra as Boolean
            // extra must be a non-null Boolean and object a CheckoutCoupon, or these casts throw.
            val coupon = mData[position].`object` as CheckoutCoupon

            if (!coupon.curAmountDtoList.isNullOrEmpty()) {

                // Only the first currency entry is shown. Dividing by 100 always ends in finite
                // digits, so divide without a rounding mode cannot throw here. For example, 1250
                // becomes 12.5.
                val curAmount = coupon.curAmountDtoList[0]
                // the amount is stored in cents
                mAmountTv.text = "${curAmount.discountAmount.toBigDecimal().divide(100.toBigDecimal())} ${curAmount.currency}"
                mDescTv.text = curAmount.lanText
            } else {
                // Both fields are cleared so a recycled row doesn't show the amount left from the
                // coupon it held before.
                mAmountTv.text = ""
                mDescTv.text = ""
            }

            mTitleTv.text = coupon.scopeText
            // The check state comes from the shared selection, so one full redraw updates every
            // row.
            mCheckIv.isSelected = mSelectCoupon?.id == coupon.id
            // start and end times are in seconds
            mTime.text =
                "${dateFormat.format(Date(coupon.startTime * 1000))} - ${dateFormat.format(Date(coupon.endTime * 1000))}"

            if (effective) {
                itemView.setOnClickListener {
                    // The icon is flipped first and then read. Tapping the checked coupon clears
                    // the selection, and tapping another one replaces it.
                    mCheckIv.isSelected = !mCheckIv.isSelected
                    if (mCheckIv.isSelected) {
                        mSelectCoupon = coupon
                    } else {
                        mSelectCoupon = null
                    }
                    // Every row is rebound, so the row picked before loses its check.
                    notifyDataSetChanged()
                }
                mStartView.setBackgroundColor(Color.parseColor("#F7C80D"))
                mCheckIv.visibility = View.VISIBLE
            } else {
                // The listener is removed because this holder may be recycled from a selectable
                // row and would keep that row's click handler.
                itemView.setOnClickListener(null)
                mStartView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f_gray_light))
                mCheckIv.visibility = View.GONE
            }
        }
    }
}
