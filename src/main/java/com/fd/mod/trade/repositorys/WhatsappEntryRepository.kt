/*
 * Fetches WhatsApp entry data and publishes its first item through the shared entries LiveData.
 * Each getWhatsappEntry call starts its own background request.
 */
package com.fd.mod.trade.repositorys

import com.fd.mod.trade.model.pay.WhatsappEntryDTO
import com.fd.mod.trade.serviceapi.CheetahApi
import com.brimeto.android.di.service.client.ServiceProvider
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WhatsappEntryRepository {

    val entries = MutableLiveData<WhatsappEntryDTO?>()

    fun getWhatsappEntry() {
        // A new scope is created on every call, and the job is not bound to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ServiceProvider.createService(CheetahApi::class.java).getWhatsappEntry()
                if (response.isStatusSuccess) {
                    // postValue is needed off the main thread. An empty list posts null, while
                    // null data or a null list posts nothing and keeps the previous value.
                    response.data?.list?.let { entries.postValue(it.firstOrNull()) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
