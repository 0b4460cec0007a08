package unnamed

import android.view.View
import com.brimeto.android.util.ViewUtils

class ItemHolder(view: View) : BindingViewHolder7<ItemBinding2>(view) {

    fun recycle() {
    }

    init {
        // Marks the item view full span when the holder is created. recycle() does nothing.
        ViewUtils.markFullSpan(itemView)
    }
}
