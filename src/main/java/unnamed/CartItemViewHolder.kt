/*
 * Binds one goods card in a list. The init block sets up the layout and an item click that
 * resolves the item's client_url through RouteRegistry. ItemCardBinder fills the card content.
 * When WallFacade enables add-to-cart, an inflated stub's button logs an event and opens the item
 * detail page through ShareApi.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.fd.lib.common.CommonResources
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.wall.WallFacade
import com.brimeto.android.model.ItemInfo

class CartItemViewHolder(
    mType: Int,
    parent: ViewGroup,
    val binding: ItemGoodsBinding,
    val wallFacade: WallFacade
) : BaseViewHolder2(binding.root) {

    init {
        setupLayout(binding.goodsImage, mType, binding.contentLayout)
        itemView.setOnClickListener { this.onItemClick() }
    }
     /**
      * Initializers and init blocks run in declaration order, so this is assigned after
      * setupLayout and the click listener.
      */
     val itemHelper = ItemCardBinder(this, parent, binding)

    override fun bind(itemInfo: ItemInfoWrapper?) {
        itemInfo?.itemInfo?.let {
            itemHelper.bind(it)
        }
        // Runs whenever the wrapper is non-null, even if its inner itemInfo is null.
        if (itemInfo != null) {
            setupAddToCart(itemInfo)
        }
        // Forces pending data-binding updates now, so a recycled row shows the new data at once.
        binding.executePendingBindings()
    }

    fun setupAddToCart(itemInfo: ItemInfoWrapper) {
        if (!wallFacade.isAddToCartEnabled) return
        // A ViewStub can be inflated only once, so it is inflated only on the first bind of this
        // holder.
        if (!binding.firstSubview.isInflated)
            binding.firstSubview.viewStub?.inflate()

        // The listener is replaced on every bind so that it captures the current item; nothing
        // happens if the button is not found.
        binding.root.findViewById<View>(CommonResources.id.btn_add_to_cart)?.setOnClickListener {
            onAddToCartClick(itemInfo)
        }
    }

    private fun onAddToCartClick(item: ItemInfoWrapper) {
        EventCenter.getInstance().logEvent(itemView.context as? ActivityAware,"cart_itemlist_addtocart_clicked")
        // Clicking add-to-cart opens the detail page rather than adding the item directly.
        openItemDetail(item.itemInfo)
    }

    private fun CartItemViewHolder.onItemClick() {
        // Reads the binding's itemInfo variable rather than the wrapper passed to bind; the click
        // does nothing while that variable is null.
        binding.itemInfo?.let { info ->
            RouteRegistry.resolvePath(info.client_url).open(itemView.context)
        }
    }

    /**
     * Opens the item's detail page through ShareApi with the item id.
     */
    fun openItemDetail(itemInfo: ItemInfo) {
        BridgeRegistry.getInstance(ShareApi::class.java)
            .openItemDetail(itemView.context, itemInfo.item_id)
    }

}
