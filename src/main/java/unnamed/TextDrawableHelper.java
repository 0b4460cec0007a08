/*
 * Caches the width and ascent of text drawn with one TextPaint and recomputes them only while
 * textDirty is set. Applying a TextStyle configures the paint and marks the cache dirty. Font-load
 * callbacks also mark it dirty and ask the callback holder to invalidate. The holder is kept
 * through a WeakReference. The cache is not keyed by text, so a caller that changes the text must
 * set the dirty flag before measuring again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.lang.ref.WeakReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TextDrawableHelper {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint textPaint = new TextPaint(1);
    public float textWidth;
    public float textAscent;
    public boolean textDirty = true;
    @Nullable
    public WeakReference<TextDrawableCallback> callbackRef = new WeakReference<>(null);

    @Nullable
    public TextStyle textAppearance;

    public final FontCallback callback =
            new FontCallback() {
                @Override
                public void onFontRetrievalFailed(int i) {
                    textDirty = true;
                    TextDrawableCallback callback = callbackRef.get();
                    if (callback != null) {
                        callback.invalidate();
                    }
                }

                @Override
                public void onFontRetrieved(@NonNull Typeface fontd, boolean b) {
                    // Only a false second argument marks the cache dirty and invalidates; a true
                    // one leaves everything unchanged.
                    if (!b) {
                        textDirty = true;
                        TextDrawableCallback callback = callbackRef.get();
                        if (callback != null) {
                            callback.invalidate();
                        }
                    }
                }
            };

    public TextDrawableHelper(@Nullable TextDrawableCallback callback) {
        setCallback(callback);
    }

    public final float measureAscent(@Nullable String text) {
        // FontMetrics ascent is negative above the baseline, so abs gives a positive height. The
        // result depends only on the paint, not on the text's content, and null text gives 0.
        return text == null ? 0 : (Math.abs(textPaint.getFontMetrics().ascent));
    }

    public final float measureTextWidth(@Nullable CharSequence text) {
        return text == null ? 0 : textPaint.measureText(text, 0, text.length());
    }

    @Nullable
    public TextStyle getTextAppearance() {
        return textAppearance;
    }

    public float getTextAscent(@Nullable String text) {
        // While the cache is clean, the cached value is returned even if this text differs from
        // the text that was measured.
        if (!textDirty) {
            return textAscent;
        }
        updateMeasurements(text);
        return textAscent;
    }

    @NonNull
    public TextPaint getTextPaint() {
        return textPaint;
    }

    public float getTextWidth(String text) {
        if (!textDirty) {
            return textWidth;
        }
        updateMeasurements(text);
        return textWidth;
    }

    public boolean isTextDirty() {
        return textDirty;
    }

    /**
     * Refreshes both cached values from the same text and clears the dirty flag.
     */
    public final void updateMeasurements(String text) {
        textWidth = measureTextWidth(text);
        textAscent = measureAscent(text);
        textDirty = false;
    }

    public void setCallback(@Nullable TextDrawableCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    public void setTextAppearance(@Nullable TextStyle value, Context context) {
        // The same reference is ignored. A null value clears the stored style but leaves the paint
        // as it was, and still invalidates the callback holder.
        if (textAppearance != value) {
            this.textAppearance = value;
            if (value != null) {
                value.updateMeasureState(context, textPaint, callback);
                TextDrawableCallback callback = this.callbackRef.get();
                if (callback != null) {
                    // The holder's drawable state is copied into the paint between the measure and
                    // draw updates, so updateDrawState sees the current state.
                    textPaint.drawableState = callback.getState();
                }
                value.updateDrawState(context, textPaint, this.callback);
                textDirty = true;
            }
            TextDrawableCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.invalidate();
                callback.onStateChange(callback.getState());
            }
        }
    }

    public void setTextDirtyFlag(boolean flag) {
        textDirty = flag;
    }

    public void setDirty(boolean b) {
        this.textDirty = b;
    }

    public void updateDrawState(Context context) {
        // Requires a non-null textAppearance, set earlier through setTextAppearance.
        textAppearance.updateDrawState(context, textPaint, callback);
    }


    /**
     * Implemented by the drawable that owns this helper: it is redrawn on font or style changes
     * and supplies its state for the paint.
     */
    public interface TextDrawableCallback {
        void invalidate();
        @NonNull
        int[] getState();
         boolean onStateChange(int[] state);
    }
}
