/*
 * Holds picker state shared across screens as LiveData for count, media, albums, permission state
 * and single media events, alongside mutable settings for type, columns, limits, paging and
 * selection. A loader is built lazily on first access and serves album loading. Saving URIs or
 * LocalMedia works only with the box loader and does nothing otherwise. Set mediaType before the
 * loader is first used, because creation reads it once.
 */
package com.fd.mod.media.mediapicker.lib.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.lifecycle.SavedStateHandle

import com.fd.mod.media.MediaResources
import com.fd.mod.media.mediapicker.lib.config.MediaType
import com.fd.mod.media.mediapicker.lib.config.PermissionState
import com.fd.mod.media.mediapicker.lib.config.SelectionMode
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.loader.impl.MediaPagingBoxLoaderImpl
import com.fd.mod.media.mediapicker.lib.loader.impl.MediaPagingLoaderImpl
import com.brimeto.android.view.Toaster

import kotlinx.coroutines.launch

import unnamed.ApplicationViewModel
import unnamed.LivePhotoMediaLoader
import unnamed.MediaPickerState
import androidx.lifecycle.MutableLiveData
import unnamed.PermissionChecker
import unnamed.PickerConfig
import androidx.lifecycle.viewModelScope

class GlobalViewModel(
    application: Application,
    private val savedState: SavedStateHandle,
) : ApplicationViewModel(application) {

    val countLive = MutableLiveData<Int>()
    val mediaLive = MutableLiveData<List<LocalMedia>>()
    val albumListLive = MutableLiveData<List<MediaPickerState>>()
    var mediaType = MediaType.ALL
    var columnCount = 3
    var maxCount = 9
    var pageStart = 1
    var pageSize = 8
    var selectionMode = SelectionMode.ONLY_SINGLE
    var selectedAlbum = MediaPickerState()
    var selection = PickerConfig()
    var selectedMedia = mutableListOf<LocalMedia>()
    val mediaEvents = MutableLiveData<LocalMedia>()
    val permissionLive = MutableLiveData<PermissionState>()

    /**
     * Returns the same object as mediaEvents, so observers of either name see the same emissions.
     */
    val mediaEventLive: MutableLiveData<LocalMedia>
        get() = mediaEvents

    /**
     * With the defaults this is 1 + 8 = 9.
     */
    val pageEnd: Int
        get() = pageStart + pageSize

    @get:JvmName("lazyLoader") // else its getter clashes with getLoader() on the JVM
    private val loader by lazy {
        createLoader(this, application)
    }

    fun getLoader(): LivePhotoMediaLoader {
        return loader
    }

    companion object {

        // On Android 13+ without media permission, the box loader is used instead.
        private fun createLoader(
            model: GlobalViewModel,
            application: Application
        ): LivePhotoMediaLoader {
            // Below Android 13 the paging loader is always used. From 13 on, it is used only when
            // media permissions are held.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionChecker.hasMediaPermissions(model.getApplication())) {
                MediaPagingLoaderImpl(application, model.mediaType)
            } else {
                MediaPagingBoxLoaderImpl(application, model.mediaType)
            }
        }
    }

    fun loadAlbums() {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                albumListLive.value = getLoader().loadBuckets()
            } catch (e: Exception) {
                e.printStackTrace()
                Toaster.show(MediaResources.string.search_by_image_error)
            }
        }
    }

    suspend fun saveMediaUris(context: Context, uris: List<Uri>?): List<LocalMedia> {
        // With the regular paging loader nothing is saved and an empty list comes back.
        return if (loader is MediaPagingBoxLoaderImpl) {
            (loader as MediaPagingBoxLoaderImpl).saveMediaList(context, uris)
        } else {
            ArrayList()
        }
    }

    fun saveLocalMedia(localMedia: LocalMedia) {
        viewModelScope.launch {
            // Does nothing unless the box loader is active.
            if (loader is MediaPagingBoxLoaderImpl) {
                (loader as MediaPagingBoxLoaderImpl).saveLocalMedia(localMedia)
            }
        }
    }

    fun emitMedia(media: LocalMedia) {
        // setValue must be called on the main thread, and each call replaces the last media for
        // observers.
        mediaEvents.value = media
    }
}
