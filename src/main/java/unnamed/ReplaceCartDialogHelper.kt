/*
 * Shows a replace-cart dialog for one SKU, packing the SKU info, id, count and replaceable data
 * into AddToCartData and attaching the callback.
 */
package unnamed

import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.AddToCartData
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.ui.trade.model.ReplaceableInfo

fun showReplaceCartItemDialog(
    activity: FordealBaseActivity?,
    skuInfo: ItemDetailSkuInfo,
    sku_id: String?,
    num: String,
    replaceable: ReplaceableInfo?,
    mInterface: CartDialogCallbacks.AddCartCallback?
) {
    if (activity == null) return
    val fragmentManager = activity.supportFragmentManager
    // Skips when a fragment with this tag is already attached, so repeated calls do not stack
    // dialogs.
    if (fragmentManager.findFragmentByTag("ReplaceCartItemDialog") == null) {
        val replaceCartItemDialog = ReplaceCartItemDialog()
        val cartData = AddToCartData().apply {
            this.itemDetailSkuInfo = skuInfo
            this.sku_id = sku_id
            this.num = num
            this.replaceable = replaceable
        }
        replaceCartItemDialog.setAddToCartData(cartData)
        replaceCartItemDialog.setAddCartListener(mInterface)
        // This must reuse the lookup tag, or the duplicate check above stops working.
        replaceCartItemDialog.showSafely(
            fragmentManager,
            "ReplaceCartItemDialog"
        )
    }
}
