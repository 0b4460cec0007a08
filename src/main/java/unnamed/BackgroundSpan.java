/*
 * Draws a span's glyphs through the renderer, first filling its box with the indicator colour
 * whenever SpanIndicatorConfig has the indicator switched on; the switch is read on each draw,
 * while the paint is built once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Draws its glyphs through the renderer, over a filled rectangle while the indicator is enabled.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@RequiresApi(19)
public final class BackgroundSpan extends RendererSpan {

    public static Paint backgroundPaint;

    public BackgroundSpan(GlyphRunRenderer glyphRunRenderer) {
        super(glyphRunRenderer);
    }

    public static Paint getBackgroundPaint() {
        // The colour is read only when the shared paint is first built, so later colour changes in
        // the config are not picked up.
        if (backgroundPaint == null) {
            backgroundPaint = new TextPaint();
            backgroundPaint.setColor(SpanIndicatorConfig.getInstance().getIndicatorColor());
            backgroundPaint.setStyle(Paint.Style.FILL);
        }
        return backgroundPaint;
    }

    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            @IntRange(from = 0) int start,
            @IntRange(from = 0) int end,
            float x,
            int top,
            int y,
            int bottom,
            @NonNull Paint paint) {
        if (SpanIndicatorConfig.getInstance().isIndicatorEnabled()) {
            // Covers x to x plus the span width and top to bottom, and is drawn before the glyphs
            // so they stay visible on top.
            canvas.drawRect(x, top, x + getWidth(), bottom, getBackgroundPaint());
        }

        getRenderer().draw(canvas, x, y, paint);
    }
}
