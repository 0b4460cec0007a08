package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A long press on a media in the previewer: its holder, position and media. */
interface MediaSourceCallback<T> {
    fun onLongClick(holder: RecyclerView.ViewHolder, position: Int, data: T)
}
