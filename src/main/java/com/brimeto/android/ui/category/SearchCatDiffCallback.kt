package com.brimeto.android.ui.category

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.model.category.SearchCat

class SearchCatDiffCallback : DiffUtil.ItemCallback<SearchCat>() {
    override fun areItemsTheSame(oldItem: SearchCat, newItem: SearchCat): Boolean {
        // Equality check: equal but distinct instances count as the same item, so a rebuilt list
        // keeps its rows.
        return oldItem == newItem;
    }

    override fun areContentsTheSame(oldItem: SearchCat, newItem: SearchCat): Boolean {
        // An empty title always counts as changed.
        return !TextUtils.isEmpty(newItem.title) && newItem.title == oldItem.title
    }
}
