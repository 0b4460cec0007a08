/*
 * Starts a share-info request in viewModelScope, signalling onStart on the launching dispatcher
 * before running shareDataRequest on the IO dispatcher.
 */
package com.brimeto.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.fd.mod.share.ShareData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ItemDetailActivityViewModel.fetchShareDataTask(callback: SimpleCallback<ShareData>) {
    viewModelScope.launch {
        callback.onStart()
        withContext(Dispatchers.IO) {
            shareDataRequest(callback)
        }
    }
}
