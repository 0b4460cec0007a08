/*
 * Binds one album row in a RecyclerView: fills the title, total and badge, loads up to three cover
 * images and forwards throttled clicks with the adapter position. Styling is applied once at
 * construction, while bind runs on each reuse of the row.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.note.model.FeedCollection

class AlbumViewHolder(
    private val binding: AlbumItemBinding,
    private val ctmReporter: CtmTracker2,
    private val onAlbumClick: (album: FeedCollection, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.titleText.setTextWeight(fontWeight = 500, fixThaiFont = true)
        binding.cardLayout.clipToRoundRect(radiusDp = 8f)
    }

    fun bind(album: FeedCollection) {
        ctmReporter.onCtmReceived(album.ctm)
        binding.titleText.text = album.title
        binding.totalText.text = album.totalFormatted
        binding.badgeImage.visibility = if (album.visibility == 0) View.VISIBLE else View.GONE

        val coverImages = album.coverImages ?: emptyList()
        val coverImageViews = listOf(binding.coverImage1, binding.coverImage2, binding.coverImage3)

        // Views past the cover count are cleared, so a recycled row never keeps an earlier album's
        // image; for example, two covers leave coverImage3 empty.
        coverImageViews.forEachIndexed { index, imageView ->
            if (index < coverImages.size) {
                Glide.with(imageView)
                    .load(coverImages[index])
                    .transform(CenterCropTransform())
                    .into(imageView)
            } else {
                Glide.with(imageView).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }

        binding.root.setOnThrottledClickListener(intervalMillis = 1_000L) {
            // A click after the row has left the adapter reports NO_POSITION and is dropped.
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                onAlbumClick(album, it)
            }
        }
    }
}
