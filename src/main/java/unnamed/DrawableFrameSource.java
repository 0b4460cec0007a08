package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Turns drawables into bitmaps and redraws only when the drawable for a time differs from the last
 * one drawn.
 */
@Immutable3
public abstract class DrawableFrameSource extends BitmapTextureSource {

    public Drawable lastDrawable;
    public Bitmap cachedBitmap;

    /**
     * Returns a {@link DrawableFrameSource} which always produces the given {@code drawable}.
     * @param drawable the Drawable to use.
     * @param metadata the Metadata to use.
     * @return the DrawableFrameSource.
     */
    public static DrawableFrameSource fromDrawable(Drawable drawable, StaticFrameMetadata metadata) {
        return new DrawableFrameSource() {
            @Override
            public Drawable getDrawable(long presentationTimeUs) {
                return drawable;
            }

            @Override
            public FrameMetadata getMetadata(long presentationTimeUs) {
                return metadata;
            }
        };
    }

    public abstract Drawable getDrawable(long presentationTimeUs);

    @Override
    public Bitmap getBitmap(long presentationTimeUs) {
        // The drawable must not be null, since equals is called on it.
        Drawable drawable = getDrawable(presentationTimeUs);
        // If we haven't rendered this frame...
        if (!drawable.equals(lastDrawable)) {
            // Equality decides reuse, so an equal drawable whose content changed is not redrawn.
            lastDrawable = drawable;
            // If the size of the drawable is different, we need a new bitmap.
            if (cachedBitmap == null
                || cachedBitmap.getWidth() != lastDrawable.getIntrinsicWidth()
                || cachedBitmap.getHeight() != lastDrawable.getIntrinsicHeight()) {
                // Bitmap.createBitmap rejects a width or height of 0 or less. The drawable
                // therefore needs a positive intrinsic size, which a drawable reporting -1 does
                // not have.
                cachedBitmap =
                    Bitmap.createBitmap(
                        lastDrawable.getIntrinsicWidth(),
                        lastDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            }
            // The same bitmap is reused across frames, so a bitmap returned earlier is overwritten
            // by later frames.
            Canvas canvas = new Canvas(cachedBitmap);
            // Clear the last output frame by first setting the Bitmap's pixels
            // to transparent.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            lastDrawable.draw(canvas);
        }
        return Assertions.checkNotNull(cachedBitmap);
    }
}
