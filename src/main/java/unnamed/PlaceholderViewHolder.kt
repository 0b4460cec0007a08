/*
 * Marks its item view full-span once at construction; clear intentionally does nothing.
 */
package unnamed

import android.view.View
import com.brimeto.android.util.ViewUtils

class PlaceholderViewHolder(view: View) : BindingViewHolder7<ItemImageHeaderSpaceBinding>(view) {
    init {
        ViewUtils.markFullSpan(itemView)
    }

    fun clear() {

    }
}
