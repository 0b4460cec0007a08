/*
 * This view model backs the note-posting screen: it uploads images and videos, posts the note,
 * finds the current place, pages a wish list, makes short URLs, suggests topics and downloads
 * videos. Network work runs on the IO dispatcher through services obtained from ServiceProvider.
 * Progress, cover image, place and short-URL results go into LiveData fields that the screen
 * observes. Video upload with compression runs in a fixed order: compressFile, then
 * checkVideoSizeLimit against the remote-config limit, then the upload. fetchCurrentPlace,
 * loadVideoCover and generateShortUrlList only launch coroutines, so their results arrive through
 * LiveData after the call returns.
 */
package com.brimeto.android.postnote.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import com.drabebex.android.base.netclient.util.GsonHolder
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import com.fd.lib.paging.PageResult
import com.fd.lib.paging.PagingRepository
import com.fd.mod.location.GooglePlaceHelper
import com.fd.mod.location.HomeLocalHelper
import com.fd.mod.location.LocationManagerUtils
import com.fd.mod.location.PlaceInfo
import com.fd.mod.location.PlaceManager
import com.fd.mod.location.SourceType
import com.fd.mod.media.mediapicker.pickerview.VideoConfig
import com.fd.rmconfig.RemoteConfig
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.postnote.data.BatchShortUrlRequest
import com.brimeto.android.postnote.data.BatchShortUrlResponse
import com.brimeto.android.postnote.data.HashTagListResponse
import com.brimeto.android.postnote.data.NotePostBody
import com.brimeto.android.postnote.data.ShortCodeResponse
import com.brimeto.android.postnote.net.MediaUploadApi
import com.brimeto.android.postnote.net.NotePostApi
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.ui.trade.model.PageData
import com.brimeto.android.view.Toaster
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashSet
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.ResponseBody
import unnamed.DefaultUploadMedia
import unnamed.ImageCompressor
import androidx.lifecycle.MutableLiveData
import unnamed.PagingState2
import unnamed.ProgressListener2
import unnamed.UploadProgressListener
import unnamed.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.VideoCompressor
import unnamed.fileSize
import unnamed.setIfChanged
import unnamed.RemoteConfigHelper
import unnamed.CacheBitmapSaver

class NotePostViewModel : ViewModel() {
    val logTag = "NotePost"
    var coverUri = MutableLiveData<Uri>()
    var coverSize = MutableLiveData<Pair<Int, Int>>()
    var shortUrlResult = MutableLiveData<Resource<BatchShortUrlResponse>>()
    var selected = false
    var selectedCount = 0

    /**
     * Adds a step to the current progress, e.g. 40 plus 15 passes 55. If uploadProgress holds
     * null, the let yields null and null is passed on. No upper cap is applied here.
     */
    fun increaseProgress(progress: Int) {
        uploadProgress.setIfChanged(uploadProgress.value?.let { it + progress })
    }

    /**
     * Progress only moves forward and never past the limit. With a current value of 60, 50 is
     * ignored, 70 is accepted, and 120 is ignored under the default limit of 100. A null current
     * value counts as 0.
     */
    fun updateProgress(progress: Int, limit: Int = 100) {
        if (progress >= (uploadProgress.value ?: 0) && progress <= limit)
            uploadProgress.setIfChanged(progress)
    }

    /**
     * A LinkedHashSet keeps ids in the order they were added and ignores duplicates.
     */
    var selectedIds: MutableSet<Int> = LinkedHashSet()

    var uploadProgress: MutableLiveData<Int> = MutableLiveData(0)
    var loading: MutableLiveData<Boolean> = MutableLiveData(false)
    var errorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Only the value 1 selects the Google-only branch in fetchCurrentPlace, so this default sends
     * it down the PlaceManager.getCurrentPlace branch.
     */
    var locationMode: Int = Int.MAX_VALUE

    /** The note being edited (null for a new one), the template and the comment that a post comes from. */
    var feedId: String? = null
    var templateId: String? = null
    var commentId: String? = null
    var isEditMode = false

    /** Whether the topic suggestions show, and the topic typed so far. */
    val showTopicSuggest = MutableLiveData(false)
    val topicKeyword = MutableLiveData<String>()
    val placeInfo = MutableLiveData<PlaceInfo?>()

    /**
     * Uploads the file as it is in the NOTE_IMAGE scene and reports progress through the given
     * listener. The result is whatever Resource uploadMedia returns.
     */
    suspend fun uploadPicRemote(absolutePath: String, progressListener: UploadProgressListener): Resource<ImgUploadResult> =
        withContext(IO) {
            val file = File(absolutePath)
            // The extension is whatever follows the last dot of the file name, e.g. "/x/a.png"
            // gives "png". A file name with no dot falls back to "jpeg".
            val fileType =
                if (file.name.contains(".")) file.name.substringAfterLast(".") else "jpeg"
            var media = DefaultUploadMedia(
                appName = "feedapp",
                secretKey = "UPLOAD_TOKEN_PLACEHOLDER",
                uploadFile = file,
                suffix = fileType,
                scene = MediaUploadScene.NOTE_IMAGE,
                listener = progressListener
            )
            ServiceProvider.getService(MediaUploadApi::class.java).uploadMedia(uploadFile = media)
        }

    /**
     * Compresses the image into targetDir before uploading it. No progress listener is passed, so
     * this upload reports no progress.
     */
    suspend fun uploadPicRemoteWithCompress(
        context: Context,
        absolutePath: String,
        targetDir: String
    ): Resource<ImgUploadResult> =
        withContext(IO) {
            val file = File(absolutePath)
            val compressFile = ImageCompressor(context)
                .setCacheDir(targetDir)
                .compressToCache(file)
            // The suffix comes from the original file's name, not from the compressed copy.
            val fileType =
                if (file.name.contains(".")) {
                    file.name.substringAfterLast(".")
                } else "jpeg"

            var media = DefaultUploadMedia(
                appName = "feedapp",
                secretKey = "UPLOAD_TOKEN_PLACEHOLDER",
                uploadFile = compressFile,
                suffix = fileType,
                scene = MediaUploadScene.NOTE_IMAGE,
            )
            ServiceProvider.getService(MediaUploadApi::class.java).uploadMedia(media)
        }

    /**
     * Same as uploadPicRemote but in the NOTE_VIDEO scene, with "mp4" as the suffix when the name
     * has no dot.
     */
    suspend fun uploadVideoRemote(
        absolutePath: String,
        progressListener: UploadProgressListener
    ): Resource<ImgUploadResult> =
        withContext(IO) {
            val fileType =
                File(absolutePath).name.let { if (it.contains(".")) it.substringAfterLast(".") else "mp4" }

            var media = DefaultUploadMedia(
                appName = "feedapp",
                secretKey = "UPLOAD_TOKEN_PLACEHOLDER",
                uploadFile = File(absolutePath),
                suffix = fileType,
                scene = MediaUploadScene.NOTE_VIDEO,
                listener = progressListener
            )
            Log.e(logTag, "start upload file:${media.file.absolutePath}")
            ServiceProvider.getService(MediaUploadApi::class.java).uploadMedia(uploadFile = media)
        }

    /**
     * Compresses the video, checks the compressed size against the remote-config limit, and
     * uploads only if it passes. Otherwise it shows a toast and returns an error Resource without
     * calling the network.
     */
    suspend fun uploadVideoRemoteWithCompress(
        context: Context,
        absolutePath: String,
        targetDir: String, progressListener: UploadProgressListener
    ): Resource<ImgUploadResult> =
        withContext(IO) {
            // Suspends until the compressor reports completion. A null listener means compression
            // progress is not forwarded to the caller.
            val compressoToFile = compressFile(context, absolutePath, targetDir, null)
            Log.e(logTag, "compress file size: ${compressoToFile.fileSize()}")

            val checkVideoSizeLimit: Pair<Boolean, Int> = checkVideoSizeLimit(compressoToFile)
            // first is true when the file is under the configured limit, and also when no positive
            // limit is configured.
            if (checkVideoSizeLimit.first) {
                val fileType =
                    if (File(absolutePath).name.contains(".")) {
                        File(absolutePath).name.substringAfterLast(".")
                    } else "mp4"

                var media = DefaultUploadMedia(
                    appName = "feedapp",
                    secretKey = "UPLOAD_TOKEN_PLACEHOLDER",
                    uploadFile = File(compressoToFile),
                    suffix = fileType,
                    scene = MediaUploadScene.NOTE_VIDEO,
                    listener = progressListener
                )
                Log.e(logTag, "start upload file:${media.file.absolutePath}")
                ServiceProvider.getService(MediaUploadApi::class.java).uploadMedia(media)

            } else {
                // The toast is shown from the main dispatcher. The size and limit are logged for
                // diagnosis.
                withContext(Main) {
                    Log.e(logTag, "compress file size: ${compressoToFile.fileSize()}, remote config maxSizeMb: ${checkVideoSizeLimit.second}")
                    Toaster.show("Video is limit up to ${checkVideoSizeLimit.second}MB")
                }
                // The error Resource is built with code -1002 and empty strings, so callers must
                // check its status rather than its data.
                Resource.FACTORY.error("", "", -1002, null, null, Exception())
            }
        }

    suspend fun postNote(notePostBody: NotePostBody): Resource<String> {
        return withContext(IO) {
            ServiceProvider.getService(NotePostApi::class.java).postNote(notePostBody)
        }
    }

    /**
     * Uses postValue, so it can be called from a background coroutine; observers get the value
     * later on the main thread.
     */
    fun updatePlaceInfo(placeInfo: PlaceInfo?) {
        this.placeInfo.postValue(placeInfo)
    }

    val resultList = PagingState2<ItemCommonSingleColumnInfo>()
    /**
     * Each page requests 20 items for the page number currently held in pagingData.
     */
    val resultRepository = object : PagingRepository<ItemCommonSingleColumnInfo>(viewModelScope, resultList) {
        override suspend fun fetchPage(refresh: Boolean): PageResult<ItemCommonSingleColumnInfo> {
            val result = withContext(IO) {
                val body = pagingData.page
                ServiceProvider.getService(NotePostApi::class.java).getWishList(body, 20)
            }
            when {
                result.isStatusSuccess -> {
                    val data: PageData<ItemCommonSingleColumnInfo>? = result.data
                    // A successful response with no data gives a PageResult whose first flag is
                    // true and whose message is null.
                    if (data == null) {
                        return PageResult(
                            true,
                            null,
                            refresh
                        )
                    } else {
                        // The fifth argument is true when pageTotal equals page, e.g. page 3 of
                        // pageTotal 3. Total count and items come from the response.
                        return PageResult(
                            false, null, refresh,
                            data.total, data.pageTotal == data.page, data.data
                        )
                    }
                }
                else -> {
                    // A failed status passes the server message on with the first flag true.
                    return PageResult(
                        true, result.message, refresh
                    )
                }
            }
        }
    }

    var draftText: String? = null
    var sourceUrl: String? = null
    var sourceName: String? = null

    /**
     * Resolves a place in the background and, when asDefault is true, posts it to placeInfo. With
     * asDefault false the lookup still runs but nothing is posted.
     */
    fun fetchCurrentPlace(activity: FordealBaseActivity, asDefault: Boolean = true) {
        // Logs any throwable that escapes the inner catch, which handles only Exception
        // subclasses.
        val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            Log.e(
                logTag,
                "getCurrentLocation: ${throwable.stackTraceToString()}",
            )
        }
        viewModelScope.launch(errorHandler) {
            try {
                // Mode 1 relies only on the Google place list and takes the first likelihood from
                // its first component.
                if (locationMode == 1) {
                    var googlePlace: PlaceInfo? = null
                    if (PlaceManager.isGoogleFetchEnabled()
                        && HomeLocalHelper.hasLocationPermission(activity)
                        && LocationManagerUtils.isAnyProviderEnabled(
                            LocationManagerUtils.locationManager
                        )
                    ) {
                        // The lookup is limited to 3000 ms. On timeout googlePlace stays null, and
                        // with asDefault true null is posted, clearing any earlier place.
                        withTimeoutOrNull(3000) {
                            val nearbyPlace =
                                PlaceManager.fetchCurrentPlaceList(activity).first?.firstOrNull()
                            googlePlace = nearbyPlace?.toPlaceInfo()
                        }
                        // This post sits inside the permission and provider check, so when that
                        // check fails placeInfo is left untouched.
                        if (asDefault) updatePlaceInfo(googlePlace)
                    }
                } else {
                    val time = System.currentTimeMillis()
                    // Asks PlaceManager first. The timed Google lookup, using the second component
                    // of the list result, runs only when this returns null and the same three
                    // conditions hold.
                    var placeName = PlaceManager.getCurrentPlace(activity, "note")
                    Log.e(
                        logTag,
                        "getCurrentPlace: $placeName, take: ${System.currentTimeMillis() - time}"
                    )
                    if (placeName == null && PlaceManager.isGoogleFetchEnabled()
                        && HomeLocalHelper.hasLocationPermission(activity)
                        && LocationManagerUtils.isAnyProviderEnabled(LocationManagerUtils.locationManager)
                    ) {
                        withTimeoutOrNull(3000) {
                            placeName =
                                PlaceManager.fetchCurrentPlaceList(activity).second
                        }
                    }

                    // Posted even when both lookups gave null.
                    if (asDefault) updatePlaceInfo(placeName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A cancelled coroutine is not reported to the user; other exceptions are shown as
                // a toast.
                if (e !is CancellationException) {
                    Toaster.show(e.toString())
                }
            }
        }
    }

    /**
     * A place without a location maps to latitude and longitude 0.0.
     */
    private fun PlaceLikelihood.toPlaceInfo(): PlaceInfo {
        return PlaceInfo(
            sourceType = SourceType.GOOGLE_API.type,
            placeId = place.id,
            name = place.displayName,
            addressLine = place.formattedAddress,
            googleOriginAddress = GooglePlaceHelper.toOriginAddress(place),
            latitude = place.location?.latitude ?: 0.0,
            longitude = place.location?.longitude ?: 0.0,
        )
    }

    suspend fun generateShortUrl(originalUrl: String): Resource<ShortCodeResponse> {
        return withContext(IO) {
            ServiceProvider.getService(NotePostApi::class.java).generateShortCode(originUrl = originalUrl)
        }
    }

    /**
     * Fire-and-forget: the batch result is delivered through shortUrlResult rather than returned.
     */
    fun generateShortUrlList(originUrlList: List<String>) {
        viewModelScope.launch {
            withContext(IO) {
                ServiceProvider.getService(NotePostApi::class.java)
                    .generateShortCodeList(BatchShortUrlRequest(originUrlList)).awaitResource(shortUrlResult)
            }
        }
    }

    suspend fun getSuggestHashTag(keyword: String): Resource<HashTagListResponse> {
        return withContext(IO) {
            // Strips only one leading '#', e.g. "#summer" becomes "summer" and "##a" becomes "#a".
            val formatStr: String = if (keyword.startsWith("#")) {
                keyword.substring(1)
            } else keyword
            ServiceProvider.getService(NotePostApi::class.java).getTopicSuggest(formatStr)
        }
    }

    /**
     * Extracts a frame from the video on IO, then posts its size to coverSize and the saved
     * image's Uri to coverUri.
     */
    fun loadVideoCover(context: Context, videoPath: String) {
        viewModelScope.launch(IO) {
            val retriever = MediaMetadataRetriever()
            var bitmap: Bitmap? = null
            try {
                retriever.setDataSource(context, Uri.parse(videoPath))
                // A negative time lets MediaMetadataRetriever return any frame it treats as
                // representative.
                bitmap = retriever.getFrameAtTime(-1L)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The retriever is released in finally, so it is freed even when setDataSource or
                // frame extraction throws.
                retriever.release()
            }
            // If extraction failed, nothing is posted and coverUri and coverSize keep their
            // previous values.
            if (bitmap != null) {
                coverSize.postValue(bitmap.width to bitmap.height)
                // Every call saves under the same file name.
                val saveBitmap = CacheBitmapSaver.saveBitmap(context, bitmap, "default_video_cover.jpg")
                coverUri.postValue(saveBitmap)
            }
        }
    }

    /**
     * Compresses a video into targetDir and returns the output path. The output keeps the text
     * after the last '/' of mUri, e.g. "/sdcard/DCIM/a.mp4" becomes targetDir/a.mp4.
     */
    suspend fun compressFile(
        context: Context,
        mUri: String,
        targetDir: String,
        progressListener: ((Float) -> Unit)?
    ): String = suspendCancellableCoroutine { cont ->
        val compressoToFile = File(targetDir, mUri.substring(mUri.lastIndexOf('/') + 1))
        // The progress callback can report 1f more than once; this flag makes sure the
        // continuation is resumed only the first time.
        var isCompressed = false
        VideoCompressor.with(context)
            .load(mUri)
            .setTargetPath(compressoToFile.absolutePath)
            .setMaxSize(1_500_000)
            .setQuality(30)
            .setProgressListener(object : ProgressListener2 {
                override fun onProgress(progress: Float) {
                    progressListener?.invoke(progress)
                    // The coroutine resumes only from this callback, and only when progress equals
                    // exactly 1f.
                    if (progress == 1f && !isCompressed) {
                        isCompressed = true
                        cont.resume(compressoToFile.absolutePath)
                        cont.cancel()
                    }
                }
            })
            .start()
    }

    // Returns false when the size check is switched off by remote config ("0").
    fun isVideoSizeValid(videoPath: String?): Boolean {
        // A null or empty path returns false without reading any config.
        if (!videoPath.isNullOrEmpty()) {
            val checkConfig: CharSequence? = RemoteConfigHelper.getConfigValue("note.video.compress.check.config")
            // The size check runs when the config is missing or empty, or holds anything other
            // than "0" after trimming.
            if (checkConfig.isNullOrEmpty() || checkConfig.trim().toString() != "0") {
                return checkVideoSizeLimit(videoPath).first
            }
        }
        return false
    }

    /**
     * Returns whether the file is within the limit, together with the limit in MB. If the config
     * cannot be parsed into a VideoConfig or its maxSizeMb is not positive, the result is (true,
     * 50).
     */
    fun checkVideoSizeLimit(videoPath: String): Pair<Boolean, Int> {
        var isLimit = true
        val videoUploadConfig: String = RemoteConfig.getConfigValue("note.videoupload.config") ?: ""
        val videoConfig: VideoConfig? =
            GsonHolder.gson.fromJson<VideoConfig>(videoUploadConfig, object : TypeToken<VideoConfig>() {}.type)
        var maxSizeMb = 50
        if (videoConfig != null && videoConfig.maxSizeMb > 0) {
            // E.g. maxSizeMb 30 gives 31,457,280 bytes. A 20 MB file gives (true, 30). A file
            // exactly at the limit fails because the comparison is strict.
            val limit = videoConfig.maxSizeMb * 1024 * 1024
            isLimit = videoPath.fileSize() < limit
            maxSizeMb = videoConfig.maxSizeMb
        }
        return isLimit to maxSizeMb
    }

    /**
     * Downloads url into targetDir with a blocking request on IO. Progress is passed to the
     * listener as bytes written and total length.
     */
    suspend fun downloadVideo(
        url: String,
        targetDir: File,
        targetFileName: String? = null,
        downloadProgressListener: ((Long, Long) -> Unit)? = null,
    ): File {
        return withContext(IO) {
            // Without a target name, the file name is the text after the last '/' of the URL, e.g.
            // ".../v/clip.mp4" gives "clip.mp4".
            val fileName = if (targetFileName.isNullOrEmpty()) url.substring(url.lastIndexOf('/') + 1) else targetFileName
            val tmpFile = File(targetDir, fileName)
            val service = ServiceProvider.getService(NotePostApi::class.java)
            val response = service.commonDownload(url = url).execute()
            if (response.isSuccessful) {
                response.body()?.saveBodyToFile(tmpFile, downloadProgressListener)
            } else {
                // A failed response shows the HTTP message as a toast and writes nothing.
                Toaster.show(response.message())
            }
            // The file is returned even when the request failed, the body was null or the write
            // failed, so it may be missing.
            return@withContext tmpFile
        }
    }

    /**
     * Streams the body into targetFile in 4096-byte chunks and reports the running total after
     * each chunk.
     */
    private fun ResponseBody.saveBodyToFile(
        targetFile: File,
        downloadProgressListener: ((Long, Long) -> Unit)? = null
    ) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val fileReader = ByteArray(4096)
            // OkHttp's contentLength returns -1 when the length is unknown, so the listener's
            // total can be -1.
            val fileSize = contentLength()
            var fileSizeDownloaded: Long = 0

            inputStream = byteStream()
            outputStream = FileOutputStream(targetFile)
            while (true) {
                val read = inputStream.read(fileReader)
                if (read == -1) break
                outputStream.write(fileReader, 0, read)
                fileSizeDownloaded += read.toLong()
                Log.e(logTag, "File download: $fileSizeDownloaded of $fileSize")
                downloadProgressListener?.invoke(fileSizeDownloaded, fileSize)
            }
            outputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            // An IOException while reading or writing deletes the partial file, so callers see a
            // missing file rather than a truncated one.
            targetFile.delete()
        } finally {
            // Both streams are closed in finally, whether the copy succeeded or failed.
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
