/*
 * Backs the image gallery's pager. Each page is a full-size ImageView created in code and filled
 * by Glide from the url at its position. The tap handler is shared by every page.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The image gallery's pages: one picture each, fitted to the page; a tap on a picture calls [onTap]. */
class ImageGalleryAdapter(
    private val images: List<String>,
    private val onTap: () -> Unit,
) : RecyclerView.Adapter<ImageGalleryAdapter.PageHolder>() {

    class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(ImageView(parent.context).apply {
            /**
             * The picture fills the page, and FIT_CENTER scales it to fit without cropping.
             */
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
            /**
             * The listener is set once when the page is created and is the same for every
             * position, so binding never has to reset it.
             */
            setOnClickListener { onTap() }
        })

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Glide replaces any earlier request on a recycled page before loading this position's
        // url.
        Glide.with(holder.imageView).load(images[position]).into(holder.imageView)
    }

    override fun getItemCount(): Int = images.size
}
