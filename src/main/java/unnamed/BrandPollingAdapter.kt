package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.BrandItemData

/**
 * The brand strip of the brand page's "brand up" row: one image a brand, each as wide and as tall as
 * the row's info gives (in dp; the image keeps its own size when a value is missing or not a number).
 * A tap opens the brand's link.
 */
class BrandPollingAdapter(
    private val context: Context,
    private val list: List<BrandItemData>,
    private val width: String?,
    private val height: String?
) : RecyclerView.Adapter<BrandPollingAdapter.ImageHolder>() {

    fun getData(): List<BrandItemData> = list

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = RecyclerView.LayoutParams(
            width?.toFloatOrNull()?.let { DensityUtils2.dp2px(it) } ?: RecyclerView.LayoutParams.WRAP_CONTENT,
            height?.toFloatOrNull()?.let { DensityUtils2.dp2px(it) } ?: RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ImageHolder(image)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val brand = list[position]
        ImageLoader2.loadImageWithDefaultPhoto(context, brand.img, holder.image)
        holder.image.setOnClickListener { Router.open(context, brand.client_url) }
    }

    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
