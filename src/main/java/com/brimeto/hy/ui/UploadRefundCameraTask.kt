package com.brimeto.hy.ui

import android.os.StatFs
import android.os.SystemClock
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import com.fd.mod.refund.model.RefundCameraResult
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.hy.plugin.MediaUploadApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiResponse2
import unnamed.AppContext
import unnamed.DefaultUploadMedia
import unnamed.ImageCompressor
import unnamed.MediaUploadResult
import unnamed.NetworkUtils
import unnamed.RequestResult

/**
 * The upload job of [H5ViewModel.uploadRefundCamera]: the refund camera's images (cover, before,
 * shooting, after) that are local files go to the media service one after another. When all are
 * sent, the view model's state holds the result with their urls; at the first failure the failure
 * is reported and the state holds the error with the message for the user.
 */
internal class UploadRefundCameraTask(
    private val result: RefundCameraResult,
    private val viewModel: H5ViewModel,
) {
    suspend operator fun invoke() {
        val trace = H5ViewModel.UploadTrace()
        val begin = SystemClock.elapsedRealtime()
        val images = listOf("cover" to result.cover, "before" to result.before, "shooting" to result.shooting, "after" to result.after)
        val urls = images.map { (label, path) -> upload(label, path, trace) ?: return failed(trace, begin) }
        val uploaded = RefundCameraResult(urls[0].ifEmpty { null }, urls[1].ifEmpty { null }, urls[2].ifEmpty { null }, urls[3].ifEmpty { null })
        viewModel.statusLiveData.postValue(RefundUploadState.Data(uploaded))
    }

    private var failure: MediaUploadResult? = null

    /** The image's url ("" for a missing image, a url stays as it is); null when the upload fails. */
    private suspend fun upload(label: String, path: String?, trace: H5ViewModel.UploadTrace): String? {
        if (path.isNullOrEmpty() || path.startsWith("http")) return path ?: ""
        val start = SystemClock.elapsedRealtime()
        trace.starts.add(System.currentTimeMillis())
        val outcome = withContext(Dispatchers.IO) {
            try {
                val file = ImageCompressor(AppContext.getContext()).compressToCache(File(path))
                val media = DefaultUploadMedia("trade", "YOUR_MEDIA_UPLOAD_KEY", file, scene = MediaUploadScene.IMAGES_DMC)
                val resource = ServiceProvider.getService(MediaUploadApi::class.java).uploadRefundPic(media)
                val data = resource.data
                when {
                    resource.isStatusSuccess() && data != null -> data.absoluteUrl
                    resource.error != null -> MediaUploadResult(
                        networkResult = MediaUploadResult.NetworkResult(MediaUploadResult.Error(resource.code, resource.message)),
                        exception = resource.error,
                    )
                    else -> MediaUploadResult(serverResponse = ApiResponse2(resource.code, resource.message))
                }
            } catch (e: Exception) {
                MediaUploadResult(exception = e)
            }
        }
        trace.ends.add(System.currentTimeMillis())
        trace.durations.add(SystemClock.elapsedRealtime() - start)
        if (outcome is String) return outcome
        trace.labels.add(label)
        failure = outcome as MediaUploadResult
        return null
    }

    private fun failed(trace: H5ViewModel.UploadTrace, begin: Long) {
        val uploadResult = failure ?: return
        val context = AppContext.getContext()
        val networkStatus = NetworkUtils.getNetworkType(context)
        val availableBytes = try {
            StatFs(context.cacheDir.path).availableBytes
        } catch (e: Exception) {
            -1L
        }
        viewModel.handleUploadRefundFailed(networkStatus, uploadResult, trace, SystemClock.elapsedRealtime() - begin, availableBytes)
        val message = viewModel.buildUploadErrorMessage(uploadResult, networkStatus, availableBytes)
        viewModel.statusLiveData.postValue(RefundUploadState.Error(RequestResult(uploadResult.exception), message))
    }
}
