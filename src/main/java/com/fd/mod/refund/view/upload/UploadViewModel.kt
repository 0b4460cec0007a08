/*
 * Uploads picked images concurrently and reports the results to the caller's TaskCallback. All
 * uploads run inside coroutineScope, which returns only after every upload has finished.
 * Successful results are kept in input order, and each failure is reported through onMessage.
 * success is called if anything succeeded, and finish otherwise.
 */
package com.fd.mod.refund.view.upload

import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.android.viewmodel.SimpleViewModel
import com.brimeto.android.viewmodel.TaskCallback
import com.brimeto.common.camera.AlbumFile

import kotlin.Pair

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import com.fd.mod.refund.net.uploadPicRemote

import unnamed.Logger4
import androidx.lifecycle.viewModelScope

class UploadViewModel : SimpleViewModel() {

    fun uploadPics(pics: List<AlbumFile>, callback: TaskCallback<List<Pair<ImgUploadResult, AlbumFile>>>) {
        viewModelScope.launch {
            try {
                callback.start()
                // coroutineScope waits for all async children, so an exception from any upload
                // cancels the others and reaches the catch below.
                val deferredList = coroutineScope {
                    pics.map { file ->
                        async { uploadPicRemote(file) } to file
                    }
                }

                val resList = arrayListOf<Pair<ImgUploadResult, AlbumFile>>()

                deferredList.forEach {
                    val res = it.first.await()
                    val data = res.data
                    if (res.isStatusSuccess && data != null) {
                        resList.add(data to it.second)
                        Logger4.log("img_upload", "url:${data.absoluteUrl}")
                    } else {
                        callback.onMessage(res.message)
                    }
                }
                // finish is called only when no upload succeeded, including when pics is empty.
                if (resList.isNotEmpty()) {
                    callback.success(resList)
                } else {
                    callback.finish()
                }
            } catch (e: Exception) {
                callback.error(e)
            }
        }
    }
}
