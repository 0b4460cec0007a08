/*
 * List adapter that shows topic strings in the search-topic row layout and forwards a click on a
 * row to the listener with that row's text.
 */
package com.brimeto.android.postnote.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.fd.mod.itemdetail.ItemDetailResources
import unnamed.setOnThrottledClickListener

class TopicAdapter : BaseAdapter() {

    /**
     * setItems replaces the whole contents, so later changes to the caller's list do not appear
     * here.
     */
    private val items = ArrayList<String>()
    var listener: TopicRecyclerAdapter.OnTopicClickListener? = null

    fun setItems(list: List<String>?) {
        items.clear()
        // Null input leaves the list empty.
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Ids are positions, so they change when the items are replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(ItemDetailResources.layout.item_search_topic_result, parent, false)

        view.findViewById<TextView>(ItemDetailResources.id.tv_topic)?.text = items[position]

        // The listener is set again on every getView, so a recycled row reports the topic at its
        // current position.
        view.setOnThrottledClickListener(1000L) {
            listener?.onTopicClick(items[position])
        }

        return view
    }
}
