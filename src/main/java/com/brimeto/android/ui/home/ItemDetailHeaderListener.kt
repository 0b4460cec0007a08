/*
 * Reacts to the item detail header gallery. It reports the image scrolled to as a trace event, and
 * on each scroll it keeps the indicators, counter text, drag-end tip and the view models' current
 * image in step. selectedMediaGroup holds the group whose indicator is lit, so only that view is
 * cleared when the group changes. Phone layouts update the indicators, counter and tip, while
 * tablets skip them; both update the view models and the media window.
 */
package com.brimeto.android.ui.home

import android.view.View
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.view.ItemDetailHeaderView
import unnamed.ItemItemDetailHeaderBinding
import unnamed.ItemDetailTextUtils
import unnamed.WindowSizeHelper
import java.util.HashMap

class ItemDetailHeaderListener(
    private val binding: ItemItemDetailHeaderBinding,
    private val fragment: ItemDetailFragment2,
    private val detail: ItemDetail
) : ItemDetailHeaderView.ViewInterface {
    /**
     * Null until the first scroll on a phone. It is the tag used to find the indicator view to
     * deselect.
     */
    private var selectedMediaGroup: MediaGroup? = null

    override fun onScrollIndex(lastReportIndex: Int, url: String?, itemId: String?) {
        // A missing url or item id is sent as an empty string, so the JSON always carries all four
        // keys.
        val data: MutableMap<String, Any> = HashMap()
        data["img_url"] = url ?: ""
        data["img_index"] = lastReportIndex
        data["item_id"] = itemId ?: ""
        data["scene"] = "detail"
        fragment.addTraceEvent("detail_img_slide", GsonHolder.getGson().toJson(data))
    }

    override fun onScrolled(text: String, position: Int, url: String?, mediaGroup: MediaGroup) {
        val context = binding.headerView.context
        val isTablet = WindowSizeHelper.isTablet(context)
        if (!isTablet) {
            // Indicators are found by a tag equal to the media group. A change of group moves the
            // selection from the old tag's view to the new one, and views with no matching tag are
            // skipped.
            if (selectedMediaGroup != mediaGroup) {
                if (selectedMediaGroup != null) {
                    val preView = binding.indicatorContainer.findViewWithTag<View>(selectedMediaGroup)
                    if (preView != null) {
                        preView.isSelected = false
                    }
                }
                selectedMediaGroup = mediaGroup
                val curView = binding.indicatorContainer.findViewWithTag<View>(selectedMediaGroup)
                if (curView != null) {
                    curView.isSelected = true
                }
            }
            binding.counterView.text = text
        }
        fragment.detailViewModel.currentImageUrl.value = url
        fragment.detailViewModel.currentImagePosition.value = position
        if (!isTablet) {
            // Shown only on the last item when there is more than one item and the detail has
            // description media; with 5 items it shows at position 4.
            binding.dragEndTip.visibility =
                if (position == binding.headerView.dataSize() - 1 && position > 0 && ItemDetailTextUtils.hasDescriptionMedia(detail.itemDetail)) View.VISIBLE else View.GONE
        }
        // Leading gallery items are not counted as media positions
        val outfitCount = (binding.headerView.dataSize() - binding.headerView.mAdapter.imageUrls.size).coerceAtLeast(0)
        // Positions below outfitCount belong to the leading items. With 7 items and 5 image urls,
        // outfitCount is 2, so position 2 updates window 0 and positions 0 and 1 update nothing.
        if (position >= outfitCount) {
            fragment.fxViewModel.updateWindow(position - outfitCount)
        }
    }
}
