/*
 * Renders the view model's item list, choosing a holder by each item's viewType (1 banner, 2 shop
 * recommendation, 3 state row) and casting viewData to match. The adapter keeps no copy of the
 * list, so model.items must change only together with a notify call.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.discover.ShopDiscoverFragment
import com.brimeto.android.ui.discover.models.ShopBanner
import com.brimeto.android.ui.discover.models.ShopDiscoverRecommendInfo

class ShopDiscoverAdapter(
    val fragment: ShopDiscoverFragment,
    val model: ShopDiscoverViewModel,
    val ctmExposer: PageViewBatcher,
    val onClickBanner: (ShopBanner) -> Unit,
    val onClickShop: (ShopDiscoverRecommendInfo) -> Unit,
    val onClickGoods: (ItemInfo?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * viewType is read directly from the item, and any value other than 1, 2 or 3 makes
     * onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int = model.items[position].viewType

    override fun getItemCount() = model.items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ShopBannerViewHolder) {
            // The cast throws if an item's viewData does not match its viewType, so the two must
            // be set together.
            val banner = model.items[position].viewData as ShopBanner
            // Tracking runs on every bind, so rebinding a position reports its ctm again.
            ctmExposer.track(banner.ctm)
            viewHolder.bind(banner)
        } else if (viewHolder is ShopDiscoverViewHolder) {
            val shopInfo = model.items[position].viewData as ShopDiscoverRecommendInfo
            ctmExposer.track(shopInfo.ctm)
            // Each goods entry's ctm is tracked too, and a null goods list skips this step.
            shopInfo.items?.forEach { ctmExposer.track(it.ctm) }
            viewHolder.bind(shopInfo)
        } else if (viewHolder is ShopStateViewHolder) {
            // State rows take the section index and the empty flag from the model rather than from
            // the item's viewData.
            viewHolder.bind(model.sectionIndex, model.isEmptyState)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ShopBannerViewHolder(parent, onClickBanner)
            2 -> ShopDiscoverViewHolder(parent, onClickShop, onClickGoods)
            3 -> ShopStateViewHolder(parent).apply {
                // The white background is set once, when the holder is created, not on each bind.
                binding.root.setBackgroundResource(com.fd.mod.search.R.drawable.bg_white)
            }
            else -> throw IllegalArgumentException()
        }
    }
}
