/*
 * Feeds banner info into the banner library's adapter, which starts with an empty list. Each
 * created BannerViewHolder2 gets the same click callback, and each bound item is passed to that
 * holder's bind.
 */
package unnamed

import android.view.ViewGroup
import com.brimeto.android.model.ResourceBannerInfo
import com.youth.banner.adapter.BannerAdapter

class ResourceBannerAdapter(
    val onClickBanner: (String) -> Unit
) : BannerAdapter<ResourceBannerInfo, BannerViewHolder2>(emptyList()) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder2 {
        return BannerViewHolder2(parent, onClickBanner)
    }

    override fun onBindView(
        holder: BannerViewHolder2,
        data: ResourceBannerInfo,
        position: Int,
        size: Int
    ) {
        holder.bind(data)
    }
}
