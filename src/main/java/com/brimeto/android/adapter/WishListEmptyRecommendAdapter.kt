/*
 * Builds the rows of a RecyclerView shown when the wish list is empty: a header, recommended goods
 * and a load-more footer. addData rebuilds mData as one type 3 header, then type 4 goods, then a
 * type 2 footer when the page has docs. In waterfall mode, getItemViewType gives each goods size
 * its own view type and records its spans in typeMap. onCreateViewHolder later reads typeMap for
 * that view type, so the two must stay in step. The footer reads hasMore through a lambda, so it
 * sees the current value when it binds.
 */
package com.brimeto.android.adapter

import android.content.Intent
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.R
import com.brimeto.android.adapter.common.FooterHolder
import com.brimeto.android.adapter.common.GoodItemHolder
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.MainActivity
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.util.Navigator
import kotlin.math.max

class WishListEmptyRecommendAdapter(
        private val context: BaseActivity
) : BaseRecyclerAdapter<MutableList<CommonItem>>(context, mutableListOf<CommonItem>()) {

    private val layoutInflater: LayoutInflater = context.layoutInflater

    /**
     * Maps a hashed view type to its (image_width, image_height) pair; filled by getItemViewType
     * before the view type reaches onCreateViewHolder.
     */
    val typeMap = mutableMapOf<Int, Pair<Int, Int>>()

    var hasMore: Boolean = true

    var displayStyle = ""

    /**
     * Only the exact string "water_fall" turns on waterfall layout; the empty default leaves it
     * off.
     */
    private val isWaterFall: Boolean
        get() = "water_fall" == displayStyle

    override fun getItemCount(): Int = mData.size

    override fun getItemViewType(position: Int): Int {
        val item = mData[position]
        if (isWaterFall && item.type == 4) {
            val obj = item.`object`
            if (obj is ItemInfo) {
                val itemInfo = obj
                try {
                    // Each image size gets its own view type so the holder can be created with matching spans
                    val result = ("${itemInfo!!.image_width}#${itemInfo!!.image_height}").hashCode()
                    val value: Pair<Int, Int> = Pair.create(itemInfo!!.image_width, itemInfo!!.image_height)
                    typeMap[result] = value
                    return result
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }
        // Outside waterfall mode, or when the object is not an ItemInfo, the raw type is used: 2
        // footer, 3 header, anything else a goods row.
        return item.type
    }
    fun getItem(position: Int): CommonItem = mData[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.RecyclerHolder {
        var widthSpan = 1
        var heightSpan = 1
        // Spans default to 1, and recorded sizes below 1 are raised to 1 by max.
        if (isWaterFall && typeMap.containsKey(viewType)) {
            val value = typeMap[viewType]
            widthSpan = max(1, value!!.first!!)
            heightSpan = max(1, value!!.second!!)
        }
        val holder: BaseRecyclerAdapter.RecyclerHolder
        when (viewType) {
            // The lambda is read when the footer binds, so changes made later in addData still
            // show.
            2 -> holder = LoadMoreFooterHolder(FooterHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_common_footer, parent, false))) { hasMore }
            3 -> holder = object : BaseRecyclerAdapter.RecyclerHolder(layoutInflater.inflate(
                    R.layout.item_wish_list_empty_header, parent, false)) {
                override fun bind(position: Int) {
                    itemView.findViewById<TextView>(R.id.tv_shopping).setOnClickListener {
                        val intent = Intent(mActivity, MainActivity::class.java)
                        intent.putExtra("POSITION", 0)
                        context.startActivity(intent)
                    }
                    val layoutParams = itemView.layoutParams
                    // Makes the header span every column in a staggered grid.
                    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                        layoutParams.isFullSpan = true
                    }
                    // When the header is the only row (itemCount 1), it fills the parent and hides
                    // the bottom group; otherwise it wraps its content.
                    layoutParams.height = if (itemCount > 1) ViewGroup.LayoutParams.WRAP_CONTENT else
                        ViewGroup.LayoutParams.MATCH_PARENT
                    itemView.findViewById<Group>(R.id.group_bottom).visibility = if (itemCount > 1) View.VISIBLE else View.GONE
                }
            }
            else -> holder = GoodItemHolder(parent, { getItem(it).`object` as ItemInfo }, { it, holder ->
                Navigator.openItemDetail(context, it.id)
            }, { isWaterFall }, widthSpan, heightSpan)
        }
        return holder
    }

    fun addData(data: ItemDocsData, reset: Boolean) {
        // Without reset, only goods rows are kept, so the old header and footer are dropped before
        // new ones are added.
        if (reset) {
            this.mData.clear()
        } else {
            val iterator = this.mData.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().type != 4) {
                    iterator.remove()
                }
            }
        }
        val list = data.docs.asSequence().map { CommonItem(4, it) }.toList()
        this.mData.addAll(list)
        // The header goes in at index 0 after the goods are appended, which keeps the order
        // header, goods, footer.
        this.mData.add(0, CommonItem(3, Any()))
        // No footer for an empty page; after a reset with no docs, only the header remains, so it
        // fills the screen.
        if (data.docs.isNotEmpty()) {
            this.mData.add(CommonItem(2, Any()))
        }
        // A page that ends the results sets hasMore to false for the footer.
        hasMore = !data.isEnd
        notifyDataSetChanged()
    }
}
