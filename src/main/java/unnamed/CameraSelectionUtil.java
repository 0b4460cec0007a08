/*
 * Works out which camera ids a CameraSelector accepts. getAvailableCameraIds reads every id from
 * the repository's camera manager and passes them to filterCameraIds. When a selector is given,
 * filterCameraIds may first drop one id chosen by getCameraIdForLensFacing, then looks up camera
 * info for the remaining ids and keeps what the selector's filter returns. Camera access and
 * availability exceptions surface as InitializationException.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Camera id selection helpers.
 */
public class CameraSelectionUtil {

    /**
     * Returns the camera id that is left out of the selector's filtering for the given lens
     * facing, or null.
     */
    public static String getCameraIdForLensFacing(CameraManagerCompat cameraManager,
            Integer lensFacing, List<String> availableCameraIds)
            throws CameraAccessExceptionCompat {

        if (lensFacing == null) {
            return null;
        }

        String cameraId = null;

        // Only applies when both ids "0" and "1" exist; otherwise null is returned and no id is
        // dropped.
        if (availableCameraIds.contains("0") && availableCameraIds.contains("1")) {
            // Lens facing values follow CameraCharacteristics, where 0 is front and 1 is back. For
            // example, asking for back (1) when camera "0" reports back drops camera "1".
            if (lensFacing == 1) {
                if (cameraManager.getCameraCharacteristicsCompat("0").get(
                        CameraCharacteristics.LENS_FACING) == 1) {
                    cameraId = "1";
                }
            } else if (lensFacing == 0
                    && cameraManager.getCameraCharacteristicsCompat("1").get(
                    CameraCharacteristics.LENS_FACING) == 0) {
                // Mirror case: asking for front (0) when camera "1" reports front drops camera
                // "0".
                cameraId = "0";
            }
        }

        return cameraId;
    }

    /**
     * Gets the available cameras of the given {@link CameraRepository} that the
     * {@link CameraSelector} accepts.
     */
    public static List<String> getAvailableCameraIds(CameraRepository cameraRepository,
            CameraSelector cameraSelector) throws InitializationException {
        try {
            // filterCameraIds only reads this list and builds a new one for its result.
            List<String> inputCameraIds =
                    Arrays.asList(cameraRepository.getCameraManager().getCameraIdList());
            return filterCameraIds(cameraRepository, cameraSelector, inputCameraIds);
        } catch (CameraAccessExceptionCompat e) {
            throw new InitializationException(CameraUnavailableExceptionHelper.createFrom(e));
        }
    }

    /**
     * Filters out camera ids that cannot be selected by the selector.
     */
    public static List<String> filterCameraIds(CameraRepository cameraRepository,
            CameraSelector cameraSelector, List<String> cameraIds) throws
            InitializationException {

        try {
            List<String> result = new ArrayList<>();

            // With no selector every id is kept, in input order.
            if (cameraSelector == null) {
                for (String id : cameraIds) {
                    result.add(id);
                }
            } else {
                String assumedCameraId = null;
                // If getLensFacing throws IllegalStateException, assumedCameraId stays null and no
                // id is dropped; access exceptions from the lens check still reach the outer
                // handler.
                try {
                    Integer lensFacing = cameraSelector.getLensFacing();
                    assumedCameraId = getCameraIdForLensFacing(cameraRepository.getCameraManager(),
                            lensFacing, cameraIds);
                } catch (IllegalStateException e) {
                    // No lens facing available; no camera is left out.
                }

                List<CameraInfo> cameraInfos = new ArrayList<>();
                for (String id : cameraIds) {
                    // equals against a null assumedCameraId is false, so all ids are kept when
                    // none was chosen.
                    if (!id.equals(assumedCameraId)) {
                        cameraInfos.add(cameraRepository.getCameraInfo(id));
                    }
                }

                // The result keeps the order of the list the selector's filter returns.
                List<CameraInfo> filteredCameraInfos = cameraSelector.filter(cameraInfos);
                for (CameraInfo cameraInfo : filteredCameraInfos) {
                    // Expects each CameraInfo the filter returns to be a CameraInfoInternal, so
                    // that its id can be read.
                    result.add(((CameraInfoInternal) cameraInfo).getCameraId());
                }
            }

            return result;
        } catch (CameraAccessExceptionCompat e) {
            throw new InitializationException(CameraUnavailableExceptionHelper.createFrom(e));
        } catch (CameraUnavailableException e) {
            // A CameraUnavailableException is wrapped directly, whereas access exceptions are
            // first converted by the helper.
            throw new InitializationException(e);
        }
    }
}
