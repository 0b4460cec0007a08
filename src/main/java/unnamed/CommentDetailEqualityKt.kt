/*
 * Decides whether two CommentDetailInfo values match by comparing a fixed set of fields with ==.
 */
package unnamed

import com.brimeto.android.model.comment.CommentDetailInfo

/**
 * Fields not listed here are ignored, lists and nested objects compare by their own equals, and &&
 * stops at the first field that differs.
 */
fun areCommentDetailsEqual(
    first: CommentDetailInfo,
    second: CommentDetailInfo
): Boolean = first.itemCommentId == second.itemCommentId &&
    first.content == second.content &&
    first.autoTranslateText == second.autoTranslateText &&
    first.liked == second.liked &&
    first.likeCount == second.likeCount &&
    first.tagName == second.tagName &&
    first.photos == second.photos &&
    first.height == second.height &&
    first.weight == second.weight &&
    first.beforeText == second.beforeText &&
    first.skus == second.skus &&
    first.ctm == second.ctm &&
    first.userInfoDTO == second.userInfoDTO &&
    first.refundFeedBackDTO == second.refundFeedBackDTO
