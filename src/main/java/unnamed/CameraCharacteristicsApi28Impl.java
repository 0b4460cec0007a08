package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Collections;
import java.util.Set;

/**
 * The class for {@link CameraCharacteristics} implementing API level 28.
 */
@ApiLevel(28)
public class CameraCharacteristicsApi28Impl extends CameraInfoWrapper {

    public static final String TAG = "CameraCharacteristicsImpl";

    public CameraCharacteristicsApi28Impl(CameraCharacteristics cameraCharacteristics) {
        super(cameraCharacteristics);
    }

    @Override
    public Set<String> getPhysicalCameraIds() {
        try {
            // This call exists from API level 28 onward, which matches the class annotation.
            return this.characteristics.getPhysicalCameraIds();
        } catch (Exception e) {
            // Any failure is logged and answered with an empty set.
            Logger8.d(TAG, "CameraCharacteristics.getPhysicalCameraIds throws an exception.", e);
            // Callers get an empty set on failure, which looks the same as a camera with no
            // physical ids.
            return Collections.emptySet();
        }
    }

}
