/*
 * Holds one styled text segment with optional color, link, font and bold.
 */
package com.fd.lib.extension

import androidx.annotation.Keep

@Keep
class RichTextInfo (
    val text:String?, //文字内容
    val color:String?, //颜色值非强制
    val link:String?,// 个性化文案链接
    val font: Int = -1,
    val bold: Int = 0
    ) {
}
