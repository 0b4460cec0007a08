/*
 * Shows an order's gifts either folded to the first gift only or opened to the whole list. The
 * state field drives getItemCount. fold and open change the state, redraw every row and report the
 * change to onOpenListener. toggleOpen chooses between them from the current state. Each holder
 * reads its gift from mData by adapter position.
 */
package com.brimeto.android.ui.trade.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.brimeto.android.R
import com.brimeto.android.adapter.BaseRecyclerAdapter
import com.fd.mod.trade.model.GiftItemDTO
import unnamed.ImageLoader

class OrderGiftAdapter(
    context: Context,
    list: MutableList<GiftItemDTO>,
) :
    BaseRecyclerAdapter<MutableList<GiftItemDTO>>(context, list) {

    /**
     * Receives true after open and false after fold, and is called only when the state actually
     * changes.
     */
    var onOpenListener: ((open: Boolean) -> Unit)? = null

    companion object {
        //顶部全部展开
        const val STATE_OPEN = 1

        //折叠状态
        const val STATE_FOLDED = 2
    }

    /**
     * Starts folded, so only the first gift shows until open is called.
     */
    var state = STATE_FOLDED

    private val isOpen: Boolean
        get() = state == STATE_OPEN

    fun fold(): Boolean {
        // With fewer than two gifts, folded and open show the same rows, so nothing changes and
        // false is returned.
        if (state == STATE_FOLDED || mData.size < 2) {
            return false
        }
        state = STATE_FOLDED
        notifyDataSetChanged()
        onOpenListener?.invoke(false)
        return true
    }

    fun open(): Boolean {
        if (state == STATE_OPEN || mData.size < 2) {
            return false
        }
        state = STATE_OPEN
        notifyDataSetChanged()
        onOpenListener?.invoke(true)
        return true
    }

    fun toggleOpen() {
        if (isOpen) fold() else open()
    }

    /**
     * With three gifts, folded gives 1 and open gives 3. An empty list gives 0 in both states.
     */
    override fun getItemCount(): Int {
        return if (state == STATE_FOLDED) {
            if (mData.size > 0) 1 else 0
        } else {
            mData.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.RecyclerHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_order_gift, parent, false)
        return GiftItemHolder(view)
    }

    inner class GiftItemHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {
        @BindView(R.id.tv_gift_desc)
        var mTvDesc: TextView? = null

        @BindView(R.id.iv_gift)
        var mGiftImg: ImageView? = null

        @BindView(R.id.tv_gift_num)
        var mTvNum: TextView? = null

        override fun bind(position: Int) {
            // When folded, only position 0 is bound, so the first gift in mData is the one shown.
            val giftItemDTO = mData[position]
            mTvDesc!!.text = giftItemDTO.getTitle()
            mTvNum!!.text = giftItemDTO.getNum().toString()
            ImageLoader.loadImage(mContext, giftItemDTO.getImgUrl(), mGiftImg!!)
        }
    }
}
