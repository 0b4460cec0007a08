/*
 * Mutable holder of two icons, three optional texts and a click listener; self() returns this same
 * instance.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View

class ItemActionConfig {
        var leftIcon: Drawable? = null
        var rightIcon: Drawable? = null
        var title: String? = null
        var description: String? = null
        var footer: String? = null
        var clickListener: View.OnClickListener? = null
        fun self(): ItemActionConfig = this
    }
