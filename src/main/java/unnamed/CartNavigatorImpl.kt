/*
 * Implements CartNavigator by passing each call on to an activity starter, a RouteRegistry route,
 * a CartUtils broadcast or a dialog helper, and keeps no state of its own. The pending-payment
 * dialogs are shown and dismissed in pairs on the given FragmentManager. showCartFragment,
 * showCartDialog and dismissBizumPayDialog use TradeBizumPayPendingDialog. showCheckoutFragment
 * and hideCheckoutFragment use TradeCapitecPayPendingDialog, and showPickupFragment and
 * hidePickupFragment use TradePixPayPendingDialog. openCart either returns to a cart screen
 * already in the back stack or opens the "index?tab=3" route.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.trade.CartActivity
import com.fd.mod.trade.EditPickupInformationActivity
import com.fd.mod.trade.OrderCheckoutActivity
import com.fd.mod.trade.ShowPickupPointOnMapActivity
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.newcart.ui.CartFragment
import com.fd.mod.trade.views.DatePickerDialog
import com.fd.models.StatusBarStyle
import com.brimeto.android.model.address.PickupPoint
import com.brimeto.android.ui.trade.model.address.Address

internal class CartNavigatorImpl : CartNavigator {
    override fun addCartItems(cartIdList: ArrayList<Long>, itemId: String?) {
        CartUtils.sendCartAddedBroadcast(cartIdList, itemId)
    }


    /**
     * Adds nothing beyond the CartNavigator default that it overrides.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun createCartFragment(): Fragment {
        return CartFragment()
    }

    override fun openCart(context: Context) {
        // Any exception from the back-stack check is printed and falls through to the index route
        // below, so the call still opens a screen.
        try {
            // Reuse the cart screen if it is already in the back stack
            if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(CartActivity::class.java)) {
                // FLAG_ACTIVITY_CLEAR_TOP makes Android bring an existing instance of the target
                // activity forward and finish the activities above it, instead of stacking a
                // second one.
                RouteRegistry.resolvePath("cart")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .open(context)
                // Returns here so the index route is not opened as well.
                return
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Reached when CartActivity is not in the stack or when the check threw.
        RouteRegistry.resolvePath("index?tab=3").open(context)
    }

    /**
     * A null from LocalAddressStore is passed through unchanged.
     */
    override fun getSelectedAddressId(): String? {
        return LocalAddressStore.getLocalAddressId()
    }

    override fun openFullCart(context: Context) {
        RouteRegistry.resolvePath("full_cart")
            .open(context)
    }

    override fun clearCart() {
        CartUtils.broadcastRefreshCart()
    }

    /**
     * Built anew on each read from 0 and the resolved bg_white colour.
     */
    override val statusBarStyle: StatusBarStyle
        get() = StatusBarStyle(
            0,
            ColorResolver.resolve(TradeResIds.ColorRes.bg_white)
        )

    override fun showCartFragment(fm: FragmentManager) {
        TradeBizumPayPendingDialog.show(fm)
    }


    override fun saveSelectedAddress(context: Context) {
        // The picked address id is written to the preferences as it is picked (LocalAddressStore).
    }

    override fun dismissBizumPayDialog(fm: FragmentManager) {
        TradeBizumPayPendingDialog.dismiss(fm)
    }

    override fun showCheckoutFragment(fm: FragmentManager) {
        TradeCapitecPayPendingDialog.show(fm)
    }

    override fun openOrderCheckout(
        context: Context,
        checkoutItems: ArrayList<CheckoutItem>,
    ) {
        OrderCheckoutActivity.startCheckout(context, checkoutItems)
    }

    override fun showCartDialog(fm: FragmentManager) {
        TradeBizumPayPendingDialog.show(fm)
    }

    override fun showPickupPicker(
        context: Context,
        onPick: (String, String) -> Unit,
    ) {
        // The listener is set before show(), so even the first pick reaches onPick with its two
        // strings.
        DatePickerDialog.create(context).apply {
            onSelectListener = onPick
        }.show()
    }

    override fun showPickupFragment(fm: FragmentManager) {
        TradePixPayPendingDialog.show(fm)
    }

    override fun openEditPickupInformation(
        activity: Activity,
        addressId: String?,
        from: String?,
    ) {
        EditPickupInformationActivity.startFromAddressId(activity, addressId, from)
    }

    override fun openAddressEditor(
        activity: Activity,
        address: Address?,
        reqCode: Int,
        from: String?,
        businessMap: HashMap<String, Any?>?,
    ) {
        // Unlike openEditPickupInformation, this passes a full Address, the request code and
        // businessMap rather than an address id.
        EditPickupInformationActivity.start(activity, address, reqCode, from, businessMap)
    }

    override fun hidePickupFragment(fm: FragmentManager) {
        TradePixPayPendingDialog.dismiss(fm)
    }

    override fun showPickupPointOnMap(
        activity: Activity,
        pickupPoint: PickupPoint?,
    ) {
        ShowPickupPointOnMapActivity.launch(activity, pickupPoint)
    }

    override fun hideCheckoutFragment(fm: FragmentManager) {
        TradeCapitecPayPendingDialog.dismiss(fm)
    }
}
