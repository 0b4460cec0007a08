package unnamed;

import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;

/**
 * Gates auto flash on an enabled flag and on the presence of {@link AutoFlashUnderExposedQuirk}.
 */
public class AutoFlashGate {

    // True when the AutoFlashUnderExposedQuirk is present.
    public final boolean mEnabledFlag;

    // True between enable() and disable().
    public boolean mEnabled = false;

    /**
     * Checks the given quirks for {@link AutoFlashUnderExposedQuirk}.
     */
    public AutoFlashGate(CameraInfoSource cameraInfo) {
        // A null result means the camera lacks the quirk. The outcome is fixed for the life of
        // this gate.
        AutoFlashUnderExposedQuirk autoFlashUnderExposedQuirk = cameraInfo.getQuirk(
                AutoFlashUnderExposedQuirk.class);
        mEnabledFlag = (autoFlashUnderExposedQuirk != null);
    }

    // Disable auto flash.
    public void disable() {
        mEnabled = false;
    }

    // Enable auto flash.
    public void enable() {
        mEnabled = true;
    }

    /**
     * Returns true if enabled, the AF state is inactive and the quirk is present.
     */
    public boolean shouldFlash(int afState) {
        // mEnabled starts false, so a new gate never flashes until enable() is called, whatever
        // the quirk or AF state.
        if (!mEnabled || afState != CaptureResult.CONTROL_AF_STATE_INACTIVE || !mEnabledFlag) {
            return false;
        } else {
            return true;
        }
    }
}
