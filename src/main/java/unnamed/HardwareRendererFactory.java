/*
 * Creates a new android.graphics.HardwareRenderer on each call to create.
 */
package unnamed;

import android.graphics.HardwareRenderer;

public final class HardwareRendererFactory {

  public static HardwareRenderer create() {
    return new HardwareRenderer();
  }
}
