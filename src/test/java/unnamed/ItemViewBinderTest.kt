/*
 * Inflates the comment row, binds one comment through CommentBinding, then drives the like flow by
 * hand. The click hands the comment and a completion callback to the caller. The test invokes that
 * callback itself to play the part of a successful request.
 */
package unnamed

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A note comment row (note_comment_list_item through CommentBinding): bound, then liked through the caller's callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemViewBinderTest {

    @Test
    fun bindsACommentAndLikesItOnlyWhenTheCallerConfirms() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val root = LayoutInflater.from(context).inflate(com.fd.mod.itemdetail.R.layout.note_comment_list_item, null)
        val binding = CommentBinding(null, root)
        // likedCount 999 sits exactly at countThreshold 999, so one like pushes it past the
        // threshold. likedCountFormatted 1k is the short form expected after that.
        val item = NoteCommentItem(
            "c1", null, "nice", null, "1h", 2, null, UserInfo(nickname = "Ann", followerCount = null, level = 0), null, null, false, "cur",
            liked = false, likedCount = 999, likedCountFormatted = "1k", countThreshold = 999, creator = false
        )
        var confirm: (() -> Unit)? = null
        var liked: NoteCommentItem? = null

        // The count lambda returns 4. onLikeClick only records its arguments, which leaves the
        // completion callback for the test to call.
        binding.bindCommentItem(context, item, { 4 }, onLikeClick = { comment, done -> liked = comment; confirm = done })

        assertEquals("Ann", binding.nickname.text.toString())
        // At the threshold the raw count 999 is shown, not the formatted 1k.
        assertEquals("999", binding.likeCountText.text.toString())
        assertEquals(View.GONE, binding.translateButton.visibility)
        assertEquals(View.GONE, binding.creatorTag.visibility)
        assertEquals(View.VISIBLE, binding.moreRepliesLayout.visibility)
        // The reply count 2 leads the more-replies text. The rest of the wording comes from
        // resources, so only the prefix is checked.
        assertTrue(binding.moreRepliesText.text.startsWith("2 "))

        binding.likeContainer.performClick()
        assertEquals(item, liked)
        // Until the request succeeds, nothing changes.
        assertFalse(item.liked)
        assertEquals("999", binding.likeCountText.text.toString())

        // Invoking the callback is what applies the like: liked turns true, 999 becomes 1000, and
        // the label switches to the formatted text.
        confirm!!.invoke()
        assertTrue(item.liked)
        assertEquals(1000, item.likedCount)
        // Past the threshold the server's short form is shown.
        assertEquals("1k", binding.likeCountText.text.toString())
    }
}
