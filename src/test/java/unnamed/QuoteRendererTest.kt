/*
 * Renders text through QuoteRenderer.render with a tint colour and inspects the ClickableSpans on
 * the result.
 */
package unnamed

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A chat message's text: its web links become tap targets drawn in the bubble's tint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuoteRendererTest {

    @Test
    fun linksBecomeTintedTapTargets() {
        // The URL sits mid-sentence, so the span must cover only the link and not the words around
        // it.
        val text = QuoteRenderer.render(RuntimeEnvironment.getApplication(), "See https://example.com/item/7 now", Color.BLUE)
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals("https://example.com/item/7", text.substring(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])))
        val paint = TextPaint()
        // updateDrawState is where the span applies its colour. Running it on a fresh TextPaint
        // reveals the tint passed to render.
        spans[0].updateDrawState(paint)
        assertEquals(Color.BLUE, paint.color)
        // Text without a link yields no clickable span. The range 0 to 12 covers all of no link
        // here.
        assertEquals(0, QuoteRenderer.render(RuntimeEnvironment.getApplication(), "no link here", Color.BLUE)
            .getSpans(0, 12, ClickableSpan::class.java).size)
    }
}
