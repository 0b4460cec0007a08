/*
 * Describes a comment tag's name, icon, text color and background color, read by Gson from keys of
 * the same name. It is Serializable, so Java serialization can write it.
 */
package com.brimeto.android.model.comment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentTagWithIcon(

        @SerializedName("tagBackColor")
        val tagBackColor: String? = "",

        @SerializedName("tagColor")
        val tagColor: String? = "",

        @SerializedName("tagIcon")
        val tagIcon: String? = "",

        @SerializedName("tagName")
        val tagName: String? = ""
) : Serializable
