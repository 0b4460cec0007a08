/*
 * Wraps a bitmap together with the BitmapRecycler it returns to. initialize prepares the bitmap
 * for drawing, getSize takes its size from BitmapUtils, and recycle puts the bitmap back into that
 * pool.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class PooledBitmapResource implements ResourceHandle<Bitmap>, PreparableResource {

  public final Bitmap bitmap;
  public final BitmapRecycler bitmapPool;

  @MaybeNull
  public static PooledBitmapResource obtain(@MaybeNull Bitmap bitmap, @NonNull BitmapRecycler bitmapPool) {
    // A null bitmap yields null here instead of reaching the constructor, whose checks reject
    // null.
    if (bitmap == null) {
      return null;
    }
    return new PooledBitmapResource(bitmap, bitmapPool);
  }

  public PooledBitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapRecycler bitmapPool) {
    this.bitmap = NullChecks.checkNotNull(bitmap, "Bitmap must not be null");
    this.bitmapPool = NullChecks.checkNotNull(bitmapPool, "BitmapPool must not be null");
  }

  @NonNull
  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }

  @Override
  public void initialize() {
    bitmap.prepareToDraw();
  }

  @NonNull
  @Override
  public Bitmap get() {
    return bitmap;
  }

  @Override
  public int getSize() {
    return BitmapUtils.getBitmapSize(bitmap);
  }

  @Override
  public void recycle() {
    bitmapPool.put(bitmap);
  }
}
