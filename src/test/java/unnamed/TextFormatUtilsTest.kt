/*
 * Calls TextFormatUtils directly with AddOnPromotionInfo values. The tests cover three cases:
 * filling placeholders from docMap, the fallbacks for a blank tip or description, and the line
 * spacing for a short image list.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The add-on page's promotion title: the tip's ${key} placeholders filled from the doc map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextFormatUtilsTest {

    @Test
    fun titleFillsThePromotionTip() {
        val info = AddOnPromotionInfo(
            promotionTip = "Add \${amount} more for \${gift}",
            docMap = mapOf("amount" to "$3", "gift" to "free shipping")
        )
        assertEquals("Add $3 more for free shipping", TextFormatUtils.buildTitle(info).toString())
    }

    @Test
    fun blankTipFallsBackAndUnknownKeyGivesNothing() {
        val info = AddOnPromotionInfo(promotionTip = " ", suggestTip = "Buy \${count} items", docMap = mapOf("other" to "x"))
        // The blank tip falls back to suggestTip, whose ${count} key is missing from docMap, and
        // the expected result is an empty title rather than a partly filled one.
        assertEquals("", TextFormatUtils.buildTitle(info).toString())
        assertEquals("Free shipping", TextFormatUtils.buildDescription(AddOnPromotionInfo(freeShipTip = "Free shipping")).toString())
    }

    @Test
    fun fewItemImagesGiveASpacingOnTheManyImagesScale() {
        val info = AddOnPromotionInfo(itemImages = listOf("a.png", "b.png"))
        // With a tolerance of 0.001, any value from 0.227 to 0.229 passes.
        assertEquals(0.228f, TextFormatUtils.computeLineSpacing(info), 0.001f)
    }
}
