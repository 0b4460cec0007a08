/*
 * Holds the wishlist screen's state and runs repository calls in viewModelScope to load pages and
 * delete items, reporting the results through two channels exposed as flows. getWishList and
 * deleteWishList each cancel their own previous job before starting a new one, so only the latest
 * request of each kind stays active. Each request ends by sending an Empty result from finally,
 * which collectors can treat as a completion signal. Edit mode and select-all state are set
 * through LiveData.value, so callers must be on the main thread.
 */
package com.fd.mod.wishlist.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fd.mod.wishlist.data.WishListRepository
import com.brimeto.android.model.AdapterItem
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class WishListViewModel: ViewModel() {

    private val repository = WishListRepository()

    var editMode = false
        private set

    val editModeLiveData = MutableLiveData<Boolean>()

    private val allSelectedState: MutableLiveData<Boolean> = MutableLiveData()
    val allSelectedLiveData: LiveData<Boolean> = allSelectedState


    /**
     * This is a rendezvous channel, so send suspends until a collector takes the value. Because of
     * receiveAsFlow, each value goes to only one collector.
     */
    private val stateChannel = Channel<WishlistItemsResult>()
    val stateFlow = stateChannel.receiveAsFlow()

    private val actionChannel = Channel<WishlistIdsResult>()
    val actionFlow = actionChannel.receiveAsFlow()

    var refreshing = false
    var hasMore = false
    var offset = 0
    var loadFailed = false
    var pageIndex = 1
    val singleColumnItems: ArrayList<ItemCommonSingleColumnInfo> = arrayListOf()
    val adapterItems: ArrayList<AdapterItem> = arrayListOf()

    private var wishListJob: Job? = null
    var pageSize = 1
    var selectedPosition = -1
    fun deleteWishList(ids: List<Long>) {
        deleteJob?.cancel()
        deleteJob = viewModelScope.launch {
            try {
                val resource = repository.deleteWishList(ids)
                if (resource.isStatusSuccess) {
                    // A successful status whose data is false or null sends no success result. The
                    // collector then gets only the Empty signal.
                    if (resource.data == true) {
                        actionChannel.send(WishlistIdsResult.WishlistIdsSuccess(ids))
                    }
                } else {
                    actionChannel.send(WishlistIdsResult.WishlistError(resource.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                actionChannel.send(WishlistIdsResult.WishlistError(e))
            } finally {
                // always signal that the request has finished
                actionChannel.send(WishlistIdsResult.WishlistEmpty)
            }
        }
    }
    private var deleteJob: Job? = null

    fun getWishList(refresh: Boolean) {
        refreshing = true
        wishListJob?.cancel()
        // A refresh restarts paging at page 1 with offset 0. A non-refresh call fetches whatever
        // pageIndex the caller left.
        if (refresh) {
            pageIndex = 1
            hasMore = false
            offset = 0
        }
        wishListJob = viewModelScope.launch {
            try {
                val resource = repository.getWishList(pageIndex)
                if (resource.isStatusSuccess) {
                    // When the status is successful but the nested data is null, nothing but the
                    // Empty signal is sent.
                    resource.data?.data?.let {
                        stateChannel.send(WishlistItemsResult.WishlistItemsSuccess(refresh, it))
                    }
                } else {
                    stateChannel.send(WishlistItemsResult.WishlistItemsError(resource.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                stateChannel.send(WishlistItemsResult.WishlistItemsError(e))
            } finally {
                // always signal that the request has finished
                stateChannel.send(WishlistItemsResult.WishlistItemsEmpty)
            }
        }
    }

    fun toggleEditMode() {
        // Flips the plain flag and mirrors it into LiveData so observers and synchronous readers
        // agree.
        editMode = !editMode
        editModeLiveData.value = editMode
    }

    fun setAllSelected(newValue: Boolean) {
        // Observers are notified only on a real change. The initial null differs from both true
        // and false, so the first call always sets the value.
        if (allSelectedLiveData.value != newValue) {
            allSelectedState.value = newValue
        }
    }
}
