/*
 * Single generic method that returns the value of any CameraCharacteristics key, typed by that
 * key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicReader {
    <T> T getCharacteristic(CameraCharacteristics.Key<T> key);
}
