/*
 * Shows one product row inflated from item_products and reports its clicks to the owning list
 * through constructor callbacks. bind fills the image, price, title and domain. It then chooses
 * either an invalid state for expired or sold-out items, or a normal state showing an origin tag
 * or a default tag. The action panel appears only on the row whose adapter position equals
 * lastActionItemPosition. Tapping the row opens the item's site URL as a web page or routes its
 * client URL. The action, close, more-like and delete controls pass a position or the item to
 * their callbacks.
 */
package unnamed


import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.usersettings.R
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo

class SingleColumnItemViewHolder(
    parent: ViewGroup,
    val onActionClick: (lastActionItemPosition: Int) -> Unit,
    val onMoreLikeClick: (info: ItemCommonSingleColumnInfo) -> Unit,
    val onDeleteClick: (info: ItemCommonSingleColumnInfo) -> Unit,
    val onCloseAction: (lastActionItemPosition: Int) -> Unit,
    val onItemClick: ((info: ItemCommonSingleColumnInfo, position: Int) -> Unit)? = null,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_products, parent, false)) {

    private val binding = ProductItemBinding.bind(itemView)

    init {
        // This styling is applied once per holder rather than on every bind.
        binding.tvPrice.setTextWeight(600, true)
        binding.ivProduct.clipToRoundRect(4f)

        // 消费点击，不传给条目
        binding.layoutAction.setOnClickListener {}
    }

    fun bind(info: ItemCommonSingleColumnInfo, lastActionItemPosition: Int) {
        // A missing or failed image falls back to the default photo.
        Glide.with(binding.ivProduct)
            .load(info.itemVO?.displayImg)
            .placeholder(R.drawable.pic_default_photo)
            .error(R.drawable.pic_default_photo)
            .into(binding.ivProduct)

        binding.tvPrice.text = info.itemVO?.price?.displayWithCur
        binding.tvTitle.text = info.itemVO?.title
        binding.tvSiteDomain.text = info.siteDomain

        // Expired takes precedence over sold out for the status text. Both states hide the price,
        // domain and tags behind the invalid mask.
        if (info.itemVO?.expired == true || info.itemVO?.soldOut == true) {
            binding.tvSiteDomain.visibility = View.GONE
            binding.viewOriginTag.visibility = View.GONE
            binding.viewDefaultTag.visibility = View.GONE
            binding.tvPrice.visibility = View.GONE

            binding.viewInvalidMask.visibility = View.VISIBLE
            binding.tvStatus.visibility = View.VISIBLE
            if (info.itemVO?.expired == true) {
                binding.tvStatus.setText(R.string.expired)
            } else {
                binding.tvStatus.setText(R.string.outofstock)
            }
        } else {
            binding.tvPrice.visibility = View.VISIBLE
            binding.viewInvalidMask.visibility = View.GONE
            binding.tvStatus.visibility = View.GONE

            // The origin tag and domain show only when originTag is set and siteUrl is non-empty.
            // The row click uses the same test to choose between opening a web page and routing.
            if (info.originTag && !info.siteUrl.isNullOrEmpty()) {
                binding.tvSiteDomain.visibility = View.VISIBLE
                binding.viewOriginTag.visibility = View.VISIBLE
                binding.viewDefaultTag.visibility = View.GONE
            } else {
                binding.tvSiteDomain.visibility = View.GONE
                binding.viewOriginTag.visibility = View.GONE
                binding.viewDefaultTag.visibility = View.VISIBLE
            }
        }

        // 仅在最近一次操作的条目上显示操作面板
        binding.layoutAction.visibility =
            if (bindingAdapterPosition == lastActionItemPosition) View.VISIBLE else View.GONE

        // Clicks are throttled to one per 1000 ms. onItemClick is skipped when the holder has no
        // adapter position, but navigation still runs.
        binding.root.setOnThrottledClickListener(1000L) {
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                onItemClick?.invoke(info, position)
            }
            if (info.originTag && !info.siteUrl.isNullOrEmpty()) {
                BridgeRegistry.getInstance(ShareApi::class.java)
                    .openWebPage(itemView.context, info.siteUrl, "wishlist")

            } else {
                RouteRegistry
                    .resolvePath(info.clientUrl)
                    .open(itemView.context)
            }

        }

        // Unlike the row click, the action and close handlers pass the current adapter position
        // unchecked, so it can be NO_POSITION.
        binding.ivAction.setOnThrottledClickListener(1000L) {
            onActionClick.invoke(bindingAdapterPosition)
        }

        binding.tvMoreLike.setOnThrottledClickListener(1000L) {
            onMoreLikeClick.invoke(info)
        }

        binding.tvDelete.setOnThrottledClickListener(1000L) {
            onDeleteClick.invoke(info)
        }

        binding.ivClose.setOnThrottledClickListener(1000L) {
            onCloseAction.invoke(bindingAdapterPosition)
        }
    }
}
