/*
 * Fills a saved-collection card from a FeedCollection. bind reports its ctm, sets the title and
 * the total, and loads up to three covers. It also wires a tap that passes the collection and its
 * current position to onAllSavedClick. The init styling runs once per holder, while bind runs on
 * every reuse.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.note.model.FeedCollection

/** The saved tab's "all saved" card (collectionType 2): its covers, title and count; a tap opens all saved items. */
class FeedCollectionViewHolder(
    private val binding: FeedCollectionBinding,
    private val ctmReporter: CtmTracker2,
    private val onAllSavedClick: (FeedCollection, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.titleText.setTextWeight(500, true)
        binding.cardLayout.clipToRoundRect(8f)
    }

    fun bind(collection: FeedCollection) {
        ctmReporter.onCtmReceived(collection.ctm)
        binding.titleText.text = collection.title
        binding.totalText.text = collection.totalFormatted
        // Null covers count as empty. With two covers, slots 0 and 1 load and slot 2 is cleared.
        val covers = collection.coverImages ?: emptyList()
        listOf(binding.coverImage1, binding.coverImage2, binding.coverImage3).forEachIndexed { index, imageView ->
            if (index < covers.size) {
                Glide.with(imageView).load(covers[index]).transform(CenterCropTransform()).into(imageView)
            } else {
                Glide.with(imageView).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }
        binding.root.setOnThrottledClickListener(1_000L) {
            // The position is read at tap time, and NO_POSITION drops the tap.
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onAllSavedClick(collection, it) }
        }
    }
}
