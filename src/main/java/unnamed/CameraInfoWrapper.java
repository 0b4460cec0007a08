/*
 * Adapts a camera2 CameraCharacteristics object to the CameraInfoSource interface. Values are read
 * straight from the wrapped characteristics, and no physical camera IDs are ever reported.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Collections;
import java.util.Set;

public class CameraInfoWrapper implements CameraCharacteristicsAccess.CameraInfoSource {
  public final CameraCharacteristics characteristics;

  public CameraInfoWrapper(CameraCharacteristics characteristics) {
    this.characteristics = characteristics;
  }

  @Override
  public CameraCharacteristics getCharacteristics() {
    return characteristics;
  }

  /**
   * Returns null when the characteristics hold no value for the key, as CameraCharacteristics.get
   * does.
   */
  @Override
  public <T> T getValue(CameraCharacteristics.Key<T> key) {
    return characteristics.get(key);
  }

  @Override
  public Set<String> getPhysicalCameraIds() {
    return Collections.emptySet();
  }
}
