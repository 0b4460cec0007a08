/*
 * Acts on the delete dialog's two buttons for one cart id: confirm deletes the item, and cancel
 * moves it to the wish list. Each button dismisses the dialog first and then logs its event with
 * the JSON string built when the dialog was opened.
 */
package com.fd.mod.trade.newcart.ui

class RemoveDialogListener(private val dialog: DeleteSkuDialog,
                           private val fragment: CartFragment,
                           private val paramJson: String,
                           private val cartId: Long
) : DeleteSkuDialog.DeleteSkuListener {
    public override fun onConfirm() {
        dialog.dismiss()
        fragment.logDotEvent("remove_click", paramJson)
        fragment.viewModel
            .deleteCart(arrayListOf<Long>(cartId))
    }

    public override fun onCancel() {
        dialog.dismiss()
        fragment.logDotEvent("remove_to_wishlist_click", paramJson)
        fragment.viewModel
            .moveToWishList(arrayListOf<Long>(cartId))
    }
}
