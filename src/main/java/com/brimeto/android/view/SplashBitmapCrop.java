/*
 * Glide bitmap transformation that scales an image to the requested width, keeps its aspect ratio,
 * and draws it onto a white bitmap of the requested size. An image taller than the target is
 * centred vertically. A shorter one is pinned to the top with white below it. All instances count
 * as equal and share one cache key, so Glide can reuse cached results.
 */
package com.brimeto.android.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class SplashBitmapCrop extends BitmapTransformation {

    /**
     * Its bytes form the disk cache key, so changing this string leaves earlier cached results
     * unused.
     */
    private static final String ID = "com.brimeto.android.view.SplashBitmapCrop";
    @SuppressWarnings("CharsetObjectCanBeUsed")
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    /**
     * Filtering and dithering smooth the scaled drawing.
     */
    private static final Paint DEFAULT_PAINT = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    @NonNull
    private static Bitmap.Config getNonNullConfig(@NonNull Bitmap bitmap) {
        // getConfig can return null, and ARGB_8888 is used in that case.
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Same size needs no scaling, so the input is returned unchanged.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }

        // 按宽度缩放，垂直方向居中，只向上偏移
        final float scale;
        final float dx;
        final float dy;
        Matrix m = new Matrix();

        scale = outWidth / (float) toTransform.getWidth();
        // Example: a 1080x1920 image for a 540x800 target scales by 0.5 to 540x960, so dy is -80
        // and the image moves up about 80 pixels, cropping top and bottom. For a 540x1200 target
        // dy is 120 and is clamped to 0 below, so the image stays at the top with 240 pixels of
        // white beneath.
        dy = (outHeight - toTransform.getHeight() * scale) * 0.5f;
        dx = 0;
        m.setScale(scale, scale);

        // Adding 0.5 and casting to int turns the offsets into whole pixels.
        m.postTranslate((int) (dx + 0.5f), (int) (Math.min(0, dy) + 0.5f));


        Bitmap.Config config = getNonNullConfig(toTransform);

        // The output comes from Glide's bitmap pool at exactly the target size.
        Bitmap toReuse = pool.get(outWidth, outHeight, config);

        toReuse.setHasAlpha(toTransform.hasAlpha());

        Bitmap result = toReuse;

        Canvas canvas = new Canvas(result);

        // White fills whatever the scaled image leaves uncovered, such as the area below a short
        // image.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(toTransform, m, DEFAULT_PAINT);

        // Detaches the result from the canvas before it is returned.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // The transformation holds no state, so any two instances give the same output. equals,
        // hashCode and updateDiskCacheKey must agree for Glide's caches to match results.
        return o instanceof SplashBitmapCrop;
    }

    @Override
    public int hashCode() {
        return 1880090122;
    }
}
