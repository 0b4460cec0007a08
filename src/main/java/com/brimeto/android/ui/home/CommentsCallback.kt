package com.brimeto.android.ui.home

import com.brimeto.android.ui.reviews.AllReviewsSheetFragment
import com.fd.models.coment.Tag
import unnamed.TagSelectionListener

/** A review tag tapped in the item detail's reviews row opens the reviews sheet on that tag. */
class CommentsCallback(private val fragment: ItemDetailFragment2) : TagSelectionListener {

    override fun onTagsSelected(tags: List<Tag>?, selectIndex: Int) {
        val tag = tags?.getOrNull(selectIndex)
        AllReviewsSheetFragment.show(
            fragment,
            fragment.detailViewModel.itemId,
            ArrayList(tags.orEmpty()),
            tag?.displayName,
            tag?.commentTagId
        )
    }
}
