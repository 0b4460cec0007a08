/*
 * Holds the state for an out-of-stock arrival reminder on one item and optional SKU. submit
 * launches a coroutine that sends the request through the detail API and passes the call to
 * awaitResource with result as its target. The region is read from the repository once, when the
 * view model is built, and callingCode follows it.
 */
package com.brimeto.android.ui.item.model

import androidx.databinding.ObservableField

import com.fd.mod.itemdetail.net.DetailNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.model.RegionInfo

import kotlinx.coroutines.launch

import unnamed.ProfileRefreshEvent
import unnamed.Resource
import unnamed.StateLiveData
import unnamed.ViewModelBase
import unnamed.ViewModelScopeUtils
import unnamed.map

class ArrivalReminderViewModel(
    val itemId: String,
    val skuId: String?,
) : ViewModelBase() {

    val result = StateLiveData<Resource<Boolean?>>()

    private val repository = unnamed.BridgeRegistry.getInstance(ProfileRefreshEvent::class.java)

    val progress = unnamed.TaggedLiveData()

    // Filled asynchronously with the region currently held by the repository.
    val region = StateLiveData<RegionInfo>().apply {
        ViewModelScopeUtils.viewModelScope(this@ArrivalReminderViewModel).launch {
            value = repository.currentRegion
        }
    }

    /**
     * Yields null while region is unset or has no calling code.
     */
    val callingCode = region.map { it?.calling_code }

    var phone = ObservableField("")
    var subscribed: Boolean = false

    val message = StateLiveData<String?>(null)

    /**
     * Each access calls createService again rather than reusing one instance.
     */
    private val api
        get() = ServiceProvider.createService(DetailNetApi::class.java)

    fun submit(withPhone: Boolean) {
        ViewModelScopeUtils.viewModelScope(this).launch {
            val call = api.subOutOfStock(
                skuId = skuId,
                itemId = itemId,
                phone = (if (withPhone) phone.get() else "") ?: "",
                region = unnamed.AppInfoUtils.getRegion()
            )
            call.awaitResource(result)
        }
    }
}
