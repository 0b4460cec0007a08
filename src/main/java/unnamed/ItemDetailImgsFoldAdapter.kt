/*
 * Single-item adapter for a fold toggle row with a preview image. Its holder's views follow the
 * view model's detailFoldState LiveData. When the state is true, the image is shown with the
 * view-more text and down arrow. When it is false, the image is hidden and the view-less text and
 * up arrow are shown. onBindItem hides the row for a null item and otherwise loads the description
 * image, cropped from the top to a fixed banner ratio of the screen width.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.ui.home.ItemDetailFragmentYep
import com.brimeto.android.view.CropTransformation
import com.brimeto.android.viewmodel.ItemDetailViewModel2

class ItemDetailImgsFoldAdapter(
    val fragment: ItemDetailFragmentYep,
    val viewModel: ItemDetailViewModel2,
) : SingleItemAdapter<ItemDetail, ItemDetailImgsFoldAdapter.FoldViewHolder>() {

    /**
     * Remembered so that the next created holder can remove this observer before adding its own,
     * which leaves one observer active from this adapter.
     */
    private var foldObserver: Observer<Boolean>? = null
    
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): FoldViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ItemDetailResources.layout.item_detail_imgs_fold_yep, parent, false)
        view.applyFullSpan()
        val vh = FoldViewHolder(view)
        
        // Each created holder replaces the previous holder's observer. It is bound to the fragment's view
        // lifecycle, not to the holder.
        foldObserver?.let { viewModel.detailFoldState.removeObserver(it) }
        val observer = Observer<Boolean> { fold ->
            if (fold) {
                vh.binding.ivFoldImage.visible()
                vh.binding.tvFold.text = fragment.resources.getString(ItemDetailResources.string.view_more)
                vh.binding.ivFoldArrow.setImageDrawable(fragment.resources.getDrawable(ItemDetailResources.drawable.icon_fold_down))
            } else {
                vh.binding.ivFoldImage.gone()
                vh.binding.tvFold.text = fragment.resources.getString(ItemDetailResources.string.view_less)
                vh.binding.ivFoldArrow.setImageDrawable(fragment.resources.getDrawable(ItemDetailResources.drawable.icon_fold_up))
            }
        }
        foldObserver = observer
        // LiveData delivers the current value to a new observer once the view lifecycle is
        // started, so a fresh holder shows the current fold state.
        viewModel.detailFoldState.observe(fragment.viewLifecycleOwner, observer)
        
        return vh
    }
    
    override fun onBindItem(holder: FoldViewHolder, item: ItemDetail?) {
        if (item == null) {
            holder.binding.root.gone()
            return
        }
        holder.binding.root.visible()
        
        val descImage = viewModel.findDescImage()
        // With no description image or URL, no load starts, and the ImageView keeps what it
        // already shows.
        val url = descImage?.imageUrl()
        
        if (url != null) {
            val width = DensityUtils2.getScreenWidthInPx()
            // Keeps a 375:125 ratio; for example, 1080 px wide gives 1080 × 125 / 375 = 360 px
            // high.
            val height = width * 125f / 375f
            Glide.with(fragment)
                .load(url)
                .apply(RequestOptions.bitmapTransform(CropTransformation(width, height.toInt(), CropTransformation.CropType.TOP)))
                .into(holder.binding.ivFoldImage)
        }
    }
    
    inner class FoldViewHolder(itemView: View) : BindingViewHolder7<ViewBindingBase3>(itemView)
}
