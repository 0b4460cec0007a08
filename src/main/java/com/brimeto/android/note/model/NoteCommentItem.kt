/*
 * Holds one comment for parcel transfer: its text, author, reply target, like state and a nested
 * page of sub-comments with a cursor and more-flag. The var fields let reply and like counts,
 * child lists and paging be updated in place after loading.
 */
package com.brimeto.android.note.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.NoteTranslation

/**
 * 评论实体
 */
@Keep
@Parcelize
data class NoteCommentItem(
    val commentId: String?,
    var parentCommentId: String?,
    val content: String?,
    val region: String?,
    val commentTime: String?,
    var subCommentCount: Int,
    val subCommentCountFormatted: String?,
    val userInfo: UserInfo?,
    //被回复用户信息
    val replyUserInfo: UserInfo?,
    //子评论列表
    var subComment: List<NoteCommentItem>?,
    //是否有更多子评论
    var hasMore: Boolean,
    //翻页用的游标
    var cursor: String?,
    //当前用户是否已点赞该评论
    var liked: Boolean,
    //当前评论点赞总数
    var likedCount: Int,
    val likedCountFormatted: String?,
    //点赞数目缩写转换的阈值
    val countThreshold: Int = 1000,
    //评论是否为 UP 主的评论
    val creator: Boolean,
    val mediaComment: MediaComment? = null,
    val needTranslate: Boolean = false

) : NoteTranslation(), Parcelable {
    /**
     * Declared outside the constructor, so Parcelize skips it and equals, hashCode and copy ignore
     * it; it reads null after unparceling.
     */
    @IgnoredOnParcel
    var rootCommentId: String? = null
}
