package com.brimeto.android.postnote.draft

import android.app.Application
import android.graphics.Bitmap
import com.brimeto.android.postnote.service.TaskFileManager
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppContext

/** Saving a post as a draft (what NotePostActivity's save does) writes it where the drafts list reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraftSaveHelperTest {

    @Test
    fun savedImageDraftIsListedWithTheDrafts() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        AppContext.setApplication(context) // as BaseApplication.onCreate does
        val image = File(context.cacheDir, "1.jpg")
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        DraftSaveHelper.saveImageDraft(context, "draft-1", "My look", listOf(LocalMedia(id = 1, path = image.path, absolutePath = image.path, mimeType = "image/jpeg", width = 40, height = 30)), null, null, null)

        val drafts = TaskFileManager(context).loadDraftTasksSync()
        assertEquals(listOf("draft-1"), drafts.map { it.id })
        assertEquals("My look", drafts[0].content)
    }
}
