/*
 * A bitmap pool that keeps nothing: put recycles the bitmap at once, get and getDirty always
 * allocate a new bitmap, and the size and trim calls do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class DefaultBitmapPool implements BitmapPool {

    @Override public long getMaxSize() { return 0; }

    @Override public void setSizeMultiplier(float sizeMultiplier) { }

    /**
     * Callers must not touch a bitmap after passing it here, because it is recycled immediately.
     */
    @Override public void put(Bitmap bitmap) { bitmap.recycle(); }

    @NonNull
    @Override public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @NonNull
    @Override public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    @Override public void clearMemory() { }

    @Override public void trimMemory(int level) { }
}
