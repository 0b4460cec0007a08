/*
 * Binds the item detail header: the media banner, its media group indicators, the index text and a
 * drag-to-description tip. onBindViewHolder rebinds only when the data object changed or was
 * marked dirty. It then attaches a header-view listener that logs slides, highlights the current
 * media group and passes the index to the view model. The banner's aspect ratio comes from the
 * first media's size, falling back to the video info and then to image_width/image_height, and is
 * set as a ConstraintSet ratio on drag_layout. The holder's release callback fires the "detail"
 * action once the user drags far enough.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.model.item.getImageList
import com.brimeto.android.ui.home.ItemDetailBinder
import com.brimeto.android.view.ItemDetailHeaderView
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import kotlin.math.abs

class ItemDetailHeaderAdapter(val fragment: BaseFragment, val viewModel: ItemDetailActivityViewModel) : BaseItemAdapter<ItemDetail, ItemDetailHeaderAdapter.HeaderViewHolder>() {
    override fun onBindViewHolder(
        holder: HeaderViewHolder,
        data: ItemDetail?
    ) {
        // The comparison is by identity, so an equal but new ItemDetail still rebinds. Because
        // headerDirtyFlag is cleared just below, binding the same object again does nothing until
        // the flag is set again.
        if (data == null
            || data.headerDirtyFlag
            || holder.binding.item == null
            || holder.binding.item !== data
        ) {
            holder.binding.item = data
            if (data != null) {
                data.headerDirtyFlag = false
                val binding = holder.binding
                // bind banner
                binding.item?.itemDetail?.apply {
                    ItemDetailBinder.bindBanner(this, binding)
                    binding.headerView.setInterface(object : ItemDetailHeaderView.ViewInterface {
                        var currentGroup: MediaGroup? = null
                        override fun onScrollIndex(index: Int, url: String?, itemId: String?) {
                            val logContext = HashMap<String, Any?>()
                            logContext["img_url"] = url ?: ""
                            logContext["img_index"] = index
                            logContext["item_id"] = itemId ?: ""
                            logContext["scene"] = "detail"
                            fragment.addTraceEvent("detail_img_slide", GsonHolder.gson.toJson(logContext))
                        }

                        override fun onScrolled(text: String, position: Int, media: String?, mediaGroup: MediaGroup) {
                            // Indicator views are found by a tag equal to the MediaGroup. The old
                            // group's view is deselected before the new one is selected, so at
                            // most one stays highlighted.
                            if (currentGroup != mediaGroup) {
                                currentGroup?.let {
                                    binding.detailContainer.findViewWithTag<View>(it)?.isSelected = false
                                }
                                currentGroup = mediaGroup
                                binding.detailContainer.findViewWithTag<View>(mediaGroup)?.isSelected = true
                            }
                            binding.indexText.text = text
                            viewModel.pageTitle.r(media)
                            viewModel.cartCount.r(position)
                            // The tip shows only on the last page when there is more than one page
                            // and the item has description media. For example, with 5 pages it
                            // shows at position 4 but not at 3, and never with a single page.
                            binding.tipView.visibility =
                                if (position == binding.headerView.dataSize() - 1 && position > 0 && hasDescriptionMedia(data.itemDetail)) View.VISIBLE else View.GONE
                        }

                    })
                    val images = getImageList()
                    if (!images.isNullOrEmpty()) {
                        // A non-zero dataSize means this is a rebind of a header that already
                        // holds data, so refreshVideo(false) runs only in that case.
                        if (binding.headerView.dataSize() != 0) {
                            binding.headerView.refreshVideo(false)
                        }
                        ItemDetailBinder.bindImageIndicators(fragment, binding, images)
                        binding.headerView.setData(
                            id,
                            this,
                            viewModel.cartCount.f() ?: 0
                        )
                        val position = viewModel.cartCount.f() ?: 0
                        binding.headerView.scrollToPosition(position)
                        // The text is 1-based: position 2 of 5 shows "3/5".
                        binding.indexText.text =
                            "${position + 1}/${binding.headerView.dataSize()}"

                        //当第一张是视频的时候，可能因为信息缺失获取到宽高为0的情况，需要取视频的宽高
                        var (w, h) = parseFirstSize(
                            images.firstOrNull()
                                ?.list
                                ?.firstOrNull()
                        )
                        // Fallback order for a missing size: first the item's video width/height,
                        // then the size parsed from its video image. These are used only when the
                        // first group is CDN_VIDEO or VIDEO.
                        if (w <= 0 || h <= 0) {
                            val group = images.firstOrNull()
                            if (group?.type == MediaType.CDN_VIDEO || group?.type == MediaType.VIDEO) {
                                val tempW = itemVideoInfo.width
                                val tempH = itemVideoInfo.height
                                if (tempW > 0 && tempH > 0) {
                                    w = tempW
                                    h = tempH
                                } else {
                                    val pair = parseFirstSize(itemVideoInfo.videoImage)
                                    w = pair.first
                                    h = pair.second
                                }
                            }
                        }
                        if (w <= 0 || h <= 0) {
                            if (!image_height.isNullOrEmpty() && !image_width.isNullOrEmpty()
                                && image_height != "0"
                            ) {
                                // The strings are parsed as float and then truncated, so "750.5"
                                // becomes 750. A non-numeric value throws, is caught, and leaves w
                                // and h unchanged.
                                try {
                                    val width = image_width?.toFloat()?.toInt() ?: 0
                                    val height = image_height?.toFloat()?.toInt() ?: 0
                                    w = width
                                    h = height
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        val (width, height) = ImageScaleCalculator.calculate(w, h)
                        ConstraintSet().let { set ->
                            set.H(binding.root as ConstraintLayout)
                            // In ConstraintLayout's "H,w:h" ratio, the height is derived from the
                            // width. For example, a 3:4 result makes the banner 4/3 as tall as it
                            // is wide.
                            set.V0(
                                R.id.drag_layout,
                                "H,$width:$height"
                            )
                            set.r(binding.root as ConstraintLayout)
                        }
                        // Dragging is enabled only with more than one banner page and some
                        // description media, the same conditions that show the tip.
                        binding.dragTipLayout.setEnable(
                            ((binding.headerView.adapter?.itemCount
                                ?: 0) > 1) && hasDescriptionMedia(data.itemDetail)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): HeaderViewHolder {
        // The view is inflated against the parent for its layout params but not attached, which is
        // the RecyclerView rule.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_item_detail_header, parent, false)
        ViewSetup.setup(view)
        return HeaderViewHolder(view)
    }

    inner class HeaderViewHolder(itemView: View) : BindingViewHolder7<ItemDetailHeaderBinding>(itemView) {
        init {
            binding.dragTipLayout.setReleaseCallback { currentLeftDrag, leftEdges, rightEdges ->
                if (leftEdges > 0 && abs(currentLeftDrag / leftEdges.toFloat()) >= 0.66f) {
                    viewModel.actionEvent.s("detail")
                    fragment.addTraceEvent(
                        "slide_to_detail", GsonHolder.gson.toJson(
                            mapOf(
                                "from" to "detail",
                                "pic_num" to binding.headerView.dataSize().toString()
                            )
                        )
                    )
                }
            }
        }
    }
}
