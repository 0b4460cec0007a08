/*
 * Keeps one home-screen atmosphere record cached in an ObjectBox box and exposes it through
 * LiveData. getHomeAtomData replaces the cached record with the first remote item but posts
 * nothing. loadDataLocal reads the cache and posts it to atmoData. A screen therefore sees fresh
 * data only by calling loadDataLocal after a fetch has finished.
 */
package com.brimeto.android.viewmodel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.net.GwApi
import unnamed.BoxStoreProvider
import com.brimeto.android.model.home.HomeTopAtmo
import io.objectbox.Box
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel: ViewModel() {

    var tabIndex = MutableLiveData<Int>()
    val atmoData = MutableLiveData<HomeTopAtmo>()

    val atmoBox: Box<HomeTopAtmo> by lazy {
        keepBox()
    }

    private fun keepBox(): Box<HomeTopAtmo> {
        return BoxStoreProvider
            .getBoxStore()
            .boxFor(HomeTopAtmo::class.java)
    }

    // Only one record is kept: the box is cleared and the new entry is stored with id 0 so a fresh id is assigned
    private fun storeAtmo(data: HomeTopAtmo?) {
        // Clearing happens even for null data, so an unsuccessful or empty remote response empties
        // the cache.
        atmoBox.removeAll()
        data?.apply {
            id = 0
            atmoBox.put(this)
        }
    }

    private fun queryLocalAtmo(): HomeTopAtmo? {
        val result = atmoBox.all
        // Returns the first stored record, and storeAtmo keeps at most one.
        if (!result.isNullOrEmpty()) {
            return result[0]
        }
        return null
    }

    private fun queryRemoteAtmo(): HomeTopAtmo? {
        val resp = ServiceProvider.createService(GwApi.Cheetah::class.java).homeAtomData()

        if (resp.isSuccess()) {
            val list = resp.data?.list
            if (list != null && list.isNotEmpty()) {
                // Only the first list item is used.
                return resp.data!!.list[0]
            }
        }
        return null
    }

    fun getHomeAtomData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                try {
                    val result = queryRemoteAtmo()
                    storeAtmo(result)
                } catch (e: Exception) {
                    // Cancellation is rethrown so it propagates, while other failures are dropped
                    // and leave the cache untouched.
                    if (e is CancellationException) throw e
                }
            }
        }
    }

    fun loadDataLocal() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                val localResult = queryLocalAtmo()
                localResult?.let {
                    // postValue is used because this runs on an IO thread, and nothing is posted
                    // when the box is empty.
                    atmoData.postValue(it)
                }
            }
        }
    }
}
