/*
 * Immutable, serializable value describing one tag's colors, text, image and size, where every
 * field may be absent.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ItemTag(
    val bgColor:String? = null,
    val borderColor:String? = null,
    val contentType:String? = null,
    val fontColor:String? = null,
    val text:String? = null,
    val type:String? = null,
    val img:String? = null,
    val width:Float = 0F,
    val height:Float = 0F
): Serializable{
}
