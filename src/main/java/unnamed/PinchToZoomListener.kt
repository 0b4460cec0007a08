package unnamed

import android.view.ScaleGestureDetector
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo

/** Pinch zoom: scales the bound camera's zoom ratio by the gesture, within the camera's range. */
class PinchToZoomListener(
    private val cameraInfo: CameraInfo,
    private val cameraControl: CameraControl
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val zoom = cameraInfo.zoomState.value ?: return false
        val ratio = (zoom.zoomRatio * detector.scaleFactor).coerceIn(zoom.minZoomRatio, zoom.maxZoomRatio)
        cameraControl.setZoomRatio(ratio)
        return true
    }
}
