/*
 * Maps camera-state, photo-capture and video-recording error codes to toast messages. Each method
 * keeps no state and shows one message or none for the code it is given. The Context is used only
 * to resolve the strings that need Toast.LENGTH_LONG.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.brimeto.android.view.Toaster
import androidx.camera.core.CameraState
import androidx.camera.core.ImageCapture
import androidx.camera.video.VideoRecordEvent

class CameraErrorToaster(private val context: Context) {

    /**
     * A null state, or a code not listed here, reaches the empty else branch, so no toast appears.
     */
    fun showCameraError(cameraState: CameraState.StateError?) {
        when (cameraState?.code) {
            CameraState.ERROR_CAMERA_FATAL_ERROR -> {
                Toaster.show(AppResources.string.camera_unavailable)
            }

            CameraState.ERROR_STREAM_CONFIG -> {
                Toaster.show(AppResources.string.camera_configure_error)
            }

            CameraState.ERROR_CAMERA_DISABLED -> {
                Toaster.show(AppResources.string.camera_disabled_by_admin_error)
            }

            CameraState.ERROR_DO_NOT_DISTURB_MODE_ENABLED -> {
                Toaster.show(context.getString(AppResources.string.camera_dnd_error), Toast.LENGTH_LONG)
            }

            // The single-camera-in-use and max-cameras-in-use codes share one message.
            CameraState.ERROR_CAMERA_IN_USE,
            CameraState.ERROR_MAX_CAMERAS_IN_USE -> {
                Toaster.show(context.getString(AppResources.string.camera_in_use_error), Toast.LENGTH_LONG)
            }

            else -> {

            }
        }
    }

    /**
     * Only ERROR_FILE_IO gets its own message; every other capture error code shows the generic
     * failure text.
     */
    fun showImageCaptureError(imageCaptureError: Int) {
        when (imageCaptureError) {
            ImageCapture.ERROR_FILE_IO -> {
                Toaster.show(AppResources.string.photo_not_saved)
            }
            else -> {
                Toaster.show(AppResources.string.photo_capture_failed)
            }
        }
    }

    /**
     * ERROR_NONE shows nothing, so callers can pass the error code of every finalize event; codes
     * other than insufficient storage show the generic failure text.
     */
    fun showVideoRecordError(error: Int) {
        when (error) {
            VideoRecordEvent.Finalize.ERROR_NONE -> {
                // All good, nothing worth reporting
            }
            VideoRecordEvent.Finalize.ERROR_INSUFFICIENT_STORAGE -> {
                Toaster.show(AppResources.string.video_capture_insufficient_storage_error)
            }
            else -> {
                Toaster.show(AppResources.string.video_recording_failed)
            }
        }
    }

    /**
     * Takes no code and always shows the internal-storage save message.
     */
    fun showSaveError() {
        Toaster.show(AppResources.string.save_error_internal_storage)
    }

}
