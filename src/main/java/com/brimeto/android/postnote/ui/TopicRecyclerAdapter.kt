/*
 * RecyclerView adapter for the same topic rows, sharing its click interface with TopicAdapter.
 * Binding sets the text and a click handler that makes the row unclickable for one second after
 * each tap.
 */
package com.brimeto.android.postnote.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fd.mod.itemdetail.ItemDetailResources
import unnamed.BaseDataAdapter
import unnamed.BaseDataAdapter.BaseViewHolder2
import unnamed.BaseDataAdapter.BindingViewHolder
import unnamed.ItemSearchTopicResultBinding

class TopicRecyclerAdapter(context: Context, mData: ArrayList<String>) :
    BaseDataAdapter<ArrayList<String>>(context, mData) {

    interface OnTopicClickListener {
        fun onTopicClick(topic: String)
    }

    /**
     * This is the list passed in, not a copy, so setData clears and refills the caller's list.
     */
    val topics: ArrayList<String> = mData

    var listener: OnTopicClickListener? = null

    override fun getItemCount(): Int = topics.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 =
        TopicViewHolder(inflater.inflate(ItemDetailResources.layout.item_search_topic_result, parent, false))

    /**
     * Declared inner so it can read topics and listener from the adapter.
     */
    inner class TopicViewHolder(view: View) : BindingViewHolder<ItemSearchTopicResultBinding>(view) {
        override fun bind(position: Int) {
            binding.tvTopic.text = topics[position]
            val root = binding.root
            root.setOnClickListener {
                // Clickability is turned off before notifying and turned back on 1000 ms later, so
                // a second tap in that window is ignored.
                root.isClickable = false
                listener?.onTopicClick(topics[position])
                root.postDelayed({ root.isClickable = true }, 1000)
            }
        }
    }

    /**
     * Null empties the list, and every row is rebound.
     */
    fun setData(data: List<String>?) {
        topics.clear()
        if (data != null) topics.addAll(data)
        notifyDataSetChanged()
    }
}
