/*
 * A clickable text span that resolves its link as a route and navigates there using the stored
 * context.
 */
package unnamed

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan2(
    var link: String, var context: Context
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        RouteRegistry.resolvePath(link).navigate(context)
    }

}
