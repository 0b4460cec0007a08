package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ShopInfo
import com.fd.mod.itemdetail.R
import com.fd.mod.newshop.bindShopCard
import com.fd.mod.newshop.bindShopContacts

/**
 * The shop page's header row above its wall (ShopDetailActivityYep): one full-width row once the
 * shop is loaded (item3), with its logo, name and follow button, the shop card (level, business license) and the
 * contacts card.
 */
class ShopDetailInfoAdapter : RecyclerView.Adapter<BindingViewHolder<ItemShopDetaiInfoBinding>>() {

    /** The shop shown; the row appears once it is set. */
    var item3: ShopInfo? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** A tap on the follow button: the page follows or unfollows the shop. */
    var onFollowClick: ((ShopInfo) -> Unit)? = null

    override fun getItemCount(): Int = if (item3 == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemShopDetaiInfoBinding> {
        val binding = DataBindingUtil.inflate<ItemShopDetaiInfoBinding>(
            LayoutInflater.from(parent.context), R.layout.item_shop_detai_info, parent, false
        )
        // The row spans both columns of the wall's staggered grid.
        (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return BindingViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemShopDetaiInfoBinding>, position: Int) {
        val shop = item3 ?: return
        val binding = holder.binding
        ImageLoader2.loadImageSimple(binding.root.context, shop.logo_path, binding.logo)
        binding.name.text = shop.name
        binding.follow.setText(if (shop.is_follow) R.string.following else R.string.follow)
        binding.follow.setOnClickListener { onFollowClick?.invoke(shop) }
        (binding.root.context as? FordealBaseActivity)?.let {
            binding.shopCardLayout.bindShopCard(it, shop.extInfo, shop.id, true)
        }
        binding.contactLayout.bindShopContacts("shopDetail", shop)
    }
}
