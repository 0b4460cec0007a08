/*
 * Shows review tags in a RecyclerView, giving each row a ReviewTagViewHolder that shares the same
 * lifecycle holder and tag-selected callback. The ListAdapter diffs each submitted list by
 * comparing whole items for equality.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brimeto.android.ui.reviews.AllReviewsTagUi
import java.util.Objects

class AllReviewsTagAdapter(
    private val lifecycleOwner: LifecycleHolder,
    private val onTagSelected: (Int) -> Unit,
) : ListAdapter<AllReviewsTagUi, ReviewTagViewHolder>(
    object : DiffUtil.ItemCallback<AllReviewsTagUi>() {
        override fun areItemsTheSame(oldItem: AllReviewsTagUi, newItem: AllReviewsTagUi): Boolean {
            // Identity and contents both use equals, so a tag whose fields change is treated as
            // removed and reinserted, not changed in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AllReviewsTagUi, newItem: AllReviewsTagUi): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onBindViewHolder(holder: ReviewTagViewHolder, position: Int) {
        val tag = getItem(position)
        holder.bind(tag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewTagViewHolder {
        // Every holder gets the same lifecycleOwner and onTagSelected; requireNonNull fails at
        // once if no inflater is returned.
        return ReviewTagViewHolder(
            Objects.requireNonNull(LayoutInflater.from(parent.context)),
            parent,
            lifecycleOwner,
            onTagSelected
        )
    }

}
