/*
 * Creates a CursorWindow, passing the requested size only where the platform supports it.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Build;

public final class CursorWindowCompat {

  public static CursorWindow createCursorWindow(String name, long windowSizeBytes) {
    if (Build.VERSION.SDK_INT >= 28) {
      return Api28Impl.createCursorWindow(name, windowSizeBytes);
    } else {
      // Before API 28 windowSizeBytes is ignored and the platform's default window size applies.
      return new CursorWindow(name);
    }
  }

  // Only used from API 28 on, where the size can be passed.
  @RequiresApi(28)
  public static class Api28Impl {
    public static CursorWindow createCursorWindow(String name, long windowSizeBytes) {
      return new CursorWindow(name, windowSizeBytes);
    }
  }
}
