package unnamed

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link in a note's text: opens its url when clicked (as LinkSpan2 does) and is written back into the text as
 * `#[text][{"type": "link", "value": "url"}]#`, the form RichTextParser reads.
 */
class LinkSpan(context: Context, private val text: String, val url: String) : ClickableSpan(), Labeled {

    private val opener = LinkSpan2(url, context)

    override val label: String
        get() = "#[" + text.trim() + "][{\"type\": \"link\", \"value\": \"" + url + "\"}]#"

    override fun onClick(widget: View) {
        opener.onClick(widget)
    }
}
