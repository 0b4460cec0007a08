/*
 * Holds the state of a comment form, meaning the chosen type, text and photos, and submits it
 * through GwApi.ItemApi.saveOriginItemComment. submit runs only once a type is chosen and every
 * photo item has reached SUCCESS. It then runs buildSaveRequest in a scope task whose result goes
 * to the callback.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fd.lib.utils.startScopeTask
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.ordercomment.net.GwApi
import com.brimeto.ordercomment.writecomment.model.UploadPhotoItem

class WriteCommentViewModel : ViewModel() {
    lateinit var itemId: String
    var sourceId: String? = null
    var sourceName: String? = null

    /** 评价类型，-1 表示未选 */
    val selectedType = MutableLiveData(-1)

    var content: String = ""

    /** 用户原始选图列表 */
    val pickedPhotos = mutableListOf<UploadPhotoItem>()

    /** 所有图片项 */
    val photoItems = mutableListOf<UploadPhotoItem>()

    /** 所有图片都上传成功才允许提交 */
    private fun allPhotosUploaded(): Boolean {
        // True for an empty list, so a comment without photos can be submitted.
        return !photoItems.any { it.state != UploadPhotoItem.State.SUCCESS }
    }

    fun submit(callback: LifecycleBoundData<Boolean>) {
        // Both guards return silently, and the callback is not invoked in that case.
        if (selectedType.value == -1) return
        if (!allPhotosUploaded()) return

        // Type 1 maps to "1"; any other chosen value, e.g. 0 or 2, maps to "2".
        val comment_type = if (selectedType.value == 1) "1" else "2"

        startScopeTask(callback) {
            buildSaveRequest(comment_type, this)
        }
    }

    companion object {
        fun buildSaveRequest(comment_type: String, viewModel: WriteCommentViewModel): Resource<Boolean> {
            val content = viewModel.content
            // Items with an empty url are dropped, and only their urls are sent, in list order.
            val uploadPhotoItems = viewModel.photoItems.filter { it.url.isNotEmpty() }
            val images = uploadPhotoItems.map { it.url }

            // A null sourceId is sent as an empty shopId.
            return ServiceProvider.createDefaultService<GwApi.ItemApi>().saveOriginItemComment(
                SubmitOriginItemReviewParam(
                    dimension = comment_type,
                    content = content,
                    shopId = viewModel.sourceId.orEmpty(),
                    photoList = images
                )
            )
        }
    }
}
