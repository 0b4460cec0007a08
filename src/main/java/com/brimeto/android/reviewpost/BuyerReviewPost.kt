/*
 * Holds one buyer review post from the batch list call and turns it into two display models, an
 * ItemInfo card and a FeedDetail. Both conversions drop empty image URLs first, so the first
 * remaining URL becomes the cover and blank entries never reach the UI.
 */
package com.brimeto.android.reviewpost

import android.os.Parcelable
import androidx.annotation.Keep
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.MediaImageItem
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Keep
@Parcelize
data class BuyerReviewPost(
    val sourceCommentId: Long = 0L,
    val title: String? = null,
    val description: String? = null,
    /**
     * 图片 url 列表。
     */
    val imageList: List<String>? = null,
    val image_width: Int = 0,
    val image_height: Int = 0,
    /**
     * 本地生成的 id（transient，不参与 JSON 序列化）
     */
    @Transient
    val id: String = UUID.randomUUID().toString(),
) : Parcelable {
    /**
     * Returns null when no source comment was set (0) or the id is blank. Otherwise it builds a
     * feed-type item whose title falls back to an empty string and whose sizes are carried as
     * strings, e.g. width 0 becomes "0".
     */
    fun toItemInfo(): ItemInfo? {
        if (sourceCommentId == 0L || id.isBlank()) return null
        val images = imageList?.filter { it.isNotEmpty() } ?: emptyList()
        return ItemInfo().apply {
            this.id = this@BuyerReviewPost.id
            this.type = "feed"
            this.title = this@BuyerReviewPost.title ?: ""
            this.display_image = images.firstOrNull() ?: ""
            this.skuImages = ArrayList(images)
            this.image_width = this@BuyerReviewPost.image_width.toString()
            this.image_height = this@BuyerReviewPost.image_height.toString()
        }
    }

    /**
     * A missing size (0 or negative) falls back to a 3:4 ratio, e.g. width 1080 with height 0
     * gives 1080f by 4f. Every image gets a MediaImageItem with 0 as its first argument.
     */
    fun toReviewFeedDetail(): FeedDetail {
        val width = if (image_width > 0) image_width.toFloat() else 3f
        val height = if (image_height > 0) image_height.toFloat() else 4f
        val images = imageList?.filter { it.isNotEmpty() } ?: emptyList()
        return FeedDetail(
            description = description,
            imageWidth = width,
            imageHeight = height,
            mediaImageList = images.map { MediaImageItem(0, it) },
        )
    }
}
