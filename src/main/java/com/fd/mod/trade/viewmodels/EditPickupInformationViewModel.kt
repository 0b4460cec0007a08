/*
 * Loads an address detail, loads the address control set for the current address's region, and
 * sends an edited address either as a saved address or as an order address change. Each request
 * gets its helper from BridgeRegistry, runs the call on Dispatchers.IO, and then publishes a
 * UiState to one of three LiveData fields on the main thread. The public fields are read only when
 * a request starts, so callers must set them before calling.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.address.model.AddressControlSet
import com.brimeto.android.model.UiState
import com.brimeto.android.ui.trade.model.address.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AddressErrorDialogHelper
import unnamed.BridgeRegistry
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EditPickupInformationViewModel : ViewModel() {
  /**
   * Its region selects the control set in getCachedAddressConfigMap, and it is the address sent by
   * both submit methods.
   */
  var address: Address? = null
  var addressId: Long = 0
  var controlSet: AddressControlSet? = null
  var regionName: String? = null
  var extraParams: HashMap<String, Any>? = null

  /**
   * Written by both saveAddress and changeOrderAddress, so an observer cannot tell which request
   * produced a value.
   */
  val saveResult: MutableLiveData<UiState<Address>> = MutableLiveData()
  val configState: MutableLiveData<UiState<AddressControlSet>> = MutableLiveData()
  val addressDetailState: MutableLiveData<UiState<Address>> = MutableLiveData()

  fun getAddressDetail(addressId: Long) {
    viewModelScope.launch {
      try {
        val result = withContext(Dispatchers.IO) {
          BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
              .getAddressDetail(addressId)
        }
        val data = result.res
        if (data == null) {
          // A result with a null res counts as a failure and carries result.err, which may itself
          // be null.
          addressDetailState.setValue(UiState.Error(result.err))
          return@launch
        }
        addressDetailState.setValue(UiState.Data(data))
      } catch (e: Exception) {
        e.printStackTrace()
        // Cancellation throws CancellationException, which this catch also takes; the isActive
        // check stops a cancelled request, such as one ended by clearing the ViewModel, from being
        // published as an error.
        if (this@launch.isActive) {
          addressDetailState.setValue(UiState.Error(e))
        }
      }
    }
  }

  fun getCachedAddressConfigMap() {
    val region = this.address?.region
    // A missing region fails before any coroutine starts, so the error reaches configState
    // synchronously on the calling thread.
    if (region.isNullOrEmpty()) {
      this.configState.setValue(UiState.Error(Exception("Region is null or empty")))
      return
    }
    viewModelScope.launch {
      try {
        val configs = withContext(Dispatchers.IO) {
          BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java).getAddressConfig()
        }
        if (configs == null) {
          this@EditPickupInformationViewModel.configState.setValue(UiState.Error(Exception("Config map is null")))
          return@launch
        }
        // The map is keyed by region, so a region with no entry ends in the not-found error below.
        val controlSet = configs[region]
        if (controlSet == null) {
          this@EditPickupInformationViewModel.configState.setValue(UiState.Error(Exception("AddressControlSet not found for region: $region")))
          return@launch
        }
        // Set only on success; a failed load leaves the earlier control set in place.
        this@EditPickupInformationViewModel.controlSet = controlSet
        this@EditPickupInformationViewModel.configState.setValue(UiState.Data(controlSet))
      } catch (e: Exception) {
        e.printStackTrace()
        if (this@launch.isActive) {
          this@EditPickupInformationViewModel.configState.setValue(UiState.Error(e))
        }
      }
    }
  }

  /**
   * 调用保存地址接口
   */
  fun saveAddress() {

    viewModelScope.launch {
      try {
        val result = withContext(Dispatchers.IO) {
          BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
              .saveAddress(
                  true,
              addressId,
              address,
                null,
                null,
            )
        }

        val data = result.res
        if (data == null) {
          saveResult.setValue(UiState.Error(result.err))
          return@launch
        }

        saveResult.setValue(UiState.Data(data))
      } catch (e: Exception) {
        e.printStackTrace()
        if (isActive) {
          saveResult.setValue(UiState.Error(e))
        }
      }
    }
  }

  fun changeOrderAddress() {
    viewModelScope.launch {
      try {
        val result = withContext(Dispatchers.IO) {
          BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
            .changeOrderAddress(
              true,
              addressId,
              address,
              null,
              null,
              extraParams
            )
        }

        // Handled the same way as in saveAddress, with the outcome published to the shared
        // saveResult.
        val data = result.res
        if (data == null) {
          saveResult.setValue(UiState.Error(result.err))
          return@launch
        }

        saveResult.setValue(UiState.Data(data))
      } catch (e: Exception) {
        e.printStackTrace()
        if (isActive) {
          saveResult.setValue(UiState.Error(e))
        }
      }
    }
  }
}
