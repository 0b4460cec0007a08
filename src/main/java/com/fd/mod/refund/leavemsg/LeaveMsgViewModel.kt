/*
 * Uploads chosen album images and sends a leave-message request for one reverse number.
 * uploadImage uploads, in parallel, each file not already held and appends the successful results
 * to selectedPics, which onConfirm later reads to build the request's image URL list. reverseNo
 * must be set before onConfirm, or the lateinit access throws.
 */
package com.fd.mod.refund.leavemsg

import com.fd.mod.refund.model.LeaveMsgParam
import com.fd.mod.refund.model.LeaveMsgRes
import com.fd.mod.refund.net.getRefundApi
import com.fd.mod.refund.net.uploadPicRemote
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import com.brimeto.common.camera.AlbumFile
import kotlinx.coroutines.async
import unnamed.Logger4

class LeaveMsgViewModel : SimpleViewModel() {

    lateinit var reverseNo: String

    val selectedPics = mutableListOf<Pair<ImgUploadResult, AlbumFile>>()

    private fun containsPic(file: AlbumFile): Boolean {
        return selectedPics.any { it.second == file }
    }

    fun uploadImage(pics: List<AlbumFile>, callback: SimpleCallback<String>) {
        launch(callback) {
            // Files already uploaded are skipped, so picking the same file twice starts no second
            // upload.
            val filtered = pics.filter { !containsPic(it) }
            val deferredList =
                filtered.map { Pair(async { uploadPicRemote(it) }, it) }
            // Results are collected first and only added once every upload has finished
            val resList = mutableListOf<Pair<ImgUploadResult, AlbumFile>>()
            deferredList.forEach {
                with(it.first.await()) {
                    // Failed uploads, or successes without data, are dropped silently; the
                    // callback still reports success.
                    if (isStatusSuccess() && data != null) {
                        resList.add(Pair(data!!, it.second))
                        Logger4.log("img_upload", "url:${data!!.absoluteUrl}")
                    }
                }
            }
            selectedPics.addAll(resList)
            callback.onSuccess("success")
        }
    }

    fun onConfirm(message: String, callback: SimpleCallback<LeaveMsgRes?>) {
        launch(callback) {
            val images = selectedPics.map { it.first }
            val param = LeaveMsgParam(
                message,
                images.map { it.absoluteUrl }.toMutableList(),
                reverseNo
            )
            with(getRefundApi().leaveMsg(param)) {
                if (isStatusSuccess()) {
                    callback.onSuccess(data)
                } else {
                    // On failure the server message goes to onError; on success the data may be
                    // null, which the callback type allows.
                    callback.onError(this.message)
                }
            }
        }
    }
}
