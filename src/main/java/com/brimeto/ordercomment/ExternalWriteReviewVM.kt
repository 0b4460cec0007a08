/*
 * Holds the state of an external write-review screen: the photo lists, ids, review text, and a
 * submitStatus LiveData that starts at -1. submit starts a SubmitTask with this ViewModel only
 * after submitStatus has been changed from -1 and every entry in uploadedPhotos has reached
 * SUCCESS.
 */
package com.brimeto.ordercomment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fd.lib.utils.ApiCallback
import com.fd.lib.utils.startScopeTask
import com.brimeto.ordercomment.writecomment.model.UploadPhotoItem

class ExternalWriteReviewVM : ViewModel() {

    val photos: MutableList<UploadPhotoItem> = ArrayList()
    val uploadedPhotos: MutableList<UploadPhotoItem> = ArrayList()

    val submitStatus = MutableLiveData(-1)

    lateinit var itemId: String

    var orderId: String? = null

    var source: String? = null
    var content: String = ""

    fun submit(callback: ApiCallback<Boolean>) {
        if (submitStatus.value == -1) return // still the initial value
        if (!isAllUploaded()) return // 还有图片在上传

        // A status of 1 maps to type "1"; any other value, such as 0 or 2, maps to "2".
        val type = if (submitStatus.value == 1) {
            "1"
        } else {
            "2"
        }
        startScopeTask(callback, SubmitTask(type, this))
    }

    private fun isAllUploaded(): Boolean {
        // An empty uploadedPhotos list counts as all uploaded, and the photos list is not checked
        // here.
        for (photo in uploadedPhotos) {
            if (photo.state != UploadPhotoItem.State.SUCCESS) {
                return false
            }
        }
        return true
    }

}
