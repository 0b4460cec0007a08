/*
 * Adapts a nullable list of image URLs to rv_image_item rows. Each row rounds its ImageView's
 * corners and loads its URL with Glide, bypassing the memory cache. The item count is zero when
 * the list is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brimeto.ordercomment.R

class ImageListAdapter(
    context: Context?,
    list: List<String>?
) : BaseDataAdapter<List<String>>(context, list) {

    override fun getItemCount(): Int {
        return data ?. size ?:0
    }

    override fun getItemLayoutId(): Int {
        return R.layout.rv_image_item
    }

    override fun createViewHolder(view: View): BaseDataAdapter.BaseViewHolder2 {
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(
        itemView: View
    ) : BaseDataAdapter.BaseViewHolder2(itemView) {

        var imageView: ImageView = itemView.findViewById<ImageView>(R.id.iv)!!

        override fun bind(position: Int) {
            RoundCornerUtils.setCornerRadius(imageView, 4f)

            // getOrNull keeps an out-of-range position from throwing. Loading is skipped for a
            // null or empty URL, or when the context, cast to Activity, is destroyed.
            val url = data ?. getOrNull(position)
            if (!(context as Activity).isDestroyed && !url.isNullOrEmpty()) {
                Glide.with(context)
                    .load(url)
                    .skipMemoryCache(true)
                    .into(imageView)
            }
        }
    }
}
