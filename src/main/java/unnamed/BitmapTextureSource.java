/*
 * Gives a GL texture source from a Bitmap, and the three factories differ only in where the bitmap
 * and color info come from. getTextureId fetches the bitmap for the requested time, uploads it
 * into one lazily allocated texture, and records it as lastBitmap. getSize reads lastBitmap, so
 * getTextureId must run first. release forgets the bitmap and deletes the texture.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.Matrix;

import androidx.media3.common.C;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Texture source backed by a {@link Bitmap}. The bitmap is uploaded to a GL texture again
 * whenever it or its generation id changes.
 */
@Immutable3
public abstract class BitmapTextureSource extends BaseTextureSource {
    /**
     * The same array is returned by every getTransformMatrix call. After the constructor's y-scale
     * of -1 it holds a vertical flip.
     */
    public final float[] transformMatrix = GlUtil.i();

    @Nullable2
    public Bitmap lastBitmap;
    public int textureId;
    public int generationId;

    /**
     * The bitmap is loaded from the URI on first use, blocking until the load future completes.
     * Later calls return the cached instance whatever presentation time is given.
     */
    public static BitmapTextureSource fromUri(Context context, Uri uri, FrameMetadata metadata) {
        return new BitmapTextureSource() {
            public Bitmap cachedBitmap;

            @Override
            public Bitmap getBitmap(long presentationTimeUs) throws VideoFrameProcessingException {
                // The bitmap is loaded once and then reused.
                if (cachedBitmap == null) {
                    try {
                        Future<Bitmap> future = new androidx.media3.datasource.b.b_2(context).g().d(uri);
                        cachedBitmap = future.get();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag before wrapping, so callers further up can
                        // still see the interruption.
                        Thread.currentThread().interrupt();
                        GlErrorHandler.handle(e);
                        throw new VideoFrameProcessingException(e);
                    } catch (ExecutionException e) {
                        GlErrorHandler.handle(e);
                        throw new VideoFrameProcessingException(e);
                    }
                }
                return cachedBitmap;
            }

            @Override
            public FrameColorInfo getColorInfo(long presentationTimeUs) {
                return metadata;
            }
        };
    }

    /**
     * getColorInfo is not overridden here, so the base class result applies.
     */
    public static BitmapTextureSource fromBitmap(Bitmap bitmap) {
        return new BitmapTextureSource() {
            @Override
            public Bitmap getBitmap(long presentationTimeUs) {
                return bitmap;
            }
        };
    }

    public static BitmapTextureSource fromBitmapWithMetadata(Bitmap bitmap, FrameMetadata metadata) {
        return new BitmapTextureSource() {
            @Override
            public Bitmap getBitmap(long presentationTimeUs) {
                return bitmap;
            }

            @Override
            public FrameColorInfo getColorInfo(long presentationTimeUs) {
                return metadata;
            }
        };
    }

    public BitmapTextureSource() {
        // Flip bitmap vertically.
        Matrix.scaleM(transformMatrix, 0, 1, -1, 1);
        // INDEX_UNSET means no texture has been allocated yet.
        textureId = C.INDEX_UNSET;
    }

    @Override
    public int getTextureId(long presentationTimeUs) throws VideoFrameProcessingException {
        Bitmap bitmap = getBitmap(presentationTimeUs);
        int bitmapGenerationId;
        bitmapGenerationId = bitmap.getGenerationId();
        // Compares by reference and by generation id. Example: drawing into the same Bitmap object
        // bumps its generation id, so the next call uploads it again even though the object is
        // unchanged.
        if (bitmap != lastBitmap || bitmapGenerationId != generationId) {
            lastBitmap = bitmap;
            generationId = bitmapGenerationId;
            try {
                // The texture id is allocated once and reused by later uploads.
                if (textureId == C.INDEX_UNSET) {
                    textureId = GlUtil.L();
                }
                GlUtil.b0(textureId, bitmap);
            } catch (GlUtil.GlException e) {
                GlErrorHandler.handle(e);
                // Returns 0 instead of throwing. lastBitmap and generationId are already updated,
                // so a later call with the same unchanged bitmap returns textureId without
                // uploading again.
                return 0;
            }
        }
        return textureId;
    }

    @Override
    public TextureSize getSize(long presentationTimeUs) {
        // checkNotNull fails if getTextureId has not yet recorded a bitmap, or if release has
        // cleared it.
        return new TextureSize(
                Checks.checkNotNull(lastBitmap).getWidth(), Checks.checkNotNull(lastBitmap).getHeight());
    }

    @Override
    public float[] getTransformMatrix(long presentationTimeUs) {
        return transformMatrix;
    }

    /**
     * Returns the bitmap for the given presentation time.
     */
    public abstract Bitmap getBitmap(long presentationTimeUs) throws VideoFrameProcessingException;

    @Override
    public void release() throws VideoFrameProcessingException {
        super.release();
        lastBitmap = null;
        if (textureId != C.INDEX_UNSET) {
            try {
                GlUtil.E(textureId);
            } catch (GlUtil.GlException e) {
                GlErrorHandler.handle(e);
                // If deletion fails, the method returns early and textureId keeps its old value.
                return;
            }
        }
        textureId = C.INDEX_UNSET;
    }
}
