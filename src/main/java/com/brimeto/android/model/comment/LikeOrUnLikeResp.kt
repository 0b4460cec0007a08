/*
 * Gson reads the nullable liked flag from the "liked" key.
 */
package com.brimeto.android.model.comment

import com.google.gson.annotations.SerializedName

data class LikeOrUnLikeResp(

    @SerializedName("liked")
    val liked: Boolean? = false
)
