package com.brimeto.android.ui.trade.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.trade.model.pay.PayToolInfoItem
import unnamed.DensityUtils2

/** The row of payment method icons on the checkout page: one icon per pay tool. */
class PayToolAdapter(val context: Context) : RecyclerView.Adapter<PayToolAdapter.IconHolder>() {

    val mData = ArrayList<PayToolInfoItem>()

    /** mData under the name the payment methods row uses. */
    val data: MutableList<PayToolInfoItem>
        get() = mData

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder {
        val icon = ImageView(context).apply {
            layoutParams = RecyclerView.LayoutParams(DensityUtils2.dp2px(36f), DensityUtils2.dp2px(24f))
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return IconHolder(icon)
    }

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        Glide.with(holder.icon).load(mData[position].iconUrl).into(holder.icon)
    }

    class IconHolder(val icon: ImageView) : RecyclerView.ViewHolder(icon)
}
