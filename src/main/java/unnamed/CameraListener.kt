package unnamed

import android.graphics.Bitmap
import android.net.Uri

/**
 * What the camera controller tells its screen: camera state, mode changes, capture progress and results, and the
 * overlays it asks the screen to show. CameraCaptureActivity implements it.
 */
interface CameraListener {
    fun setHasFrontAndBackCamera(hasFrontAndBack: Boolean)
    fun setFlashAvailable(available: Boolean)
    fun onCameraSwitched(frontCamera: Boolean)

    /** The camera became usable (opening or open) or not (pending, closing, closed, failed). */
    fun onCaptureStateChanged(active: Boolean) {
    }

    fun onPreviewStreamReady()
    fun initPhotoModeUI()
    fun initVideoModeUI()
    fun onPreviewTransitionStart(targetSize: PreviewSize?, previewBitmap: Bitmap?, useFlipAnimation: Boolean)
    fun adjustPreviewView(size: PreviewSize)
    fun displaySelectedResolution(resolutionOption: ResolutionOption)
    fun showResolutionOptions(
        selectedResolution: ResolutionOption,
        resolutions: List<ResolutionOption>,
        isPhotoCapture: Boolean,
        isFrontCamera: Boolean,
        onSelect: (Int, Boolean) -> Unit
    )
    fun showFlashOptions(photoCapture: Boolean)
    fun onChangeFlashMode(flashMode: Int)
    fun onTouchPreview()
    fun onFocusCircle(xPos: Float, yPos: Float)
    fun shutterAnimation()
    fun onPhotoCaptureStart()

    /** A null uri: the capture ended without an image. */
    fun onImageCaptured(imageUri: Uri?)
    fun onBitmapCaptured(bitmap: Bitmap)
    fun onImageProcessingComplete(finalImageUri: Uri)
    fun onPhotoCaptureEndWithPreview(imageUri: Uri, previewBitmap: Bitmap)
    fun onPhotoCaptureEndWithWatermarkData(tempImageUri: Uri, previewBitmap: Bitmap, watermarkTime: String, watermarkDate: String)
    fun onMediaSaved(imageUri: Uri? = null, videoUri: Uri? = null)
    fun onVideoRecordingStarted()
    fun onVideoRecordingStopped()
    fun onVideoDurationChanged(durationNanos: Long)
    fun getWatermarkBitmap(): Bitmap?
    fun getWatermarkTime(): String
    fun getWatermarkDate(): String
}
