/*
 * Builds a view model with one draft whose sku carries two secondary tags, then changes the draft
 * step by step. After each change it calls updateSubmitEnabled again before reading submitEnabled,
 * so each assertion sees the flag for the draft as it stands.
 */
package com.brimeto.ordercomment.writecomment.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CommentTag
import unnamed.CommentTag2
import unnamed.Sku

/** The order review form: submit opens once a sku is rated, and waits until each of its photos is uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WriteOrderCommentViewModelTest {

    @Test
    fun submitWaitsForARatingAndForEveryPhotoUpload() {
        val vm = WriteOrderCommentViewModel("order", "no", "")
        val draft = CommentDraft(Sku(skuId = "s1", commentTag = CommentTag(tagList = listOf(CommentTag2("good"), CommentTag2("bad")))))
        vm.commentItems.add(draft)
        vm.updateSubmitEnabled()
        assertEquals(false, vm.submitEnabled.value)

        // Checking index 1 selects the second tag, bad, which getSelectedTagName returns at the
        // end; a photo with only a local path still keeps submit off.
        draft.setSecondaryChecked(1, true)
        draft.photos = listOf(UploadPhotoItem("/photo.jpg"))
        vm.updateSubmitEnabled()
        assertEquals(false, vm.submitEnabled.value)

        // The same photo with a remote address and the SUCCESS state counts as uploaded, and
        // submit opens.
        draft.photos = listOf(UploadPhotoItem("/photo.jpg", "https://img/photo.jpg", UploadPhotoItem.State.SUCCESS))
        vm.updateSubmitEnabled()
        assertEquals(true, vm.submitEnabled.value)
        assertEquals("bad", draft.getSelectedTagName())
    }
}
