/*
 * Loads image-search tips from ImgSearchRepository in a coroutine and exposes them read-only as
 * LiveData for the entry screen.
 */
package com.fd.mod.search.ui

import androidx.lifecycle.LiveData
import com.fd.mod.search.data.ImgSearchRepository
import com.fd.mod.search.model.ImgSearchTipsDTO
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ViewModelScopeUtils

class ImgSearchEntryViewModel : ViewModel() {

    private var tipsJob: Job? = null
    private val repository = ImgSearchRepository()
    private val tipsData = MutableLiveData<List<ImgSearchTipsDTO>>()
    val tips: LiveData<List<ImgSearchTipsDTO>> = tipsData

    fun loadTips() {
        // Cancelling the previous job means only the latest request can publish tips.
        tipsJob?.cancel()
        tipsJob = ViewModelScopeUtils.getScope(this).launch {
            try {
                val res = repository.getImageSearchTips()
                // A failed status leaves the last published tips unchanged.
                if (!res.isStatusSuccess) {
                    return@launch
                }
                // Null entries are dropped; a null data or list publishes null, which the screen
                // treats as no tips.
                tipsData.value = res.data?.list?.filterNotNull()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
