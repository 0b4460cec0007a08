/*
 * Creates camera2 capture sessions on API 23 and later, posting callbacks through a Handler kept
 * in the executor holder. create wraps the Handler in a HandlerHolder. createCaptureSession then
 * picks one of three session kinds: reprocessable when an input configuration is present,
 * constrained high-speed when the session type is 1, and otherwise the base class's
 * createBasicSession. A CameraAccessException is rethrown as CameraAccessExceptionCompat.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.List;

/** Capture session creation for API level 23+. */
@MinApi(23)
public class CaptureSessionApi23 extends CaptureSessionBase {

  public CaptureSessionApi23(
      CameraDevice cameraDevice, Object executorHolder) {
    super(cameraDevice, executorHolder);
  }

  /**
   * The holder must be a HandlerHolder, because createCaptureSession casts executorHolder back to
   * that type.
   */
  public static CaptureSessionApi23 create(
      CameraDevice cameraDevice, Handler compatHandler) {
    HandlerHolder handlerHolder = new HandlerHolder(compatHandler);
    return new CaptureSessionApi23(cameraDevice, handlerHolder);
  }

  @SuppressWarnings("deprecation")
  @Override
  public void createCaptureSession(CaptureSessionConfig captureSessionConfig)
      throws CameraAccessExceptionCompat {

    // Validation runs before any session objects are built, so a rejected configuration opens no
    // session.
    checkConfiguration(cameraDevice, captureSessionConfig);
    final SessionConfigCompat.Config sessionConfigCompat =
        new SessionConfigCompat.Config(
            captureSessionConfig.getExecutor(), captureSessionConfig.getStateCallback());
    List<Surface> surfaces = toSurfaces(captureSessionConfig.getOutputs());

    // Throws ClassCastException if the constructor was given another holder type, and checkNotNull
    // rejects a null holder.
    Handler handler = Preconditions4.checkNotNull((HandlerHolder) executorHolder).handler;

    InputConfigWrapper inputConfigWrapper = captureSessionConfig.getInputConfig();
    try {
      // An input configuration takes precedence: when present, the session type is never
      // consulted.
      if (inputConfigWrapper != null) {
        InputConfiguration inputConfiguration =
            (InputConfiguration) inputConfigWrapper.getConfiguration();

        Preconditions4.checkNotNull(
            inputConfiguration); // the InputConfigWrapper must have wrapped a non-null object.
        cameraDevice.createReprocessableCaptureSession(
            inputConfiguration, surfaces, sessionConfigCompat, handler);
      } else {
        int sessionType = captureSessionConfig.getSessionType();
        // 1 is the constrained high-speed session type
        if (sessionType == 1) {
          cameraDevice.createConstrainedHighSpeedCaptureSession(
              surfaces, sessionConfigCompat, handler);
        } else {
          createBasicSession(cameraDevice, surfaces, sessionConfigCompat, handler);
        }
      }
    } catch (CameraAccessException e) {
      // Callers only see the compat exception type declared in the signature.
      throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
    }
  }
}
