/*
 * Wraps one fold row and fills its text from a formatted string resource, with the given count as
 * the format argument.
 */
package unnamed

import com.fd.mod.itemdetail.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CommentFoldViewHolder(val binding: ItemAllReviewsDefaultCommentFoldBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup) : this(
        CommentFoldBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    fun setFoldCount(count: String) {
        binding.commentText.text = itemView.context.getString(
            R.string.comment_fold_comment_tip,
            count
        )
    }
}
