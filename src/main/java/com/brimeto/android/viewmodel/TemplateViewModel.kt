/*
 * Marks a TaskLiveData as started, then finishes it from a viewModelScope coroutine; requestTemp
 * runs an empty block on the IO dispatcher.
 */
package com.brimeto.android.viewmodel

import com.brimeto.android.component.TaskLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateViewModel : BaseViewModel() {

    var tempLive: TaskLiveData = TaskLiveData()

    fun launchTemp() {
        tempLive.start()
        viewModelScope.launch {
            tempLive.finish()
        }

    }

    suspend fun requestTemp() {
        return withContext(Dispatchers.IO, {
        })
    }

}
