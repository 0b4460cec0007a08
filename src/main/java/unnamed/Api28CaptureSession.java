/*
 * Opens camera capture sessions by taking the platform SessionConfiguration out of a
 * CameraSessionConfig and passing it to the wrapped CameraDevice.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

/**
 * Creates capture sessions from a {@link SessionConfiguration} on API 28 and later.
 */
@RequiresApiLevel(28)
public class Api28CaptureSession extends CameraSessionBase {

    public Api28CaptureSession(CameraDevice device) {
        // A null device fails here, at construction, rather than when a session is created.
        super(PreconditionUtils.checkNotNull(device), null);
    }

    @Override
    public void createCaptureSession(CameraSessionConfig sessionConfig) throws CameraAccessExceptionCompat {
        // The cast requires the wrapped object to be a SessionConfiguration; any other type throws
        // ClassCastException.
        SessionConfiguration sessionConfiguration = (SessionConfiguration) sessionConfig.getSessionConfiguration();
        PreconditionUtils.checkNotNull(sessionConfiguration);
        try {
            cameraDevice.createCaptureSession(sessionConfiguration);
        } catch (CameraAccessException e) {
            // The checked platform exception is rethrown as the compat type this method declares.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

}
