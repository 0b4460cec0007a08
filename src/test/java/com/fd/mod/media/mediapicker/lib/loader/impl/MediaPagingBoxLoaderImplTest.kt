package com.fd.mod.media.mediapicker.lib.loader.impl

import android.app.Application
import android.provider.MediaStore
import com.fd.mod.media.mediapicker.lib.config.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ImageVideoColumns

/** The picked media that the box loader saves are read with their XMP (live photo) column after Android 13 too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class MediaPagingBoxLoaderImplTest {

    @Test
    fun pickedMediaAreReadWithTheirXmpOnAndroid15() {
        val loader = MediaPagingBoxLoaderImpl(RuntimeEnvironment.getApplication(), MediaType.ALL)
        assertEquals((ImageVideoColumns.VIDEO_PROJECTION + MediaStore.MediaColumns.XMP).toList(), loader.getProjection().toList())
    }
}
