/*
 * Holds imgType, tplName, album and imgUrl, all of them required, non-null strings.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class Text2ImageResult(
    val imgType: String,
    val tplName: String,
    val album: String,
    val imgUrl: String)
