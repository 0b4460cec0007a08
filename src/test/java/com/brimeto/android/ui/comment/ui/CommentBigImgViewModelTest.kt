package com.brimeto.android.ui.comment.ui

import android.app.Application
import android.os.Looper
import com.brimeto.android.model.comment.CommentDetailInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CommentBigImgRepository

/** The review photo viewer: it opens on the tapped photo and pages in more reviews near the end, until a page is empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentBigImgViewModelTest {

    private fun comment(id: String, vararg photos: String) = CommentDetailInfo().apply {
        itemCommentId = id
        this.photos = arrayListOf(*photos)
    }

    @Test
    fun opensOnTheTappedPhotoAndLoadsPagesUntilAnEmptyOne() {
        val pages = ArrayDeque(listOf(listOf(comment("c", "c1")), emptyList()))
        var calls = 0
        val repo = object : CommentBigImgRepository {
            override fun loadNext(): Flow<List<CommentDetailInfo>> {
                calls++
                return flowOf(pages.removeFirst())
            }
        }
        // Second photo of the second review: 3 photos before it, so position 4 of 5.
        val vm = CommentBigImgViewModel(listOf(comment("a", "a1", "a2", "a3"), comment("b", "b1", "b2")), 1, 1, false, repo)
        vm.mediaItems.observeForever { }
        vm.currentComment.observeForever { }
        vm.pageLabel.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(4, vm.currentIndex.value)
        assertEquals("b", vm.currentComment.value?.itemCommentId)
        // Within 5 of the end: the next page came in at once.
        assertEquals(1, calls)
        assertEquals(6, vm.mediaItems.value?.size)

        vm.currentIndex.value = 5
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("c", vm.currentComment.value?.itemCommentId)
        assertEquals("6/6", vm.pageLabel.value)
        assertEquals(2, calls)

        // The empty page ended the list: moving back loads nothing more.
        vm.currentIndex.value = 4
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, calls)
    }
}
