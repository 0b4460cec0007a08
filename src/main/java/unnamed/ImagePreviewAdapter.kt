/*
 * Shows up to five rounded-corner image thumbnails from urls, and every cell shares one click
 * listener. When there are more than five URLs, the fifth cell becomes a "more" cell whose overlay
 * shows how many images follow it. Both view types inflate the same layout; the type only changes
 * whether bindImage shows the count.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import java.util.ArrayList

class ImagePreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_MORE = 1
        private const val MAX_VISIBLE_ITEMS = 5
    }

    val urls = ArrayList<String>()

    var onItemClickListener: View.OnClickListener? = null

    override fun getItemCount(): Int {
        return minOf(MAX_VISIBLE_ITEMS, urls.size)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // With 8 urls, position 4 is TYPE_MORE; with exactly 5, the last cell stays normal
            // because nothing is hidden.
            position >= MAX_VISIBLE_ITEMS - 1 && urls.size > MAX_VISIBLE_ITEMS -> TYPE_MORE
            else -> TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils3.inflater(parent)
            .inflate(R.layout.cart_gift_img, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageHolder = holder as ImageViewHolder
        imageHolder.bindImage(
            url = urls[position],
            showMore = getItemViewType(position) == TYPE_MORE,
            remainingCount = urls.size - position - 1
        )

        holder.itemView.setOnClickListener(onItemClickListener)
    }

    class ImageViewHolder(itemView: View) : BindingViewHolder6<CartGiftImgBinding>(itemView) {
        
        fun bindImage(url: String, showMore: Boolean, remainingCount: Int) {
            if (showMore) {
                binding.giftText.visibility = View.VISIBLE
                binding.giftText.text = "+$remainingCount"
            } else {
                binding.giftText.visibility = View.GONE
            }
            com.bumptech.glide.Glide.with(binding.giftImage)
                .load(url)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils2.dp2px(4f)))
                .into(binding.giftImage)
        }
    }
}
