/*
 * Helpers for RecyclerView items: one makes a holder span all columns, and the other inflates a
 * layout using this group's layout params.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.ViewHolder.setFullSpan() {
    val layoutParams = itemView.layoutParams
    // Layout params from other layout managers are left unchanged.
    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
        layoutParams.isFullSpan = true
    }
}

fun ViewGroup.inflateView(@LayoutRes layoutId: Int): View {
    // With attachToRoot false, the parent supplies the layout params, but the caller must add the
    // view.
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}
