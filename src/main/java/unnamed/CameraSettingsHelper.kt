/*
 * Adds the zoom settings-override capture request option to a CameraX camera2 options builder, at
 * the priority the caller passes.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import android.os.Build
import androidx.camera.core.impl.Config

/**
 * 在 API 级别 34 或更高级别的设备上设置相机覆盖设置（缩放）。
 */
object CameraSettingsHelper {
    @JvmStatic
    @OptIn(ExperimentalCamera2Interop::class)
    fun setSettingsOverride(options: CaptureRequestOptions.Builder, priority: Config.OptionPriority) {
        // CONTROL_SETTINGS_OVERRIDE exists only from API 34, so on older devices the builder is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= 34) {
            options.setCaptureRequestOption(
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM,
                priority
            )
        }
    }
}
