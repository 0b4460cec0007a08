/*
 * Header view holder that calls ViewUtils.markFullSpan on its item view when created; recycle does
 * nothing.
 */
package unnamed

import android.view.View
import com.brimeto.android.util.ViewUtils

class ItemHolder(view: View) : BaseViewHolder3<ItemMoreInspirationHeaderBinding>(view) {

    fun recycle() {
    }

    init {
        ViewUtils.markFullSpan(itemView)
    }
}
