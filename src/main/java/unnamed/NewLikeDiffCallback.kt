/*
 * Gives DiffUtil one rule for both its checks, which is plain equality of NewLikeAndSave items. An
 * item whose fields changed therefore counts as a different item rather than a changed one.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.note.model.NewLikeAndSave

class NewLikeDiffCallback : DiffUtil.ItemCallback<NewLikeAndSave>() {
    override fun areItemsTheSame(oldItem: NewLikeAndSave, newItem: NewLikeAndSave): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: NewLikeAndSave, newItem: NewLikeAndSave): Boolean {
        return oldItem == newItem
    }

}
