package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resized image's URL: the size part names only the sides that are given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageUrlBuilderTest {

    @Test
    fun aWidthAloneLeavesTheHeightOut() {
        assertEquals(
            "https://static-images.example/i/a.jpg_200.jpg",
            ImageUrlBuilder.of("https://img.example/i/a.jpg").setWidth(200).setExtension("jpg").build(),
        )
    }
}
