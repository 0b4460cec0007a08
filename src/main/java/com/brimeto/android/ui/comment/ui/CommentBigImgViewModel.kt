/*
 * Drives a media viewer over comments: comment details sit in one MediatorLiveData, are mapped
 * into groups with consecutive index ranges, then flattened into one media list. currentIndex
 * selects a position in that list, and the page label, current comment, video flag and text fields
 * all derive from it. Moving near the end appends the repository's next page, until an empty page
 * arrives.
 */
package com.brimeto.android.ui.comment.ui

import kotlinx.coroutines.launch

import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.model.item.CommentVideo
import com.brimeto.android.model.item.ShopCommentDetail

import unnamed.AnalyticsEvent2
import unnamed.CommentBigImgRepository
import unnamed.DataItem
import unnamed.ImageItemList
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ViewModelScopeUtils
import unnamed.map

class CommentBigImgViewModel(
    initCommentDetails: List<CommentDetailInfo>?,
    currentComment: Int = 0,
    index: Int = 0,
    initEndFlag: Boolean,
    val repo: CommentBigImgRepository
) : ViewModel() {

    /**
     * Set to true once loadNext emits a null or empty page; after that, no further loads start.
     */
    private var endReached = initEndFlag
    var loading = false

    private val commentDetails = MediatorLiveData<List<CommentDetailInfo>?>().apply {
        value = initCommentDetails
    }


    private val commentGroups = commentDetails.map(::assignGroupOffsets)

    val mediaItems = commentGroups.map(::flattenMedia)

    /**
     * Counts the media of all comments before currentComment, then adds index; for example,
     * comments with 3 and 2 items, currentComment 2 and index 1 give 3+2+1 = 6. A negative
     * currentComment counts as 0.
     */
    private val initialIndex = (initCommentDetails
        ?.subList(0, maxOf(currentComment, 0))
        ?.sumOf { it.videoCoversAndPhotos.size } ?: 0) + index

    val currentIndex = MutableLiveData(initialIndex)

    /**
     * The label is 1-based, so index 0 of 10 items shows "1/10"; it is null while mediaItems has
     * no value.
     */
    val pageLabel = currentIndex.map {
        mediaItems.value?.let { list ->
            "${it + 1}/${list.size}"

        }
    }

    val currentComment = MediatorLiveData<CommentDetailInfo?>().apply {
        addSource(currentIndex) {
            val lst = commentGroups.value
            val comment = lst?.firstOrNull { group ->
                it in group.indexRange
            }
            // Assigns only when the comment differs, so observers are not notified again while the
            // index stays inside one comment's range.
            if (value != comment?.rawData) value = comment?.rawData
        }
    }

    val isVideo = currentIndex.map {
        commentGroups.value?.run {
            firstOrNull { g -> it in g.indexRange }
                ?.run {
                    // The position inside the group is the global index minus its offset; an
                    // index past the group's items yields false.
                    items.getOrNull(it - offset)?.dataValue is CommentVideo
                }
        }
    }
    /**
     * Joins the tag names with slashes and, when the content is not blank, appends it on a new
     * line; tags [a, b] with content "x" give "a/b\nx".
     */
    val description = this.currentComment.map {
        StringBuilder(
            it?.tagName?.joinToString("/")
                .orEmpty()
        ).append(it?.content?.takeUnless { it.isBlank() }?.let { "\n$it" }.orEmpty())
            .toString()
    }

    val price = this.currentComment.map {
        it.run {
            if (this is ShopCommentDetail) {
                // For shop comments, a non-blank SKU sale price beats the comment's own price;
                // status and ctm below follow the same rule.
                skuInfo?.salePrice?.takeUnless { it.isBlank() } ?: this.price
            } else it?.price
        }
    }
    val status = this.currentComment.map {

        it.run {
            if (this is ShopCommentDetail) {
                skuInfo?.itemStatus?.takeUnless { it.isBlank() } ?: this.status
            } else it?.status
        }

    }

    val ctmText = this.currentComment.map {
        it.run {
            if (this is ShopCommentDetail) {
                skuInfo?.ctm?.takeUnless { it.isBlank() } ?: this.ctm
            } else it?.ctm
        }
    }

    private fun buildTrackingParams(): Map<String, String?> = mapOf(
        "item_id" to currentComment.value?.itemId,
        "sku_id" to currentComment.value?.skuId,
        "comment_id" to currentComment.value?.itemCommentId,
    )

    val clickEvent = AnalyticsEvent2(
        "comment_picture_page_clicked",
        aparFunc = ::buildTrackingParams
    )

    init {
        // Loads the next page once the current position is within 5 items of the end
        commentDetails.addSource(currentIndex) {
            val list = mediaItems.value
            if (!endReached) {
                if (!list.isNullOrEmpty()) {
                    // With 20 media items, a load starts once currentIndex reaches 15 or more.
                    if (list.size <= it + (5)) {
                        ViewModelScopeUtils.getViewModelScope(this).launch {
                            repo.loadNext().collect {
                                if (!it.isNullOrEmpty()) {
                                    // Appending the page re-runs the group and media mappings
                                    // built from commentDetails.
                                    commentDetails.value = commentDetails.value?.toMutableList()
                                        .orEmpty()
                                        .plus(it)
                                } else {
                                    endReached = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Gives each comment a group whose first index follows the previous group's last; the first group
 * starts at 0, and null input returns null.
 */
private fun assignGroupOffsets(details: List<CommentDetailInfo>?): List<ImageItemList>? {
    if (details == null) return null
    val groups = ArrayList<ImageItemList>()
    for (info in details) {
        // Each group starts right after the last index of the previous group
        val start = (groups.lastOrNull()?.indexRange?.last ?: -1) + 1
        groups.add(ImageItemList(start, info))
    }
    return groups
}

private fun flattenMedia(groups: List<ImageItemList>?): List<DataItem<*>>? =
    groups?.flatMap { it.items }
