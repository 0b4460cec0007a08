/*
 * Implements AddressErrorDialogHelper by forwarding each call into the address module. Screen and
 * dialog requests pass their arguments unchanged to static starters on AddressActivity,
 * CreateAddressActivity, SelectCallingCodeDialog and CartSelectAddressDialog. Suspend data calls
 * build a new AddAddressRepository per call and return its Output, so no state carries over
 * between them. getAddressList returns the Resource from a freshly created AddressApiService.
 * Address config comes from AddressConfigCache: getAddressConfig reads it synchronously, and
 * syncAddressConfig refreshes it in the background.
 */
package com.fd.mod.address

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.fd.mod.address.add.AddAddressRepository
import com.fd.mod.address.callingcode.SelectCallingCodeDialog
import com.fd.mod.address.cart.CartSelectAddressDialog
import com.fd.mod.address.create.CreateAddressActivity
import com.fd.mod.address.model.AddressControlSet
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.account.AddressActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AddressConfigCache
import unnamed.AddressErrorDialogHelper
import unnamed.Output
import unnamed.Resource

class AddressImpl : AddressErrorDialogHelper {
    override fun showAddressErrorDialog(
        context: Activity,
        fromCheckout: Boolean,
        addressError: String?,
        currentSelectedAddressId: Long,
    ) {
        AddressActivity.startAddressActivity(context, fromCheckout, addressError, currentSelectedAddressId)
    }

    override fun showCallingCodeDialog(fm: FragmentManager, selectedRegion: String?) {
        // selectedRegion may be null and is passed on unchanged.
        SelectCallingCodeDialog.show(fm, selectedRegion)
    }

    override fun showSwitchAddressDialog(fm: FragmentManager, selectedAddressId: Long) {
        CartSelectAddressDialog.show(fm, selectedAddressId)
    }

    /**
     * Returns the cached map when present. On a miss, syncAddressConfig runs on the calling thread
     * before a second read, and that second read may still be null. There is no try here, so
     * unlike syncAddressConfig below, any exception from the sync reaches the caller.
     */
    override fun getAddressConfig(): java.util.HashMap<String, AddressControlSet>? {
        return unnamed.AddressConfigCache.loadConfigMap()?:run {
            unnamed.AddressConfigCache.syncAddressConfig()
            unnamed.AddressConfigCache.loadConfigMap()
        }
    }

    override suspend fun saveAddress(
        isEdit: Boolean,
        addressId: Long,
        params: Address?,
        checkoutAddressError: String?,
        cartIds: ArrayList<String>?,
    ): Output<Address> {
        // Each call gets its own repository instance, so nothing is shared with getAddressDetail
        // or any other call made through this class.
        return AddAddressRepository().saveAddress(isEdit, addressId, params, checkoutAddressError, cartIds)
    }

    override suspend fun getAddressPickUpDetail(addressId: Long): Output<Address> {
        return AddAddressRepository().getAddressPickUpDetail(addressId)
    }

    override suspend fun getAddressDetail(addressId: Long): Output<Address> {
        return AddAddressRepository().getAddressDetail(addressId)
    }

    override suspend fun changeOrderAddress(
        isEdit: Boolean,
        addressId: Long,
        params: Address?,
        checkoutAddressError: String?,
        cartIds: ArrayList<String>?,
        businessMap: HashMap<String, Any>?,
    ): Output<Address> {
        // Same arguments as saveAddress plus businessMap, routed to the change-order-address request.
        return AddAddressRepository().changeOrderAddress(isEdit, addressId, params, checkoutAddressError, cartIds, businessMap)
    }

    override fun openEditAddress(activity: Activity, addressId: String?, from: String?) {
        CreateAddressActivity.startEditAddressById(activity, addressId, from)
    }

    override fun showAddressEditor(
        activity: Activity,
        radio: Boolean,
        address: Address?,
        cartIds: java.util.ArrayList<String>?,
        checkoutAddressError: String?,
        from: String?,
        businessMap: java.util.HashMap<String, Any>?,
    ) {
        CreateAddressActivity.startEditAddress(activity, radio, address, cartIds, checkoutAddressError, from,businessMap)
    }

    override fun getAddressList(json: JsonObject): Resource<List<Address>> {
        // The service is created on each call, and the Resource from addressList is returned
        // directly, with no cache or repository in between.
        return ServiceProvider.createService(AddressApiService::class.java).addressList(json)
    }

    override fun startAddAddress(
        addressListEmpty: Boolean,
        activity: Activity,
        radio: Boolean,
        cartIds: java.util.ArrayList<String>?,
        checkoutAddressError: String?,
        fromCheckout: Boolean,
    ) {
        CreateAddressActivity.startAddAddress(addressListEmpty, activity, radio, cartIds, checkoutAddressError, fromCheckout)
    }

    override fun syncAddressConfig() {
        // Fire-and-forget on the IO dispatcher. The scope is not bound to any lifecycle, so the
        // job outlives its caller. Exceptions are swallowed, so callers get no signal on failure,
        // and getAddressConfig() still syncs on its own when the cache is empty.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // This is the same sync that getAddressConfig may run inline on a cache miss.
                AddressConfigCache.syncAddressConfig()
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }
}
