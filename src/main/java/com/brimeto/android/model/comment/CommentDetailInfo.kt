/*
 * Carries one product comment as a Serializable model: reviewer measurements, price, text with its
 * translation, tags, SKUs, share and user data, a reply, photos and videos. Every stored field
 * except itemCommentId is marked @JvmField and @ApiField. Two derived read-only properties are
 * recomputed on each access: supportVideos narrows videos, and videoCoversAndPhotos merges those
 * videos with photos into one UICommentPhoto list.
 */
package com.brimeto.android.model.comment

import androidx.annotation.Keep
import com.fd.models.KeyValue
import com.brimeto.android.model.ShareInfo
import com.brimeto.android.model.item.CommentVideo
import java.io.Serializable
import unnamed.ApiField

@Keep
open class CommentDetailInfo : Serializable {

    @JvmField
    @ApiField
    var height: String? = null
    @JvmField
    @ApiField
    var weight: String? = null
    @JvmField
    @ApiField
    var price: String? = null
    @JvmField
    @ApiField
    var photoScores: java.util.ArrayList<Int>? = null
    @JvmField
    @ApiField
    var liked: Boolean = false
    @JvmField
    @ApiField
    var refundFeedBackDTO: CommentReplay? = null
    @JvmField
    @ApiField
    var ctm: String? = null
    @JvmField
    @ApiField
    var skuId: String? = null
    @JvmField
    @ApiField
    var itemId: String? = null
    @JvmField
    @ApiField
    var beforeText: String? = null
    @JvmField
    @ApiField
    var autoTranslateText: String? = null
    @JvmField
    @ApiField
    var tagName: List<String>? = null
    @JvmField
    @ApiField
    var tagContentList: List<CommentTagWithIcon>? = null
    @JvmField
    @ApiField
    var skus: List<KeyValue>? = null
    @JvmField
    @ApiField
    var shareInfo: ShareInfo? = null
    @JvmField
    @ApiField
    var userInfoDTO: UserInfoDTO? = null

    // 评论upvote的数量
    @JvmField
    @ApiField
    var likeCount: String = "0"

    @JvmField
    @ApiField
    var status: String? = ""

    /**
     * Read-only from Kotlin and filtered by supportVideos, so its raw entries may include nulls,
     * other sources or blank URLs.
     */
    @JvmField
    @ApiField
    val videos: List<CommentVideo>? = emptyList()
    var itemCommentId: String? = null

    @JvmField
    @ApiField
    var content: String? = null
    @JvmField
    @ApiField
    var photos: java.util.ArrayList<String>? = null

    // Only videos with source 1 and a non-blank url are shown
    val supportVideos: List<CommentVideo>?
        get() = videos?.filterNotNull()
            ?.filter { 1 == it.source && !it.videoUrl.isNullOrBlank() }
            ?.toList()

    /**
     * Video covers come first, each flagged true, with a missing cover turned into an empty
     * string; then every non-blank photo URL follows. For example, two shown videos and photos
     * ["a", "", "b"] yield four entries in that order.
     */
    val videoCoversAndPhotos: List<UICommentPhoto>
        get() {
            val targetList = mutableListOf<UICommentPhoto>()
            supportVideos?.run {
                targetList.addAll(map { UICommentPhoto(it.cover ?: "", true) })
            }
            photos?.run {
                targetList.addAll(mapNotNull {
                    if (!it.isNullOrBlank()) UICommentPhoto(it) else null
                })
            }
            return targetList
        }
}
