/*
 * Treats two zip code strings as the same, unchanged list item only when they are equal, so an
 * edited string diffs as a removal plus an insertion.
 */
package com.zenvolia.address.ui

import androidx.recyclerview.widget.DiffUtil

internal class ZipCodeDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
