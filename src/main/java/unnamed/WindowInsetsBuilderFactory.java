/*
 * Returns a WindowInsets.Builder seeded with the values of the given insets.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsBuilderFactory {

  public static WindowInsets.Builder newBuilder(WindowInsets insets) {
    return new WindowInsets.Builder(insets);
  }
}
