/*
 * Declares default methods for a surface, a decoder input buffer, bitmap queueing, an output
 * listener, a render callback, flushing, and readiness and capacity queries. An implementer
 * overrides only the ones it supports. A caller reaching any other method gets an exception rather
 * than a silent no-op.
 */
package unnamed;


import androidx.camera.core.ImageInfo;
import android.graphics.Bitmap;
import android.view.Surface;

import androidx.media3.decoder.DecoderInputBuffer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Every default implementation throws {@link UnsupportedOperationException}.
 */
@UnstableApiMarker
public interface SinkCallbacks {

  default Surface getSurface() {
    throw new UnsupportedOperationException();
  }

  default int dequeueOutput(int presentationTimeUs, long presentationTimeUSec) {
    throw new UnsupportedOperationException();
  }

  @Nullable2
  default DecoderInputBuffer getInputBuffer() {
    throw new UnsupportedOperationException();
  }

  default void setOutputListener(FrameTimestampListener listener) {
    throw new UnsupportedOperationException();
  }

  default void setRenderCallback(Runnable renderCallback) {
    throw new UnsupportedOperationException();
  }

  default int queueBitmap(Bitmap image, ImageInfo imageInfo) {
    throw new UnsupportedOperationException();
  }

  default void flush() {
    throw new UnsupportedOperationException();
  }

  default boolean isReady() {
    throw new UnsupportedOperationException();
  }

  default int getBufferedCount() {
    throw new UnsupportedOperationException();
  }

  default boolean hasCapacity(long unqueuedDurationUs) {
    throw new UnsupportedOperationException();
  }

  /**
   * This marker is kept only in source, so it is absent at run time.
   */
  @Target(ElementType.TYPE_USE)
  @Documented
  @Retention(RetentionPolicy.SOURCE)
  @interface TypeUseMarker {}

  /**
   * The state codes start at 1, so a zero int matches none of them.
   */
  int STATE_IDLE = 1;

  int STATE_READY = 2;

  int STATE_ENDED = 3;
}
