package com.brimeto.android.ui.home

import com.brimeto.android.model.comment.CommentDetailInfo
import com.bumptech.glide.Glide
import unnamed.CommentHeaderBinding

/** A review row's header: the reviewer's avatar and name; a review without them clears the recycled row's. */
fun bindCommentHeader(detail: CommentDetailInfo?, header: CommentHeaderBinding) {
    val user = detail?.userInfoDTO
    if (user?.avatar.isNullOrEmpty()) {
        header.avatar.setImageDrawable(null)
    } else {
        Glide.with(header.avatar).load(user?.avatar).into(header.avatar)
    }
    header.userName.text = user?.userName
}
