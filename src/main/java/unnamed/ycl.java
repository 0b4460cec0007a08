/*
 * Checks whether a camera, through hh2, lists a given capability in
 * REQUEST_AVAILABLE_CAPABILITIES.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class ycl {

    public static boolean a(hh2 characteristics, int capability) {
        int[] availableCapabilities = characteristics.a(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);

        // A null array, such as when the key is absent, yields false, as does an array without the
        // value.
        if (availableCapabilities != null) {
            for (int availableCapability : availableCapabilities) {
                if (availableCapability == capability) {
                    return true;
                }
            }
        }
        return false;
    }
}
