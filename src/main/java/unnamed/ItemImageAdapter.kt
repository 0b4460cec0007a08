/*
 * Shows detail images in a list, loading each with Glide, and sends one exposure trace event per
 * position after its image has loaded. onBindViewHolder gives each load an ImageLoadListener. When
 * Glide delivers the drawable, the listener calls back into reportExposure. That method checks and
 * updates the caller-supplied reportedIndexSet, so binding the same position again does not report
 * it twice. getItemCount cuts the list to ten while the view model's fold state is true.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.chad.library.adapter4.BaseQuickAdapter
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.ui.home.ItemDetailFragmentYep
import com.brimeto.android.viewmodel.ItemDetailViewModel2

class ItemImageAdapter(
    val fragment: ItemDetailFragmentYep, val viewModel: ItemDetailViewModel2, val reportedIndexSet: MutableSet<Int>
) : BaseQuickAdapter<DetailImage, ItemImageAdapter.ItemImageViewHolder>() {

    /**
     * Sent as pic_num in non-brand exposure events; it stays 0 unless set from outside this class.
     */
    var picNum = 0

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ) = ItemImageViewHolder(
        LayoutInflater.from(parent.context).inflate(ItemDetailResources.layout.item_item_image_detail, parent, false).apply { applyFullSpan() }
    )


    override fun onBindViewHolder(holder: ItemImageViewHolder, position: Int, item: DetailImage?) {
        item?.let {
            holder.binding.image.bindFixHeight(it.imageUrl())
            val requestListener = ImageLoadListener(it, this, holder)
            Glide.with(fragment)
                .load(it.imageUrl())
                .placeholder(ItemDetailResources.drawable.detail__detail_place_holder)
                .listener(requestListener)
                .into(holder.binding.image)
        }
    }

    /**
     * Lists of ten or more items are cut to ten while detailFoldState is true; a null or false
     * state shows every item. For example, 15 items gives 10 when folded and 15 when unfolded, and
     * 9 items always gives 9.
     */
    override fun getItemCount(items: List<DetailImage>) =
        if (items.size > 9) {
            if (viewModel.detailFoldState.value == true) {
                10
            } else {
                super.getItemCount(items)
            }
        }
        else super.getItemCount(items)

    fun reportExposure(position: Int, item: DetailImage?) {
        // A position is added to the shared set only after its event is sent, so each position
        // reports at most once. Items that are not exposable are skipped and not recorded, so they
        // can report later.
        if (item != null && !reportedIndexSet.contains(position) && item.isExposable()) {
            if (item.isBrand()) {
                fragment.addTraceEvent("Detail_BrandPic_exposure", GsonHolder.gson().toJson(
                    mapOf("itemId" to item.itemId(), "shopId" to item.shopId())
                ))
            } else {
                fragment.addTraceEvent("detail_pic_show", GsonHolder.gson().toJson(
                    mapOf("pic_num" to picNum, "view_num" to item.viewNum())))
            }

            reportedIndexSet.add(position)
        }
    }

    class ImageLoadListener(
        private val item: DetailImage?,
        private val adapter: ItemImageAdapter,
        private val holder: ItemImageViewHolder
    ) : ImageRequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: ImageTarget<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // This runs on every successful load, rebinds included; reportExposure filters the
            // repeats by position.
            item?.setIsReported(true)
            adapter.reportExposure(holder.absoluteAdapterPosition, item)
            // Returning false lets Glide still put the drawable into the image view.
            return false
        }

        /**
         * A failed load reports nothing, so that position can still report after a later
         * successful load.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: ImageTarget<Drawable>,
            isFirstResource: Boolean
        ) = false
    }


    inner class ItemImageViewHolder(itemView: View) : BindingViewHolder7<ItemImageDetailBinding>(itemView)
}
