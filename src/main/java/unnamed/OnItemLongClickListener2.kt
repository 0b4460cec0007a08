package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A long press on a list row: its holder, its position and the pressed view (PictureAdapter's picker grid). */
fun interface OnItemLongClickListener2 {
    fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int, v: View)
}
