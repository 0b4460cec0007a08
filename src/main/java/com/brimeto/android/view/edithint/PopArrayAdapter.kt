/*
 * Feeds a list of strings into popup hint rows, reusing recycled row views through the data
 * binding kept in each row's tag.
 */
package com.brimeto.android.view.edithint

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import unnamed.PopItemBinding

/**
 * 编辑框编辑提示的adapter
 */
class PopArrayAdapter(context: Context, mdata: MutableList<String>) :
    ArrayAdapter<String>(context, 0, mdata) {

    /**
     * Resource id 0 goes to the superclass because rows are inflated here; a convertView must come
     * from this method, since its tag is cast to the binding.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var itemBinding: PopItemBinding
        var view: View

        if (convertView == null) {
            itemBinding = PopItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            itemBinding.root.tag = itemBinding
            view = itemBinding.root
        } else {
            view = convertView
            itemBinding = convertView.tag as PopItemBinding
        }
        itemBinding.data = getItem(position)

        // The shadow shows under every row but the last; with 3 items, rows 0 and 1 show it.
        itemBinding.mPopShadow.visibility =
            if (position < count - 1) View.VISIBLE else View.GONE
        // Applies the new data at once, so a recycled row does not show the previous item until
        // the next frame.
        itemBinding.executePendingBindings()
        return view
    }
}
