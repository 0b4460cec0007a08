/*
 * Row holder that inflates its own banner layout from the parent, loads the banner image with
 * Glide and reports image taps through onClickBanner.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.search.SearchResources
import com.brimeto.android.ui.discover.models.ShopBanner

class ShopBannerViewHolder(
    parent: ViewGroup,
    val onClickBanner : (ShopBanner) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(SearchResources.layout.item_shop_discover_banner,parent,false)
){
    private val binding = ItemShopDiscoverBannerBinding.bind(itemView)

    fun bind(banner: ShopBanner) {
        Glide.with(binding.bannerImage)
            .load(banner.img)
            .into(binding.bannerImage)

        // Set on every bind so a recycled holder reports the banner it now shows.
        binding.bannerImage.setOnClickListener {
            onClickBanner(banner)
        }
    }
}
