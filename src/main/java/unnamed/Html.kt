package unnamed

import android.text.TextUtils

/**
 * [TextUtils.htmlEncode]
 */
fun String.encodeHtml(): String = TextUtils.htmlEncode(this)
