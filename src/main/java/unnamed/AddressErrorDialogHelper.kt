package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.brimeto.android.ui.trade.model.address.Address
import com.fd.mod.address.model.AddressControlSet
import com.google.gson.JsonObject

/**
 * The address module's service (AddressImpl implements it; other modules reach it through
 * BridgeRegistry): the address screens and dialogs, and the address requests. The default methods
 * are the other names and argument orders that callers use for the same calls.
 */
interface AddressErrorDialogHelper : DefaultPageActions {

    /** Opens the address list, e.g. when checkout reports an address error. */
    fun showAddressErrorDialog(activity: Activity, showCloseFirst: Boolean, message: String?, addressId: Long)

    fun showCallingCodeDialog(fm: FragmentManager, selectedRegion: String?)

    fun showSwitchAddressDialog(fm: FragmentManager, selectedAddressId: Long)

    /** The address form config by region; synced first when nothing is cached. */
    fun getAddressConfig(): HashMap<String, AddressControlSet>?

    suspend fun saveAddress(
        isEdit: Boolean,
        addressId: Long,
        params: Address?,
        checkoutAddressError: String?,
        cartIds: ArrayList<String>?,
    ): Output<Address>

    suspend fun getAddressPickUpDetail(addressId: Long): Output<Address>

    suspend fun getAddressDetail(addressId: Long): Output<Address>

    suspend fun changeOrderAddress(
        isEdit: Boolean,
        addressId: Long,
        params: Address?,
        checkoutAddressError: String?,
        cartIds: ArrayList<String>?,
        businessMap: HashMap<String, Any>?,
    ): Output<Address>

    fun openEditAddress(activity: Activity, addressId: String?, from: String?)

    fun showAddressEditor(
        activity: Activity,
        radio: Boolean,
        address: Address?,
        cartIds: ArrayList<String>?,
        checkoutAddressError: String?,
        from: String?,
        businessMap: HashMap<String, Any>?,
    )

    fun getAddressList(json: JsonObject): Resource<List<Address>>

    /** Opens the page for a new address, or the list when there are addresses already. */
    fun startAddAddress(
        addressListEmpty: Boolean,
        activity: Activity,
        radio: Boolean,
        cartIds: ArrayList<String>?,
        checkoutAddressError: String?,
        fromCheckout: Boolean,
    )

    /** Syncs the address form config in the background. */
    fun syncAddressConfig()

    fun editAddress(activity: Activity, fromCheckout: Boolean, addressError: String?, addressId: Long) =
        showAddressErrorDialog(activity, fromCheckout, addressError, addressId)

    fun show(fm: FragmentManager, selectedRegion: String?) = showCallingCodeDialog(fm, selectedRegion)

    fun showCallingCodePicker(fm: FragmentManager, selectedRegion: String?) = showCallingCodeDialog(fm, selectedRegion)

    fun startEditAddress(
        activity: Activity,
        radio: Boolean,
        address: Address?,
        cartIds: ArrayList<String>?,
        checkoutAddressError: String?,
        from: String?,
        businessMap: HashMap<String, Any>?,
    ) = showAddressEditor(activity, radio, address, cartIds, checkoutAddressError, from, businessMap)

    fun addAddress(
        addressListEmpty: Boolean,
        activity: Activity,
        radio: Boolean,
        cartIds: ArrayList<String>? = null,
        addressError: String? = null,
        onlyJumpAdd: Boolean = false,
    ) = startAddAddress(addressListEmpty, activity, radio, cartIds, addressError, onlyJumpAdd)

    fun showAddressErrorDialog(
        addressListEmpty: Boolean,
        activity: Activity,
        radio: Boolean = false,
        cartIds: ArrayList<String>? = null,
        checkoutAddressError: String? = null,
        fromCheckout: Boolean = false,
    ) = startAddAddress(addressListEmpty, activity, radio, cartIds, checkoutAddressError, fromCheckout)

    fun showAddressErrorDialogWithDefaults(
        addressListEmpty: Boolean,
        activity: Activity,
        radio: Boolean = false,
        cartIds: ArrayList<String>? = null,
        message: String? = null,
        fromCheckout: Boolean = false,
    ) = startAddAddress(addressListEmpty, activity, radio, cartIds, message, fromCheckout)

    fun showAddressError(
        addressListEmpty: Boolean,
        activity: Activity,
        radio: Boolean = false,
        cartIds: ArrayList<String>? = null,
        addressError: String? = null,
        fromCheckout: Boolean = false,
    ) = startAddAddress(addressListEmpty, activity, radio, cartIds, addressError, fromCheckout)

    fun openAddressPage(addressListEmpty: Boolean, activity: Activity) =
        startAddAddress(addressListEmpty, activity, false, null, null, false)

    /** Told when the user picks an address in the switch-address dialog. */
    interface Listener {
        fun onAddressPicked(address: Address)
    }

    /** A Listener under the callback name that the cart implements. */
    interface Callback : Listener {
        fun onAddressSelected(address: Address)

        override fun onAddressPicked(address: Address) = onAddressSelected(address)
    }
}
