/*
 * Pairs a required image string with a flag that marks it as video.
 */
package com.brimeto.android.model.comment

import java.io.Serializable

data class UICommentPhoto(

    val img: String,

    val isVideo: Boolean = false

) : Serializable
