package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The size that list adapters read from an image's CDN name to lay the image out before it loads. */
class StringUtilsKtTest {
    @Test
    fun readsTheImageSizeFromItsName() {
        val url = "https://img.example/a_640x480-100x50.jpg"
        assertEquals(640 to 480, url.parseFirstSize())
        assertEquals(100 to 50, url.parseLastSize())
        assertEquals(100 to 50, url.parseSuffixSize())
        assertEquals(0 to 0, "https://img.example/a_0x480.jpg".parseLastSize())
        assertEquals(0 to 0, "https://img.example/a.jpg".parseFirstSize())
        assertEquals(0 to 0, (null as String?).parseSuffixSize())
    }
}
