/*
 * Mutable body for a service rating. Star stays at -1 until it is set, and the other fields stay
 * null.
 */
package com.fd.mod.customservice.models

import androidx.annotation.Keep

@Keep
class CsCommentBody {
    //对应评论的ID
    var commentId: String? = null

    //详细问题
    var questionTags: List<String>? = null

    var star: Int = -1

    var suggest: String? = null
}
