/*
 * Shows a list of strings in a RecyclerView, one PopItemBinding row per entry, and passes a tapped
 * row's item value to the onItemClick lambda given at construction. Every holder gets that same
 * lambda from onCreateViewHolder, and refresh replaces the whole list before redrawing all rows.
 */
package com.brimeto.android.view.edithint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.PopItemBinding

class PopAdapter(
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<PopAdapter.PopHolder>() {

    /**
     * Created from the first parent's context in onCreateViewHolder and reused for every later
     * row.
     */
    private var mInflater: LayoutInflater? = null
    private val mData = mutableListOf<String>()

    class PopHolder(
        private val onItemClick: (String) -> Unit,
        private val itemBinding: PopItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        init {
            // Set once per holder, so the click reports whatever item was last bound to this
            // recycled row, not the value it had when created.
            itemBinding.root.setOnClickListener { dispatchItemClick(it) }
        }

        fun onBind(
            data: String?,
            showLine: Boolean
        ) {
            itemBinding.bind(data)
            itemBinding.line.visibility = if (showLine) View.VISIBLE else View.GONE
        }

        private fun dispatchItemClick(view: View) {
            onItemClick(itemBinding.item)
        }
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(
        holder: PopHolder,
        position: Int
    ) {
        // With 3 items, rows 0 and 1 show the line and row 2 hides it.
        val data = mData[position]
        // The divider is hidden on the last item
        holder.onBind(data, position != mData.size - 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PopHolder {
        val inflater = mInflater ?: LayoutInflater.from(parent.context).also {
            mInflater = it
        }
        val itemBinding = PopItemBinding.inflate(inflater, parent, false)
        return PopHolder(onItemClick, itemBinding)
    }

    fun refresh(data: List<String>?) {
        mData.clear()
        // Null or empty input leaves mData empty, so getItemCount returns 0 and no rows show.
        if (data?.isNotEmpty() == true) {
            mData.addAll(data)
        }
        notifyDataSetChanged()
    }
}
