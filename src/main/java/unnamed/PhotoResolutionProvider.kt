package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector

/**
 * The photo sizes offered by the resolution buttons, one per ratio (4:3, 16:9, 1:1), and the one chosen for a lens.
 * ImageCapture takes the camera size nearest to it; the controller crops the shot to its ratio.
 */
class PhotoResolutionProvider(activity: AppCompatActivity) {
    private val cameraInfoResolver = CameraInfoResolver(activity.getConfig())

    fun supportedResolutions(cameraSelector: CameraSelector): List<PreviewSize> = resolutions

    fun selectedResolution(cameraSelector: CameraSelector): PreviewSize {
        val index = cameraInfoResolver.getDefaultQualityIndex(true, cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA)
        return resolutions.getOrElse(index) { resolutions[0] }
    }

    companion object {
        private val resolutions = listOf(PreviewSize(4000, 3000), PreviewSize(3840, 2160), PreviewSize(3000, 3000))
    }
}
