package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.ui.reviews.AllReviewsTagUi
import com.fd.mod.itemdetail.R

/**
 * The tag row at the top of the all-reviews sheet (item_all_reviews_tag): the review tags, the selected one marked;
 * tapping a tag hands its position to onTagSelected.
 */
class ReviewTagViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    lifecycleOwner: LifecycleHolder,
    private val onTagSelected: (Int) -> Unit
) : RecyclerView.ViewHolder(
    DataBindingUtil.inflate<ReviewLevelTagBinding>(inflater, R.layout.item_all_reviews_tag, parent, false).root
) {

    private val binding: ReviewLevelTagBinding = DataBindingUtil.getBinding(itemView)!!

    init {
        binding.lifecycleOwner = lifecycleOwner
        binding.tagLayout.setOnSelectTagListener { position -> onTagSelected(position) }
    }

    /** The tag row itself, whose bounds tell the sheet when it has scrolled past. */
    fun getTagsView(): View = binding.tagLayout

    fun bind(tag: AllReviewsTagUi) {
        binding.tagLayout.setData(tag.tags, tag.selectedTagId)
        binding.executePendingBindings()
    }
}
