/*
 * Binds gift items into rows that show the gift, its quantity as "x" followed by the count, and an
 * optional promotion tag view. A tap on a row sends that gift's itemId to the optional listener.
 * The list passed to the constructor is kept as gifts and sets the row count. The tag container is
 * hidden when no tag view is produced.
 */
package com.fd.mod.trade.newcart.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fd.mod.trade.R
import unnamed.ItemCartGiftBinding
import com.fd.mod.trade.model.GiftItemDTO
import unnamed.BaseDataAdapter
import unnamed.CartUtils
import unnamed.ViewExt

class GiftAdapter(
    context: Context, mData: List<GiftItemDTO>
) : BaseDataAdapter<List<GiftItemDTO?>?>(context, mData) {
    /**
     * This is the same list that was passed to the constructor, and both getItemCount and bind
     * read from it.
     */
    val gifts: List<GiftItemDTO>
    var listener: GiftClickListener? = null

    init {
        gifts = mData
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return GiftViewHolder(
            inflater.inflate(
                R.layout.item_cart_gift, parent, false
            )
        )
    }

    inner class GiftViewHolder(itemView: View) :
        BindingViewHolder<ItemCartGiftBinding>(itemView) {
        override fun bind(position: Int) {
            val gift = gifts[position]


            binding.setGift(gift)

            binding.itemGift.setOnClickListener {
                listener?.onItemSelected(gifts[position].itemId)
            }

            // A num of 2 shows as x2.
            binding.tvNum.setText("x" + gifts[position].num)

            val tag = gift.promotionHandler?.promotionTag()
            val view = CartUtils.createTagOrImageView(tag, inflater, binding.llTag)
            view?.let {
                ViewExt.visible(binding.llTag)
                // Old tags are cleared first, so a recycled row does not stack one tag on top of
                // another.
                binding.llTag.removeAllViews()
                binding.llTag.addView(it)
            } ?: ViewExt.gone(binding.llTag)
        }
    }

    interface GiftClickListener {
        fun onItemSelected(itemId: Long)
    }
}
