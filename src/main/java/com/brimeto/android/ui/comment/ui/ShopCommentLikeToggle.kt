/*
 * Sends a like or unlike request for a shop comment on the IO dispatcher and applies each emitted
 * result to the comment detail. It then posts the comment id on the fragment's
 * commentClickSubject.
 */
package com.brimeto.android.ui.comment.ui

import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.model.comment.LikeOrUnLikeResp
import com.brimeto.android.model.item.ShopCommentDetail
import com.brimeto.android.repository.CommentRepository
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import unnamed.Resource

// Likes the comment if it is not liked yet, otherwise removes the like, then updates the shown counter
suspend fun toggleLike(thisApply: ShopCommentDetail, id: String, fragment: ShopCommentFragment, commentDetailInfo: ShopCommentDetail) {
    (if (!thisApply.liked) CommentRepository.likeComment(id) else CommentRepository.unLikeComment(id)).flowOn(Dispatchers.IO).collect(object : FlowCollector<Resource<LikeOrUnLikeResp>> {
        override suspend fun emit(value: Resource<LikeOrUnLikeResp>) {
            // The id is removed from loadingJobs on every emitted value, whatever its status.
            fragment.loadingJobs.remove(id)
            if (value.isSuccess) {
                // The response's liked flag sets the new state, and the count moves one step with
                // it. For example, "5" becomes "6" when liked and "4" when not, "0" stays "0" on
                // unlike, and a non-numeric count is kept as it is.
                commentDetailInfo.liked = value.data?.liked == true
                commentDetailInfo.likeCount = commentDetailInfo.likeCount.toIntOrNull()?.let {
                    (if (commentDetailInfo.liked) it + 1 else (it - 1).coerceAtLeast(0)).toString()
                } ?: commentDetailInfo.likeCount
                fragment.commentClickSubject.postValue(commentDetailInfo.itemCommentId)
            } else if (value.status == Status.ERROR) {
                // Any status other than success or ERROR changes nothing.
                Toaster.show(value.message)
            }
        }
    })
}
