package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Diff of the empty-state rows: plain data, so a row is the same row when it is equal. */
class EmptyStateDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
