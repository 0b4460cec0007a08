/*
 * Shows a horizontal strip of refund images. Every cell is a 64dp square ImageView created in
 * code, and Glide loads each url of data into it.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The image strip of a refund row: one 64dp image per url of [data]. */
class ImageAdapter(val context: Context) : RecyclerView.Adapter<ImageAdapter.ImageHolder>() {

    /**
     * Callers fill this list directly. The adapter sends no change notice of its own, so the
     * caller must notify it after a change.
     */
    val data = mutableListOf<String>()

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // The same square size is used for every cell, and CENTER_CROP fills the square without
        // distorting the image.
        val size = 64.dpToPx()
        val imageView = ImageView(context)
        imageView.layoutParams = RecyclerView.LayoutParams(size, size)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Loading into a reused view replaces its earlier Glide request, so a recycled cell never
        // shows an old image.
        Glide.with(holder.imageView).load(data[position]).into(holder.imageView)
    }
}
