package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Metadata of a single glyph sequence, with support for drawing it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@RequiresApi2(19)
@Keep2
public class GlyphRunRenderer {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker2 {
    }

    public static final int FLAG_NONE = 0;
    public static final int FLAG_FIRST = 1;
    public static final int FLAG_SECOND = 2;
    /**
     * Starts at FLAG_NONE until setEmojiSupported runs, then holds FLAG_SECOND when supported and
     * FLAG_FIRST when not. It is volatile so a state set on one thread is seen by readers on
     * others.
     */
    public volatile int emojiState = FLAG_NONE;
    public final TextRunSource glyphSource;
    public final int glyphIndex;


    public static final ThreadLocal<GlyphStats> localHolder = new ThreadLocal<>();

    public GlyphRunRenderer(@NonNull TextRunSource glyphSource, @IntRange2(from = 0L) int glyphIndex) {
        this.glyphSource = glyphSource;
        this.glyphIndex = glyphIndex;
    }

    /**
     * Draw the glyph.
     *
     * @param canvas Canvas
     * @param x      x position of the text origin
     * @param y      y position of the text baseline
     * @param paint  Paint used for drawing; its typeface is restored afterwards
     */

    public void drawGlyphs(@NonNull Canvas canvas, float x, float y, @NonNull Paint paint) {
        final Typeface imageTypeface = glyphSource.getTypeface();
        final Typeface previousTypeface = paint.getTypeface();
        paint.setTypeface(imageTypeface);
        // Each glyph takes two chars in the source array, so glyph 3 draws chars 6 and 7. The
        // typeface is swapped in only for this call and then put back, so the caller's paint is
        // left as it was.
        canvas.drawText(glyphSource.getGlyphChars(), glyphIndex * 2, 2, x, y, paint);
        paint.setTypeface(previousTypeface);
    }

    /**
     * 拿到当前属于某个 unicode 序列 的 第N个码点
     *
     * @param codepointIndex the index of codepoint list (e.g. [U+1F3F3, U+FE0F])
     * @return codepoint a 32bit unsigned int
     */
    public int getCodepoint(int codepointIndex) {
        return getLocalMetrics().getCodepointAt(codepointIndex);
    }

    /**
     * Returns the number of code points.
     */

    public int getCodepointCount() {
        return getLocalMetrics().getCodepointCount();
    }

    /**
     * 左边距
     */

    public short getLeftBearing() {
        return getLocalMetrics().getLeftBearing();
    }

    /**
     * Emoji相关的必要信息
     */
    public int getEmojiState() {
        return emojiState;
    }

    /**
     * Returns the advance.
     */

    public short getAdvance() {
        return getLocalMetrics().getAdvance();
    }

    /**
     * Returns the id of the glyph.
     */
    public int getId() {
        return getLocalMetrics().getId();
    }

    // Reuses one metrics object per thread, refilled for this glyph on every call
    public final GlyphStats getLocalMetrics() {
        GlyphStats glyphStats = localHolder.get();
        if (glyphStats == null) {
            glyphStats = new GlyphStats();
            localHolder.set(glyphStats);
        }
        // Every metric getter refills the shared object from the table, so each getter call costs
        // one table read.
        glyphSource.getGlyphTable().readInto(glyphStats, glyphIndex);
        return glyphStats;
    }

    /**
     * Returns the top of the glyph.
     */

    public short getTop() {
        return getLocalMetrics().getTop();
    }


    public Typeface getTypeface() {
        return glyphSource.getTypeface();
    }

    /**
     * Returns the bottom of the glyph.
     */
    public short getBottom() {
        return getLocalMetrics().getBottom();
    }

    /**
     * Returns whether this is a color glyph.
     */
    public boolean isColorGlyph() {
        return getLocalMetrics().isColorGlyph();
    }

    public void setEmojiSupported(boolean emojiSupported) {
        this.emojiState = emojiSupported ? FLAG_SECOND : FLAG_FIRST;
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append(super.toString());
        b.append(", id:");
        b.append(Integer.toHexString(getId()));
        b.append(", codepoints:");
        final int len = getCodepointCount();
        // Each getCodepoint call re-reads the table for this glyph. The count is read once before
        // the loop starts.
        for (int i = 0; i < len; i++) {
            b.append(Integer.toHexString(getCodepoint(i)));
            b.append(" ");
        }
        return b.toString();
    }
}
