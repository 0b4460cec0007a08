/*
 * Saves a draft through TaskFileManager under a review post's id. It then checks that
 * ReviewToPostGuideViewModel.refreshItemFromDraft copies the draft's content, uploaded image URL
 * and width into the matching row of reviewPosts. It also checks that an id with no saved draft
 * returns false.
 */
package com.brimeto.android.reviewpost

import android.app.Application
import com.brimeto.android.postnote.service.MediaItem
import com.brimeto.android.postnote.service.MediaType
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.service.TaskFileManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppContext

/** The review-to-post guide: a review edited in the note editor comes back to its row from the saved draft. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewToPostGuideViewModelTest {

    @Test
    fun editedDraftRefreshesItsRow() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.setApplication(app) // as BaseApplication.onCreate does
        val post = BuyerReviewPost(sourceCommentId = 7L, title = "Nice", description = "old", imageList = listOf("https://img/1.jpg"))
        // The draft reuses the post's id, the key refreshItemFromDraft is called with below. Its
        // sourceCommentId is the string form of the post's 7L.
        TaskFileManager(app).upsertDraft(
            PublishTask(
                id = post.id,
                content = "edited",
                mediaItems = listOf(MediaItem(type = MediaType.IMAGE, originalPath = "/sdcard/2.jpg", uploadedUrl = "https://img/2.jpg", width = 600, height = 800)),
                sourceCommentId = "7"
            )
        )
        val vm = ReviewToPostGuideViewModel(app)
        // The row is added directly to the view model's list, so the refresh has a matching entry
        // to replace.
        vm.reviewPosts.add(post)

        assertTrue(vm.refreshItemFromDraft(post.id))
        assertEquals("edited", vm.reviewPosts[0].description)
        // The row takes uploadedUrl, not originalPath, so the list holds only the https address
        // and the old image is dropped.
        assertEquals(listOf("https://img/2.jpg"), vm.reviewPosts[0].imageList)
        assertEquals(600, vm.reviewPosts[0].image_width)
        assertFalse(vm.refreshItemFromDraft("no-such-draft"))
    }
}
