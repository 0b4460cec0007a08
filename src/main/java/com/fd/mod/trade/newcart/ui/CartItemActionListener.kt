/*
 * Handles the three choices of the long-press menu for one cart item, and each choice also logs a
 * dot event through the adapter's logger.
 */
package com.fd.mod.trade.newcart.ui

import com.fd.lib.utils.AldabexUtils
import com.fd.mod.trade.model.cart.SkuLevelCartPriceDTO
import unnamed.DotEventLogger

internal class CartItemActionListener(private val item: SkuLevelCartPriceDTO,
                                      private val adapter: CartAdapter,
                                      private val listener: CartItemListener,
                                      private val fragment: CartFragment
) : SkuLongClickDialog.SkuLongClickListener {
    public override fun onPrimaryAction() {
        AldabexUtils.trackRemoveFromCart(item.itemId.toString())
        adapter.logEventUtils.logDotEvent("cart_item_delete_clicked")
        // Deletion goes through CartItemListener.onCartIdsSelected, which deletes this single id
        // and records a trace event.
        listener.onCartIdsSelected(arrayListOf<Long>(item.cartId))
    }

    public override fun onSecondaryAction() {
        listener.onMoreLikeThisClick(item)
        adapter.logEventUtils.logDotEvent("cart_item_morelikethis_clicked")
    }

    public override fun onTertiaryAction() {
        // Moving to the wish list skips the item listener and calls the view model directly.
        fragment.viewModel
            .moveToWishList(arrayListOf<Long>(item.cartId))
        adapter.logEventUtils.logDotEvent("cart_item_movetowishlist_clicked")
    }
}
