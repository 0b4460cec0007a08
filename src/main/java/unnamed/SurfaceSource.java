/*
 * Exposes a Surface alongside the CountDownLatch returned by getReadyLatch.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.CountDownLatch;

public interface SurfaceSource {
  CountDownLatch getReadyLatch();

  Surface getSurface();
}
