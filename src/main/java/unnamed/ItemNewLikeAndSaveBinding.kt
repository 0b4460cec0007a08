/*
 * Hand-written binding for the item_like_and_save row that looks up seven views when built and
 * carries the row's NewLikeAndSave in a mutable field. Nothing tags the root or refreshes the
 * views when item changes.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.brimeto.android.R
import com.brimeto.android.note.model.NewLikeAndSave

/** The likes-and-saves row (item_like_and_save): its views found by id, and the row's item. */
class ItemNewLikeAndSaveBinding(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException when an id is missing, so a layout lacking
     * any of these views fails at construction.
     */
    val avatar: ImageView = ViewCompat.requireViewById(root, R.id.iv_avatar)
    val nickname: TextView = ViewCompat.requireViewById(root, R.id.tv_nickname)
    val action: TextView = ViewCompat.requireViewById(root, R.id.tv_action)
    val interactTime: TextView = ViewCompat.requireViewById(root, R.id.tv_interact_time)
    val contentLayout: View = ViewCompat.requireViewById(root, R.id.ll_content)
    val content: TextView = ViewCompat.requireViewById(root, R.id.tv_content)
    val noteImage: ImageView = ViewCompat.requireViewById(root, R.id.iv_note_image)

    var item: NewLikeAndSave? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemNewLikeAndSaveBinding {
            val view = inflater.inflate(R.layout.item_like_and_save, parent, false)
            // With a null parent the safe call skips addView, so the view comes back unattached
            // even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return ItemNewLikeAndSaveBinding(view)
        }
    }
}
