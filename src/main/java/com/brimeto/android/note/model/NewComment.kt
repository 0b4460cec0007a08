/*
 * Bundles one comment event with its author, post, comment, media and reply target into a
 * Parcelable.
 */
package com.brimeto.android.note.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Every field except creator is nullable and has no default, so each value must be passed
 * explicitly.
 */
@Keep
@Parcelize
data class NewComment(
    val action: String?,//操作action
    val content: String?,//文本内容
    val commentTime: String?,//评论时间
    val userInfo: UserInfo?,//评论用户信息
    val feedInfo: FeedInfo?,//帖子信息
    val commentInfo: CommentInfo?,//评论信息
    val mediaComment: MediaComment?,//富媒体信息
    val parentCommentId: String?,//父级评论id
    val replyUserInfo: UserInfo?,//回复用户信息
    val creator: Boolean//是否是帖子的作者
) : Parcelable
