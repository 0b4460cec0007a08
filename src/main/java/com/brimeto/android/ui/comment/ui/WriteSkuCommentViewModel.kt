/*
 * Collects and sends a buyer's review of one order line. fetchSkuTags loads the item's comment
 * tags into tagResult, and three derived lists split them by scene. submit optionally fetches a
 * bad-comment contact first, then uploads any photos not yet uploaded, checks that every photo has
 * a URL, and sends one review request. submitResult and badCommentContactResult feed
 * badCommentContact through a mediator, so the contact is only published when neither request is
 * loading. uploadedUrls lives as long as the ViewModel, so a repeated submit re-uploads only the
 * photos that failed before.
 */
package com.brimeto.android.ui.comment.ui

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.await
import com.brimeto.android.di.service.client.awaitDefaultResource
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.common.camera.AlbumFile
import com.brimeto.ordercomment.model.CommentTagScene
import com.brimeto.ordercomment.model.OrderCommentDetail
import com.brimeto.ordercomment.net.GwApi
import java.io.File
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.fold
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import unnamed.BaseResponse
import unnamed.DefaultUploadMedia
import unnamed.HttpCall
import unnamed.CommentTag3
import unnamed.ImageCompressor
import unnamed.Resource
import unnamed.SubmitSkuReviewParam
import unnamed.VirtualLogisticReviewParam
import unnamed.getOrNull

class WriteSkuCommentViewModel(val orderDetail: OrderCommentDetail) : ViewModel() {

    /**
     * Looked up from ServiceProvider on every access instead of being stored in a field.
     */
    private val itemApi: GwApi.ItemApi
        get() = ServiceProvider.getService(GwApi.ItemApi::class.java)

    /**
     * Holds the full tag list; the size, normal and virtual lists below are all derived from it.
     */
    val tagResult = MutableLiveData<Resource<List<CommentTag3>>>()
    val submitResult = MediatorLiveData<Resource<Boolean>>()
    /**
     * Becomes null after a submit when the contact is disabled or its fetch failed.
     */
    val badCommentContact = MediatorLiveData<Map<String, String>?>()
    private val badCommentContactResult = MutableLiveData<Resource<Map<String, String>>>()

    /**
     * A derived LiveData only recomputes while it has an active observer, so submit sees a current
     * value here only if the screen observes it.
     */
    val sizeTags:LiveData<List<CommentTag3>?> = tagResult.map {
        it?.data?.filter {c->
            c.tag.scene == CommentTagScene.SIZE
        }
    }

    val normalTags:LiveData<List<CommentTag3>?> = tagResult.map {
        it?.data?.filter { c->
            c.tag.scene == CommentTagScene.NORMAL
        }
    }

    val virtualTags:LiveData<List<CommentTag3>?> = tagResult.map {
        it?.data?.filter {c->
            c.tag.scene == CommentTagScene.VIRTUAL
        }
    }

    /**
     * Maps a local photo path to its uploaded URL, acting as the upload cache across submits.
     */
    internal val uploadedUrls = mutableMapOf<String, String>()
    /**
     * Starts true, so no contact is fetched unless the UI clears it.
     */
    val contactDisabled = ObservableBoolean().apply { set(true) }
    val anonymousEnabled = ObservableBoolean().apply { set(true) }
    var fitFeedback: String = ""
    var qualityFeedback: String = ""
    var comment: String = ""

    /**
     * -1 means no size was picked; deselecting a tag does not reset it.
     */
    val selectedIndex = MutableLiveData<Int>().apply {
        value = -1
    }

    val photos = MutableLiveData<ArrayList<AlbumFile>?>().apply {
        value = ArrayList()
    }

    init {
        // Waits until submit has finished and the contact fetch is not still loading, then
        // publishes null or the fetched data.
        badCommentContact.addSource(submitResult) {
            if (submitResult.value == null || submitResult.value?.status == Status.LOADING) {
                // nothing
            } else if (badCommentContactResult.value?.status == Status.LOADING) {
                // nothing
            } else if (contactDisabled.get() || badCommentContactResult.value?.isSuccess != true) {
                badCommentContact.value = null
            } else {
                badCommentContact.value = badCommentContactResult.value?.data
            }
        }
        // Mirrors the source above: once the contact fetch finishes and submit is not loading,
        // publishes its data, which is null on failure.
        badCommentContact.addSource(badCommentContactResult) {
            if (it == null || it.status == Status.LOADING) {
                // nothing
            } else if (submitResult.value?.status == Status.LOADING) {
                // nothing
            } else{
                badCommentContact.value = it.data
            }
        }
    }

    /***
     * 选中了尺码中某个tag
     *
     * @param pos:点击的尺码tag在sizeTag中的位置
     * @param active:选中或取消
     */
    fun setSkuChecked(pos: Int, active: Boolean) {
        if (active) {
            selectedIndex.value = pos
        }
        // pos indexes sizeTags, not tagResult; getOrNull ignores an out-of-range pos. The flag is
        // set on the shared CommentTag3 object, so the tagIds filter in submit sees it.
        sizeTags.value?.getOrNull(pos)?.active = active
    }

    fun fetchSkuTags() {
        viewModelScope.launch {
            itemApi.listSkuTagInfos(
                itemId = orderDetail.skuDetail.itemId
            ).await(tagResult) {
                // A null response list becomes empty, and each raw tag is wrapped in a
                // CommentTag3.
                orEmpty().map { c ->
                    CommentTag3(c)
                }
            }
        }
    }


    fun submit(context: Context) {
        // Set before the coroutine starts, so observers see loading at once and the mediator holds
        // back the contact until the result arrives.
        submitResult.postValue(Resource.loading(null, ""))
        viewModelScope.launch {

            // The contact is fetched and awaited before any upload starts.
            if(!contactDisabled.get()) {
                itemApi.getBadCommentContact(
                    orderId = orderDetail.orderId
                ).awaitResource(badCommentContactResult)
            }

            // Starts from the already cached URLs, in photo order.
            var urls = photos.value?.mapNotNull {
                uploadedUrls[it.path]
            }?.toMutableList() ?: mutableListOf<String>()

            photos.value?.filter {
                !uploadedUrls.contains(it.path)
            }?.takeIf {
                it.isNotEmpty()
            }?.let { pending ->
                val compressor = ImageCompressor(context)
                // flatMapMerge runs the uploads concurrently, so new URLs are appended in
                // completion order, not photo order.
                urls = pending.asFlow()
                    .flatMapMerge { file ->
                        flow {
                            try {
                                var localFile = File(file.path)
                                try {
                                    // If compression returns null or throws, the original file is
                                    // uploaded.
                                    localFile = compressor.compressToCache(localFile) ?: localFile
                                } catch (t: Throwable) { // 压缩失败的情况下，先忽略异常，然后使用原始图片上传
                                }
                                // A response without absoluteUrl throws, carrying the server
                                // message.
                                emit(
                                    file.path to mediaUploadApi.uploadPic(
                                        DefaultUploadMedia("trade", "YOUR_MEDIA_UPLOAD_KEY", localFile, scene = MediaUploadScene.IMAGES_DMC)
                                    ).awaitDefaultResource().let { it.data?.absoluteUrl ?: throw IllegalStateException(it.message) }
                                )
                            } catch (e: Throwable) {
                                // Rethrown so the catch operator below posts the error.
                                e.printStackTrace()
                                throw e
                            }
                        }
                    }
                    .map { (path, url) ->
                        uploadedUrls[path] = url
                        url
                    }
                    .catch {
                        // Stops the flow; fold then returns only the URLs collected before the
                        // failure.
                        submitResult.postValue(Resource.error("", "", headers = null, data = null, error = it))
                    }
                    .fold(urls) { acc, url ->
                        acc.add(url)
                        acc
                    }
                    .toMutableList()
            }

            // Example: three photos, one upload fails, so urls has 2 entries, 2 ≠ 3, and error
            // -1002 is set. The two finished uploads stay cached for the next submit.
            if (!uploadedUrls.values.containsAll(urls) || urls.size != (photos.value?.size ?: 0)) {
                submitResult.value = Resource.error("", "", -1002, null, false, Exception())
                return@launch
            }

            // "1" is sent when contact is disabled, "2" otherwise.
            val cgAct = if(contactDisabled.get()) { "1" } else { "2" }

            // Active size and normal tags only; virtual tags go in the logistics part instead.
            val tagIds = tagResult.value?.data?.filter {
                it.active && it.tag.scene != CommentTagScene.VIRTUAL
            }?.map {
                "${it.tag.commenTagId}"
            } ?: listOf<String>()

            // These locals shadow the fields; both feedback texts are sent only when the item has
            // size tags, otherwise null.
            var qualityFeedback = if(!sizeTags.value.isNullOrEmpty()) {
                qualityFeedback
            } else {
                null
            }
            var fitFeedback = if(!sizeTags.value.isNullOrEmpty()) {
                fitFeedback
            } else {
                null
            }

            // Built only when virtual tags exist. cy is "1" for anonymous, else "2". tags joins
            // the active tag ids with joinToString's default ", " separator, and becomes an empty
            // string when none are active.
            var virtualReviewParam = virtualTags.value?.takeIf {
                it.isNotEmpty()
            }?.let {
                val cy = if (anonymousEnabled.get()) {
                    "1"
                } else {
                    "2"
                }

                VirtualLogisticReviewParam(
                    cy = cy,
                    tags = it.filter {
                        it.active
                    }.joinToString {
                        "${it.tag.commenTagId}"
                    },
                    orderId = orderDetail.orderId
                )
            }

            val submitParam = SubmitSkuReviewParam(
                dimension = cgAct,
                tagIdList = tagIds,
                orderId = orderDetail.orderId,
                cartId = orderDetail.cartId,
                itemId = orderDetail.itemId,
                skuId = orderDetail.skuId,
                content = comment,
                photoList = urls,
                weight = qualityFeedback,
                height = fitFeedback,
                logisticsComment = virtualReviewParam
            )
            // The cast lets awaitResource write the typed Boolean result straight into
            // submitResult.
            @Suppress("UNCHECKED_CAST")
            (itemApi.submitSkuReview(submitParam) as HttpCall<BaseResponse<Boolean>>).awaitResource(submitResult)
        }
    }

    /**
     * Looked up from ServiceProvider on every access, like itemApi.
     */
    val mediaUploadApi: GwApi.MediaUploadApi
        get() = ServiceProvider.getService(GwApi.MediaUploadApi::class.java)

    companion object {

        const val ENCODED_VALUE = "$1$7LugXYaS$2WVuI0JOBDf5k.Xpfy6a50"
    }
}
