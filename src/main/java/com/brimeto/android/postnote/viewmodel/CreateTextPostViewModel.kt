/*
 * Turns text into generated image URLs and publishes them through LiveData. textToImage calls
 * text2img on the IO dispatcher and collects each result's imgUrl. It then sets the list back on
 * viewModelScope's main dispatcher. A failed response shows a toast and still publishes an empty
 * list.
 */
package com.brimeto.android.postnote.viewmodel

import android.content.Context
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.postnote.net.NotePostApi
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class CreateTextPostViewModel: ViewModel() {
    companion object {
        private val TAG = CreateTextPostViewModel::class.java.simpleName;
    }

    private val resultImages = MutableLiveData<List<String>>()

    /**
     * This returns the mutable LiveData itself, so callers can observe it and also write to it.
     */
    fun getResultImages(): MutableLiveData<List<String>> {
        return resultImages
    }

    /**
     * The returned Job lets the caller cancel. Cancellation is checked after the response arrives
     * and again before publishing.
     */
    fun textToImage(context: Context, content: String): Job {
        return this.viewModelScope.launch {
            val list = mutableListOf<String>()
            withContext(Dispatchers.IO) {
                ServiceProvider.getService(NotePostApi::class.java).text2img(content).let {
                    // A job cancelled while the request was running stops here, before any toast
                    // or URL collection.
                    ensureActive()
                    if (it.isSuccess()) {
                        // Null data or null imageResults leaves the list empty.
                        it.data?.imageResults?.forEach { item ->
                            list.add(item.imgUrl)
                        }
                    } else {
                        Toaster.show(ItemDetailResources.string.text_to_image_failed_tips)
                    }
                }
            }
            // After withContext returns, the coroutine is back on the main dispatcher, which
            // setValue needs. The check stops a cancelled job from overwriting the LiveData.
            ensureActive()
            getResultImages().setValue(list)
        }
    }
}
