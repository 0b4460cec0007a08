package unnamed

import android.view.View

/**
 * 空的ViewHolder
 */
class EmptyViewHolder(view: View) : ViewBindingHolder<ItemInvisibleBinding>(view)
