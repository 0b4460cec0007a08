/*
 * Builds one CameraController for the held activity, creating a fresh CameraErrorToaster for each
 * session. The output URI and third-party flag go into CameraOutputOptions, while the remaining
 * arguments pass straight to the controller.
 */
package unnamed

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView

class CameraComponentFactory(private val activity: AppCompatActivity) {

    fun createCameraSession(
        previewView: PreviewView,
        listener: CameraListener,
        mediaSoundHelper: PlayerController?,
        outputUri: Uri?,
        isThirdPartyIntent: Boolean,
        initInPhotoMode: Boolean
    ): CameraController {
        // The toaster is built first because the output options need it, and the same instance is
        // then given to the controller.
        val errorHandler = createErrorHandler()
        val outputOptions = createOutputOptions(errorHandler, outputUri, isThirdPartyIntent)
        return CameraController(
            activity,
            previewView,
            mediaSoundHelper,
            outputOptions,
            errorHandler,
            listener,
            isThirdPartyIntent,
            initInPhotoMode
        )
    }

    private fun createErrorHandler(): CameraErrorToaster = CameraErrorToaster(activity)

    private fun createOutputOptions(
        cameraErrorHandler: CameraErrorToaster,
        outputUri: Uri?,
        isThirdPartyIntent: Boolean
    ): CameraOutputOptions =
        CameraOutputOptions(activity, cameraErrorHandler, outputUri, isThirdPartyIntent)
}
