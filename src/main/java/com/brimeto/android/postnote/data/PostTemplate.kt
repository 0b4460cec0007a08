/*
 * Holds one template's optional buttons, image and video URLs, id, text lines and content, all
 * nullable.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class PostTemplate(
    val buttons: MutableList<TempleButton>? = null,
    val imgUrl: String? = null,
    val videoUrl: String? = null,
    val id: String? = null,
    val texts: MutableList<String>? = null,
    val content: String? = null
)
