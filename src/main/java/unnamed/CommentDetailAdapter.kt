/*
 * Shows CommentDetailInfo items in a ListAdapter and binds each holder to the item at its
 * position. Every AllReviewsCommentViewHolder is created with the same tracker, lifecycle holder,
 * scope and photo listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.ui.reviews.AllReviewsCommentViewHolder
import kotlinx.coroutines.CoroutineScope

class CommentDetailAdapter(
    val ctmReporter: CtmTracker2,
    val lifecycleOwner: LifecycleHolder,
    val scope: CoroutineScope,
    val onClickPhoto: CommentViewHelper.OnPhotoClickListener
) : ListAdapter<CommentDetailInfo, AllReviewsCommentViewHolder>(CommentDiffCallback) {
    override fun onBindViewHolder(holder: AllReviewsCommentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllReviewsCommentViewHolder {
        return AllReviewsCommentViewHolder(
            LayoutInflater.from(parent.context),
            parent,
            ctmReporter,
            lifecycleOwner,
            scope,
            onClickPhoto
        )
    }

    object CommentDiffCallback : DiffUtil.ItemCallback<CommentDetailInfo>() {
        override fun areItemsTheSame(oldItem: CommentDetailInfo, newItem: CommentDetailInfo): Boolean {
            // Items with a null or blank id never count as the same item. DiffUtil treats them as
            // a removal plus an insertion and never compares their contents.
            return !oldItem.itemCommentId.isNullOrBlank() && oldItem.itemCommentId == newItem.itemCommentId
        }

        override fun areContentsTheSame(oldItem: CommentDetailInfo, newItem: CommentDetailInfo): Boolean {
            // DiffUtil calls this only for pairs already matched by id.
            return areCommentDetailsEqual(oldItem, newItem)
        }
    }
}
