/*
 * Drives the cart page through a cart check request and decides what happens next from its result.
 * onStart and onFinish mirror each other: one shows the sku helper, the theme checkout text color
 * and the loading view, and the other restores all three. A result with a toast message refreshes
 * the cart and shows the message. A stock check listing items opens the sold-out dialog.
 * Otherwise, and also on error, the view model's checkout items go to OrderCheckoutActivity when
 * there is at least one.
 */
package com.fd.mod.trade.newcart.ui

import com.fd.mod.trade.OrderCheckoutActivity
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.dialogs.ItemSoldOutDialog
import com.fd.mod.trade.model.cart.CartCheckRes
import com.brimeto.android.view.Toaster
import unnamed.CartUtils
import unnamed.DataResult
import unnamed.LifecycleBoundData
import unnamed.ViewUtils3

internal class CartCheckCallback(private val fragment: CartFragment) :
    LifecycleBoundData<CartCheckRes>(fragment) {
    /**
     * Broadcasts a cart refresh and then reloads this fragment's cart with refreshCart(0); the
     * sold-out dialog reaches it through its refresh listener.
     */
    private fun refreshCart(deletedCartIdList: MutableList<Long>) {
        CartUtils.broadcastRefreshCart()
        fragment.viewModel.refreshCart(0)
    }

    public override fun onStart() {
        fragment.skuHelper.show()
        fragment.binding.checkoutButton.setTextColor(
            fragment.getResources().getColor(
                TradeResIds.ColorRes.base_theme_main
            )
        )
        ViewUtils3.show(fragment.binding.loadingView)
    }

    override fun onFinish() {
        fragment.skuHelper.dismiss()
        fragment.binding.checkoutButton.setTextColor(
            fragment.getResources().getColor(
                TradeResIds.ColorRes.base_slt_main_btn_txt_color
            )
        )
        ViewUtils3.hide(fragment.binding.loadingView)
    }

    public override fun onSuccess(res: CartCheckRes) {
        if (res.showToastMsg) {
            fragment.viewModel.refreshCart(101)
            Toaster.show(res.toastMsg)
        } else {
            val cartCheckResult = res.buyItemStockCheckResult
            // A non-null result whose item list is null or empty falls through to checkout, the
            // same as having no stock result at all.
            if (cartCheckResult != null &&
                !cartCheckResult.itemInfoList.isNullOrEmpty()) {
                val dialog = ItemSoldOutDialog.newInstance(cartCheckResult, false)
                dialog.setRefreshListener { deletedCartIdList: MutableList<Long> ->
                    refreshCart(
                        deletedCartIdList
                    )
                }
                dialog.showSafely(fragment.mActivity.getSupportFragmentManager(), "")
            } else {
                val checkoutItems = fragment.viewModel.buildCheckoutItems()
                if (checkoutItems.size > 0) {
                    OrderCheckoutActivity.startCheckout(fragment.mActivity, checkoutItems)
                }
            }
        }
    }

    override fun onError(e: DataResult<CartCheckRes>) {
        val checkoutItems = fragment.viewModel.buildCheckoutItems()
        if (checkoutItems.size > 0) {
            OrderCheckoutActivity.startCheckout(fragment.mActivity, checkoutItems)
        }
    }
}
