package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.ui.common.SnapImageFragment
import com.brimeto.android.view.player.ItemDetailPlayerView
import com.fd.mod.itemdetail.ItemDetailResources
import com.github.chrisbanes.photoview.PhotoView

/**
 * SnapImageFragment's full-screen pages: the media in the header's order (video groups first, kept
 * only beside images, then the images and GIFs), one page per url, looping when there is more than
 * one. Images are pinch-zoomable; each zoom change is reported as (position, scale) to [onScale].
 * Positions are taken modulo [realCount]; the thumbnails are the urls after the videos
 * ([headerOffset] of them).
 */
class GalleryAdapter(
    private val context: Context,
    mediaGroups: List<MediaGroup>,
    private val onScale: (Int, Float) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val groups: List<MediaGroup>
    private val urls: List<String>
    val headerOffset: Int
    var currentVideoHolder: VideoHolder? = null
    private var itemId: String? = null

    init {
        val images = mediaGroups.filter { it.type == MediaType.IMG || it.type == MediaType.GIF }
        val videos = if (images.isEmpty()) emptyList() else mediaGroups.filter { it.type == MediaType.CDN_VIDEO }
        groups = videos + images
        headerOffset = videos.sumOf { it.getList().size }
        urls = groups.flatMap { it.getList() }
    }

    val realCount: Int get() = urls.size

    val thumbUrls: List<String> get() = urls.subList(headerOffset, urls.size)

    fun setItemId(itemId: String?) {
        this.itemId = itemId
    }

    override fun getItemCount(): Int = if (realCount > 1) Int.MAX_VALUE else realCount

    override fun getItemViewType(position: Int): Int =
        if (realCount > 0 && position % realCount < headerOffset) SnapImageFragment.TYPE_VIDEO else SnapImageFragment.TYPE_IMAGE

    /** The group that the page at [position] belongs to; null when there is no media. */
    fun getGroupAt(position: Int): MediaGroup? {
        if (realCount == 0) return null
        var index = position % realCount
        for (group in groups) {
            if (index < group.getList().size) return group
            index -= group.getList().size
        }
        return null
    }

    /** Whether [index] (within one cycle) is an image page. */
    fun hasImage(index: Int): Boolean = index in headerOffset until realCount

    fun getImageUrl(position: Int): String = if (realCount == 0) "" else urls[position % realCount]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SnapImageFragment.TYPE_VIDEO) {
            VideoHolder(ItemDetailPlayerView(parent.context)).also { currentVideoHolder = it }
        } else {
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(ItemDetailResources.layout.item_snap_image, parent, false)
            ) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url = getImageUrl(position)
        if (holder is VideoHolder) {
            holder.bind(url, getGroupAt(position)?.videosCover?.firstOrNull(), itemId)
            return
        }
        val photoView = ViewCompat.requireViewById<PhotoView>(holder.itemView, ItemDetailResources.id.iv)
        photoView.setOnScaleChangeListener { _, _, _ -> onScale(holder.bindingAdapterPosition, photoView.scale) }
        ImageLoader2.loadImageSimple(context, url, photoView)
    }
}
