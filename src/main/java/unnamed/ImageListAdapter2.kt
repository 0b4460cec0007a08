/*
 * Shows a row of images that are all 26 dp tall, with each width scaled to the aspect ratio parsed
 * from its URL. onCreateViewHolder builds a bare ImageView with wrapping width. Each bind
 * recomputes the layout params from the URL's parsed size and then hands loading to the image
 * loader.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageListAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by position in bind and by size in getItemCount. Nothing here signals changes, so
     * whoever edits the list must notify the adapter.
     */
    val imageUrls = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DensityUtils2.dpToPx(26f)
        )
        return ImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).bind(imageUrls[position])
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because every holder is built around a bare ImageView.
         */
        val imageView: ImageView = view as ImageView

        fun bind(imageUrl: String) {
            // 按图片宽高比计算宽度，高度固定
            val pair = ImageSizeUtils.parseFirstSize(imageUrl)
            val width = pair.first
            val height = pair.second

            // With no positive size parsed, the width wraps as at creation.
            if (width > 0 && height > 0) {
                // For example, a parsed 300 by 150 gives a ratio of 2.0, so the width is twice the
                // 26 dp height in pixels.
                val layoutParams = ViewGroup.LayoutParams(
                    (ViewUtils3.dpToPx(26) * (1.0f * width / height)).toInt(),
                    DensityUtils2.dpToPx(26f)
                )
                imageView.layoutParams = layoutParams
            } else {
                // Holders are recycled, so without this reset a previous item's scaled width would
                // carry over to an image with no parsed size.
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils2.dpToPx(26f)
                )
            }

            // 加载图片
            ImageLoader2.loadImageWithDefaultPhoto(itemView.context, imageUrl, imageView)
        }
    }
}
