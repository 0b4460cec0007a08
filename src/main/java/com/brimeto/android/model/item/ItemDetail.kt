package com.brimeto.android.model.item

import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ItemDetailInfo

import unnamed.AppContextHolder2

/**
 * Edits mediaGroups in place; a null list stays null and gets no video.
 */
fun ItemDetailInfo.getImageList(): List<MediaGroup>? {
    this.mediaGroups?.apply {
        // A VIDEO already at index 0 stays, and only the first VIDEO found later is removed.
        val idx = indexOfFirst { it.type == MediaType.VIDEO }.takeIf { it > 0 }
        idx?.let { removeAt(it) }
    }
    //add video
    itemVideoInfo?.run {
        val firstType = this@getImageList.mediaGroups?.getOrNull(0)?.type
        // Skipped when a video already leads, so repeated calls add no duplicate.
        if (firstType != MediaType.CDN_VIDEO && firstType != MediaType.VIDEO) {
            val mediaGroup = MediaGroup(
                if (type != 2) MediaType.VIDEO else MediaType.CDN_VIDEO,
                mutableListOf(this.url),
                AppContextHolder2.getContext().resources.getString(R.string.detail_header_tag_video),
                mutableListOf(videoImage)
            ).apply {
                if (this@run.type == 2) {
                    width = this@run.width
                    height = this@run.height
                }
            }
            this@getImageList.mediaGroups?.add(0, mediaGroup)
        }
    }
    return this@getImageList.mediaGroups
}
