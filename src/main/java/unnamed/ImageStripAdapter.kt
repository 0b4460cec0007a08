/*
 * Shows at most two image URLs as 32dp square thumbnails, center-cropped with 4dp rounded corners
 * by Glide, and every thumbnail uses one shared click listener.
 */
package unnamed


import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class ImageStripAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly and must notify the adapter after changing it.
     */
    val items = ArrayList<String>()

    var clickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                DensityUtils.dp2px(32f),
                DensityUtils.dp2px(32f)
            )
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).bindUrl(items[position])
        // The listener is read at bind time, so a later change reaches only holders bound
        // afterwards.
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun getItemCount(): Int {
        // With five URLs, only items 0 and 1 are still shown.
        return items.size.coerceAtMost(2)
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindUrl(url: String) {
            val imageView = itemView as ImageView
            Glide.with(imageView).load(url).transform(
                CenterCrop(),RoundedCorners(DensityUtils.dp2px(4f))).into(imageView)
        }
    }
}
