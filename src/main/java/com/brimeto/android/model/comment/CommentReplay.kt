/*
 * Holds a reply's avatar, content and userName, read by Gson from matching keys. The fields are
 * nullable because the JSON may carry null.
 */
package com.brimeto.android.model.comment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentReplay(

        @SerializedName("avatar")
        val avatar: String? = "",

        @SerializedName("content")
        val content: String? = "",

        @SerializedName("userName")
        val userName: String? = ""
) : Serializable
