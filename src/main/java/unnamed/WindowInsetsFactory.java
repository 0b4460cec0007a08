/*
 * Returns a new, unconfigured WindowInsets.Builder for callers to fill in.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsFactory {
  public static WindowInsets.Builder createBuilder() {
    return new WindowInsets.Builder();
  }
}
