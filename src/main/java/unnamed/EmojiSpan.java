/*
 * Represents one emoji from a metadata repository by its index, drawing it from the repository's
 * character array with the repository's typeface and exposing its code points, size and id.
 * Per-emoji values come through obtainMetadata, which refills one thread-local holder on every
 * call, so a value must be read before the next call on the same thread. A volatile int packs two
 * style bits and a placeholder bit, and each setter rewrites one part while keeping the other.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep2
@RequiresApi2(19)
public class EmojiSpan {

    /**
     * Source retention means this annotation is gone after compilation.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flags {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final int STYLE_NONE = 0;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final int STYLE_SINGLE = 1 << 0;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final int STYLE_DOUBLE = 1 << 1;

    public static final ThreadLocal<EmojiSpanMetadata> threadLocalMetadata =
            new ThreadLocal<>();

    @NonNull
    public final androidx.emoji2.text.MetadataRepo metadata;
    public final int index;

    // Lowest two bits hold the style flags, bit 4 marks a placeholder.
    public volatile int flags = 0;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public EmojiSpan(@NonNull androidx.emoji2.text.MetadataRepo metadata,
                     @IntRange2(from = 0L) int index) {
        this.metadata = metadata;
        this.index = index;
    }

    public void draw(@NonNull final Canvas canvas, final float x, final float y,
                     @NonNull final Paint paint) {
        final Typeface currentTypeface = metadata.getTypeface();
        final Typeface paintTypeface = paint.getTypeface();

        paint.setTypeface(currentTypeface);
        // Each emoji takes two chars in the shared array, so index 3 draws chars 6 and 7. The
        // paint's own typeface is saved first and restored after drawing, leaving the caller's
        // paint as it was.
        final int index = this.index * 2;
        canvas.drawText(metadata.getEmojiCharArray(), index, 2, x, y, paint);
        paint.setTypeface(paintTypeface);
    }

    /**
     * Returns the code point of this emoji at the given index.
     */
    public int getCodepointAt(final int index) {
        return obtainMetadata().codepointAt(index);
    }

    /**
     * Returns the number of code points of this emoji.
     */
    public int getCodepointCount() {
        return obtainMetadata().codepointCount();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public short getLeadingShort() {
        return obtainMetadata().leadingShort();
    }

    /**
     * Returns style flags.
     */
    @SuppressLint("KotlinPropertyAccess")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public int getStyleFlags() {
        // Masks off the placeholder bit: flags 6 gives 2, the double style.
        return (flags & 0x3);
    }

    /**
     * Returns the width of the emoji.
     */
    public int getWidth() {
        return obtainMetadata().width();
    }

    /**
     * Returns the id of this emoji as defined in the metadata.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public int getId() {
        return obtainMetadata().id();
    }

    // Reuses one metadata holder per thread, filled with the entry at this index.
    public final EmojiSpanMetadata obtainMetadata() {
        // Created once per thread and then reused, so lookups allocate nothing. The list call
        // below overwrites its contents with the entry at this index every time.
        EmojiSpanMetadata metadata = threadLocalMetadata.get();
        if (metadata == null) {
            metadata = new EmojiSpanMetadata();
            threadLocalMetadata.set(metadata);
        }
        this.metadata.getMetadataList().list(metadata, this.index);
        return metadata;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public short getTrailingShort() {
        return obtainMetadata().trailingShort();
    }

    /**
     * Returns the typeface used to draw this emoji.
     */
    @NonNull
    public Typeface getTypeface() {
        return metadata.getTypeface();
    }

    public int getAdvance() {
        return obtainMetadata().advance();
    }

    public boolean isSupported() {
        return obtainMetadata().isSupported();
    }

    public boolean isPlaceholder() {
        // Only the bit of value 4 is tested, so flags 4 and 6 are both placeholders.
        return ((flags & 4) > 0);
    }

    @RestrictTo(RestrictTo.Scope.TESTS)
    public void resetPlaceholder() {
        // Clears the style bits but keeps the placeholder bit: flags 6 becomes 4, flags 2 becomes
        // 0.
        if (isPlaceholder()) {
            flags = 4;
        } else {
            flags = 0;
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setPlaceholder(boolean isPlaceholder) {
        // Style bits are read first and carried over, so flags 2 becomes 6 with true and stays 2
        // with false.
        final int styleFlags = getStyleFlags();
        if (isPlaceholder) {
            flags = styleFlags | 4;
        } else {
            flags = styleFlags;
        }
    }

    @SuppressLint("KotlinPropertyAccess")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setStyleFlag(final boolean styleFlag) {
        // Keeps the placeholder bit and replaces the style bits with double when true and single
        // when false; flags 4 with true becomes 6, so this method never sets STYLE_NONE.
        final int placeholderFlag = (flags & 4);
        if (styleFlag) {
            flags = placeholderFlag | STYLE_DOUBLE;
        } else {
            flags = placeholderFlag | STYLE_SINGLE;
        }
    }

    @Override
    @NonNull
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        builder.append(Integer.toHexString(getId()));
        builder.append(", codepoints:");
        // Appends each code point in hex followed by a space, after the id, also in hex.
        final int codepointCount = getCodepointCount();
        for (int i = 0; i < codepointCount; i++) {
            builder.append(Integer.toHexString(getCodepointAt(i)));
            builder.append(" ");
        }
        return builder.toString();
    }
}
