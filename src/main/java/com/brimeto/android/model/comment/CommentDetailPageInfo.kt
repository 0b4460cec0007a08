/*
 * Adds a nullable shareInfo, exposed as a plain Java field, to a comment list response of
 * CommentDetailInfo.
 */
package com.brimeto.android.model.comment

import androidx.annotation.Keep
import com.brimeto.android.model.ShareInfo
import com.brimeto.android.model.item.CommentListResp
import unnamed.ApiField

@Keep
class CommentDetailPageInfo : CommentListResp<CommentDetailInfo>() {
    @JvmField
    @ApiField
    var shareInfo: ShareInfo? = null
}
