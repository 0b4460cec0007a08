package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.fd.lib.common.CommonResources

/** The views of item_wall_query_card: the card's title and the container of its word rows. */
class ItemWallQueryCardBinding(val root: View) {
    val title: TextView = ViewCompat.requireViewById(root, CommonResources.id.title)
    val wordContainer: LinearLayout = ViewCompat.requireViewById(root, com.fd.lib.common.R.id.word_container)

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemWallQueryCardBinding(view)
    }
}
