/*
 * Feeds image items into a banner carousel, inflating one image holder per page and picking a
 * placeholder from the image view's measured shape. Each item's `object` carries the image URL,
 * taps report the bound position to itemClickListener, and replaceData swaps the whole list in
 * place.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.CommonItem
import com.youth.banner.adapter.BannerAdapter

class GoodsImageBannerAdapter(val dataList: MutableList<CommonItem>
                              ) : BannerAdapter<CommonItem, RecyclerView.ViewHolder>(dataList) {

    companion object {
        const val VIEW_TYPE_IMAGE = 1
    }

    var itemClickListener: ((position: Int) -> Unit)? = null

    /**
     * Reports the item's own type, but onCreateHolder ignores viewType and always builds an
     * ImageViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getRealData(position).type
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: CommonItem?, position: Int, size: Int) {
        if (holder is ImageViewHolder) {
            // Looks the item up again through getRealData instead of using data; its `object` must
            // be a String or the cast throws.
            val url = getRealData(position).`object` as String
            holder.loadImage(url)
        }
        holder?.itemView?.setOnClickListener {
            itemClickListener?.invoke(position)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(parent.inflater().inflate(R.layout.item_outside_goods_img, parent, false))
    }

    /**
     * Refills the same list object, so passing dataList itself would leave it empty after clear.
     */
    fun replaceData(data: List<CommonItem>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    var tag : String?= null

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = BindingHelper.bind<ItemGoodsImgBinding>(view)!!

        fun loadImage(url: String) {
            val imageView = binding.image
            imageView.onLayoutRunner {
                val inviewWidth = binding.image.width
                val inviewHeight = binding.image.height
                // Narrow views (width/height below 0.9) get the 3:4 placeholder
                val defResId = if (inviewWidth > 0 && inviewHeight > 0) {
                    // For example, 300×400 gives 0.75 and takes the 3:4 placeholder, while 400×400
                    // gives 1.0 and takes the default.
                    if (inviewWidth.toFloat() / inviewHeight >= 0.9F) {
                        R.drawable.pic_default_photo
                    } else {
                        R.drawable.pic_default_photo34
                    }
                } else {
                    R.drawable.pic_default_photo
                }
                ImageLoader2.loadImageWithPlaceholder(imageView.context, url, imageView, defResId, defResId)
            }
        }
    }

}
