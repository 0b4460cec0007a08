package unnamed

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Defaults pass flags 0 and no image getter or tag handler on to HtmlCompat.
 */
fun String.fromHtml(
    flags: Int = 0,
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null
): Spanned = HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)

fun Spanned.toHtml(option: Int = 0): String = HtmlCompat.toHtml(this, option)
