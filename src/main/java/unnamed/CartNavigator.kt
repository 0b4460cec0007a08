package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brimeto.android.model.address.PickupPoint
import com.brimeto.android.ui.trade.model.address.Address
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.models.StatusBarStyle

/**
 * The trade module's bridge: the cart, checkout, pickup points and the pay-pending dialogs. The
 * callers name some calls in their own words; those hand on to the calls the module implements.
 */
interface CartNavigator : DefaultPageActions {
    val statusBarStyle: StatusBarStyle

    fun onStart() {}

    fun addCartItems(cartIdList: ArrayList<Long>, itemId: String?)

    fun createCartFragment(): Fragment

    fun openCart(context: Context)

    fun getSelectedAddressId(): String?

    fun openFullCart(context: Context)

    /** Makes the cart pages load the cart again. */
    fun clearCart()

    fun showCartFragment(fm: FragmentManager)

    fun saveSelectedAddress(context: Context)

    fun showCheckoutFragment(fm: FragmentManager)

    fun openOrderCheckout(context: Context, checkoutItems: ArrayList<CheckoutItem>)

    fun showCartDialog(fm: FragmentManager)

    fun showPickupPicker(context: Context, onPick: (String, String) -> Unit)

    fun showPickupFragment(fm: FragmentManager)

    fun openEditPickupInformation(activity: Activity, addressId: String?, from: String?)

    fun openAddressEditor(activity: Activity, address: Address?, reqCode: Int, from: String?, businessMap: HashMap<String, Any?>?)

    fun hidePickupFragment(fm: FragmentManager)

    fun showPickupPointOnMap(activity: Activity, pickupPoint: PickupPoint?)

    fun hideCheckoutFragment(fm: FragmentManager)

    fun init(context: Context) = onStart()

    fun refresh() = clearCart()

    fun selectItems(cartIdList: ArrayList<Long>) = addCartItems(cartIdList, null)

    fun showMonthPicker(context: Context, onPick: (String, String) -> Unit) = showPickupPicker(context, onPick)

    fun openEditWarehouseAddress(activity: Activity, addressId: String?, from: String?) =
        openEditPickupInformation(activity, addressId, from)

    fun dismissPixPayDialog(fm: FragmentManager) = hidePickupFragment(fm)

    fun showPixPayPending(fm: FragmentManager) = showPickupFragment(fm)

    fun showCapitecPayPending(fm: FragmentManager) = showCheckoutFragment(fm)

    fun dismissCapitecPayDialog(fm: FragmentManager) = hideCheckoutFragment(fm)

    fun showBizumPayPending(fm: FragmentManager) = showCartDialog(fm)

    fun dismissBizumPayDialog(fm: FragmentManager)

    /** Back from an address page that checkout opened: to the cart. */
    fun exitCheckout(context: Context) = openCart(context)

    /** The device fingerprint that payments and sign-in send; none is collected in this build. */
    fun fetchBlackBox(): String? = null

    fun getBlackBox(): String? = fetchBlackBox()
}
