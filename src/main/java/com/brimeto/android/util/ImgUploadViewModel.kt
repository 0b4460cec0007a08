/*
 * Queues image files for compression and upload, and publishes the state of each file as LiveData.
 * Callers add files with enqueueFile or enqueuePath, which send an UploadTask into a buffered
 * channel. The init block drains that channel once, running tasks concurrently on the IO
 * dispatcher. Each task emits a loading resource, compresses the image to a JPEG in the cache
 * directory, uploads it and emits the result. The collector keeps the latest resource per file in
 * a map, re-queues failed tasks, and pushes a copy of the map to observers. cancel stops an
 * in-flight call and drops that file's entry.
 */
package com.brimeto.android.util

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitDefaultResource
import com.brimeto.android.di.service.client.api.UploadApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.ApplicationViewModel
import unnamed.DefaultUploadMedia
import unnamed.HttpCall
import unnamed.ImageCompressor3
import unnamed.Resource
import unnamed.UploadTask
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class ImgUploadViewModel(
    appName: String,
    appKey: String,
    scene:MediaUploadScene = MediaUploadScene.NORMAL,
    maxH:Int = 816,
    maxW:Int = 612,
    quality:Int = 80,
    app: Application
) : ApplicationViewModel(app) {
    class UploadViewModelFactory(
        val appName: String,
        val appKey: String,
        val scene: MediaUploadScene = MediaUploadScene.NORMAL,
        val maxH: Int = 816,
        val maxW: Int = 612,
        val quality: Int = 80,
        val app: Application
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because an ImgUploadViewModel is returned whatever modelClass
            // is asked for.
            return ImgUploadViewModel(appName, appKey,scene,maxH,maxW,quality,app) as T
        }
    }

    /**
     * Holds up to 100 waiting tasks; beyond that, each send suspends inside its own launched
     * coroutine, so callers are not blocked.
     */
    private val taskChannel: Channel<UploadTask> = Channel(100)
    /**
     * A flow from consumeAsFlow can be collected only once, so the single collector in init owns
     * the channel.
     */
    private val taskFlow = taskChannel.consumeAsFlow()
    /**
     * Keys are nullable because a resource's data can be null.
     */
    private val results = mutableMapOf<File?, Resource<UploadTask>>()
    private val liveResults = MutableLiveData<Map<File?, Resource<UploadTask>>>()
    /**
     * The map is concurrent because calls are stored from IO-dispatcher coroutines and read by
     * cancel on the caller's thread.
     */
    private val pendingCalls: MutableMap<File, HttpCall<*>> = ConcurrentHashMap()

    init {
        viewModelScope.launch {
            taskFlow
                .flatMapMerge {
                    flow {
                        emit(Resource.loading(it, ""))
                        var compressedFile:File? = null
                        val filePath = it.fileAlias.path
                        try{
                            // The output is named after the source path, so sources that share a
                            // file name still write to separate cached files.
                            compressedFile = ImageCompressor3.compressToFile(
                                File(filePath),
                                maxW,
                                maxH,
                                Bitmap.CompressFormat.JPEG,
                                quality,
                                application.cacheDir.path + File.separator + "images" + File.separator + filePath.hashCode() + "_" + it.fileAlias.name
                            )
                        }
                        catch (e:Exception){
                            // a failed compression is reported as an error resource below
                        }
                        // If compression threw, compressedFile stays null and no upload is made.
                        val resource =
                            compressedFile?.let { file ->
                                val call =
                                    createUploadApi().uploadPic(
                                            DefaultUploadMedia(
                                                appName,
                                                appKey,
                                                file,
                                                scene = scene,
                                            )
                                        )
                                val key = it.fileAlias
                                // Stored before awaiting so cancel can reach the call while it is
                                // still in flight.
                                pendingCalls[key] = call
                                call.awaitDefaultResource()
                            }?: Resource.error("compress error", "", -1002, null, null, null)
                        // A first failure carries uploadCount 1, and its re-queued run then fails
                        // with 2.
                        emit(resource.mapData { statusRes ->
                            it.copy(statusRes = statusRes, uploadCount = it.uploadCount + 1)
                        })
                    }
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    when (it.status) {
                        Status.LOADING, Status.SUCCESS -> {
                            results[it.data?.fileAlias] = it
                            // A copy is published so observers never see the map change under
                            // them.
                            liveResults.value = results.toMap()
                        }
                        Status.ERROR -> {
                            // The loading emission has already stored the key. A missing key means
                            // cancel removed it, so the failure is not retried.
                            if (results.containsKey(it.data?.fileAlias)) {
                                // failed uploads are queued again until two attempts have been made
                                if ((it.data?.uploadCount ?: 0) < 2) {
                                    enqueueTask(it.data)
                                } else {
                                    results[it.data?.fileAlias] = it
                                    liveResults.value = results.toMap()
                                }
                            } else {
                                // Republishes the current map, which no longer contains the
                                // cancelled entry.
                                liveResults.value = results.toMap()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Builds a new UploadApi service for each upload from ServiceProvider's environment type and
     * the domain configuration for UploadApi.
     */
    private fun createUploadApi(): UploadApi {
        val serviceProvider  = ServiceProvider
        return serviceProvider.client.createService(
            serviceProvider.envType,
            serviceProvider.getDomainConfig(UploadApi::class.java),
            UploadApi::class.java
        )
    }
    /**
     * The removal reaches observers only at the next published snapshot.
     */
    fun cancel(key:File){
        pendingCalls[key]?.cancel()
        results.remove(key)
    }
    private fun enqueueTask(task: UploadTask?) {
        viewModelScope.launch {
            if (task != null) {
                // The task keeps its uploadCount, which counts toward the two-attempt limit.
                taskChannel.send(task)
            }
        }
    }
    fun enqueueFile(file: File?) {
        viewModelScope.launch {
            if (file != null) {
                taskChannel.send(UploadTask(file))
            }
        }
    }
    /**
     * A null path becomes a null file, which enqueueFile ignores.
     */
    fun enqueuePath(filePath: String?) {
        enqueueFile(filePath?.let { File(it) })
    }
    fun observeResults(): LiveData<Map<File?, Resource<UploadTask>>> = liveResults
}
