/*
 * Tells DiffUtil that thumbnails with the same img_id are one item, unchanged while their cover
 * matches.
 */
package com.brimeto.android.ui.common

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<SnapImgThumb>() {
    override fun areItemsTheSame(oldItem: SnapImgThumb, newItem: SnapImgThumb): Boolean {
        return oldItem.img_id == newItem.img_id
    }

    override fun areContentsTheSame(oldItem: SnapImgThumb, newItem: SnapImgThumb): Boolean {
        // Other fields are ignored here.
        return oldItem.cover == newItem.cover
    }
}
