/*
 * Maps PublishTask drafts through PublishTaskMapper.toItemInfo to the ItemInfo cards the wall
 * shows. It also checks TimeTextFormatter directly. Ages are measured against
 * System.currentTimeMillis while the test runs, so each updatedAt sits a margin away from a unit
 * boundary.
 */
package unnamed

import android.app.Application
import com.brimeto.android.postnote.service.MediaItem
import com.brimeto.android.postnote.service.MediaType
import com.brimeto.android.postnote.service.PublishTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The drafts wall shows each saved draft as a card: its plain text, how long ago it was saved, its size and kind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublishTaskMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * One hour in milliseconds, the unit the ages below are built from.
     */
    private val hour = 3_600_000L

    @Test
    fun draftBecomesACardWithPlainTitleAndAge() {
        // The content holds a topic tag in the #[label][json]# form. The card title keeps only the
        // label shoes, which gives New shoes for summer.
        val task = PublishTask(
            id = "d1",
            content = "New #[shoes][{\"type\":\"topic\",\"value\":\"7\"}]# for summer",
            mediaItems = listOf(MediaItem(type = MediaType.IMAGE, originalPath = "https://img/a.jpg", width = 600, height = 800)),
            updatedAt = System.currentTimeMillis() - 2 * hour - 60_000L
        )
        val card = PublishTaskMapper.toItemInfo(task, context)
        assertEquals("d1", card.id)
        assertEquals("feed", card.type)
        assertEquals("New shoes for summer", card.title)
        assertEquals("2 hours ago", card.subTitle)
        // For an image, the original path itself becomes the display image, and its width and
        // height become strings.
        assertEquals("https://img/a.jpg", card.display_image)
        assertEquals("600", card.image_width)
        assertEquals("800", card.image_height)
        // This image draft carries no rtTag, while the video draft below carries the video badge.
        assertNull(card.rtTag)
    }

    @Test
    fun videoDraftIsMarkedAndAgesGoByTheLargestUnit() {
        // No id is given and the content is empty, and the mapper still builds a card.
        val task = PublishTask(
            content = "",
            mediaItems = listOf(MediaItem(type = MediaType.VIDEO, originalPath = "https://v/a.mp4", coverUrl = "https://v/c.jpg")),
            updatedAt = System.currentTimeMillis() - 3 * 24 * hour
        )
        val card = PublishTaskMapper.toItemInfo(task, context)
        // A video shows its coverUrl, not the video path.
        assertEquals("https://v/c.jpg", card.display_image)
        // sizes unknown: 3:4
        assertEquals("3", card.image_width)
        assertEquals("4", card.image_height)
        assertEquals("local://ic_wall_video", card.rtTag?.img)
        assertEquals("3 days ago", card.subTitle)
        // An age of zero still reads 1 mins ago, so the shortest text shown is one minute.
        assertEquals("1 mins ago", TimeTextFormatter.formatTime(context, System.currentTimeMillis()))
    }
}
