/*
 * Calls PlaceholderFormatter.formatTemplate with a template, a JSON colour config and a parameter
 * map. It then inspects both the plain text and the ForegroundColorSpans of the returned
 * spannable.
 */
package unnamed

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.alibaba.fastjson.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart's tip and promotion texts: zebra templates filled with the server's parameters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaceholderFormatterTest {

    @Test
    fun fillsPlaceholdersAndColoursEachValue() {
        // A colour is found under the placeholder name plus _COLOR. Only AMOUNT has one here, so
        // GIFT falls back to the default.
        val config = JSONObject().apply { put("AMOUNT_COLOR", "#00FF00") }
        // MISSING has no parameter, so it is dropped from the text and gets no span.
        val text = PlaceholderFormatter().formatTemplate(
            "Add \${AMOUNT} more for \${GIFT}\${MISSING}!", config, mapOf("AMOUNT" to "5.00", "GIFT" to "a gift")
        )!!

        assertEquals("Add 5.00 more for a gift!", text.toString())
        // Sorting by span start puts AMOUNT at index 0 and GIFT at index 1, whatever order
        // getSpans returns.
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(2, spans.size)
        assertEquals(Color.GREEN, spans[0].foregroundColor)
        // The span covers exactly the inserted value 5.00, not the template words around it.
        assertEquals("5.00", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString())
        // a value without a colour in the config gets the default red
        assertEquals(Color.parseColor("#FF4443"), spans[1].foregroundColor)
    }

    @Test
    fun emptyTemplateGivesNothing() {
        // An empty template yields null, not an empty spannable, so callers must handle null.
        assertNull(PlaceholderFormatter().formatTemplate("", JSONObject(), mapOf("AMOUNT" to "1")))
    }
}
