package unnamed

import android.text.Html
import android.text.Spanned

/**
 * Defaults pass flags 0 and no image getter or tag handler on to HtmlUtil.
 */
fun String.fromHtml(
    flags: Int = 0,
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null
): Spanned = HtmlUtil.fromHtml(this, flags, imageGetter, tagHandler)

fun Spanned.toHtml(option: Int = 0): String = HtmlUtil.toHtml(this, option)
