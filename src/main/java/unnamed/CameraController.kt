/*
 * Runs a CameraX session for one activity, binding a preview plus either a still or a video use
 * case, and in live-photo mode an extra video use case, to the activity lifecycle, and reporting
 * each state change to a CameraListener. Control starts in onStart, which waits for the
 * PreviewView to be laid out. bindCamera then fetches the ProcessCameraProvider asynchronously,
 * bindUseCases rebuilds and binds every use case, and updateUiState moves the camera-state
 * observer to the new camera. Mode, lens, resolution and live-photo changes all lead back to
 * bindCamera, usually after a preview snapshot goes to the listener to cover the rebind. Capture
 * callbacks run on the main executor, heavy work moves to launchOnIoThread, results return through
 * runOnUiThread, and the shared flags isPhotoMode, isRecording and isBuffering pick each capture
 * path.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.simplemobiletools.camera.helpers.ImageSaver
import com.simplemobiletools.camera.helpers.ImageUtil
import com.simplemobiletools.camera.helpers.launchOnIoThread
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.util.Size
import android.view.Display
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import androidx.appcompat.app.AppCompatActivity
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileDescriptorOutputOptions
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.UseCase
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.window.layout.WindowMetricsCalculator
import com.simplemobiletools.camera.models.CaptureMode
import kotlin.math.max
import kotlin.math.min

/**
 * 首次布局完成后移除自身；若生命周期已处于 STARTED 则刷新 UI
 */
class LifecycleLayoutListener(
    private val lifecycleOwner: LifecycleOwner,
    private val controller: CameraController
) : View.OnLayoutChangeListener {
    /**
     * The listener removes itself before doing anything else, so later layout passes, including
     * one the UI refresh itself may trigger, never call updateUiState again; when the owner is
     * below STARTED the listener is still removed and nothing is refreshed.
     */
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            controller.updateUiState()
        }
    }
}

/**
 * The init block registers this object as an observer of the activity's lifecycle, so constructing
 * it is enough for onStart to open the camera. initInPhotoMode only seeds isPhotoMode, and
 * isThirdPartyIntent keeps mode switches from being written back to settings.
 */
class CameraController(

    private val activity: AppCompatActivity,

    private val previewView: PreviewView,

    private val mediaSoundHelper: PlayerController?,

    private val mediaOutputHelper: CameraOutputOptions,

    private val cameraErrorHandler: CameraErrorToaster,

    private val listener: CameraListener,

    private val isThirdPartyIntent: Boolean,
    initInPhotoMode: Boolean
) : PreviewActions, LifecycleCallbacks, DefaultLifecycleObserver {

    private val settings = activity.config

    private val contentResolver = activity.contentResolver
    /**
     * Main-thread executor: the provider future, capture callbacks and recording events all run on
     * it, so those callbacks may touch views and the listener directly.
     */
    private val executor = ContextColorCompat.getMainExecutor(activity)

    private val displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    /**
     * Supplies the current window bounds, used for the full-screen viewport ratio and as the
     * orientation fallback in isPortrait.
     */
    private val windowManager = WindowMetricsCalculator.getOrCreate()

    private val videoCapabilities = CameraQualityManager(activity)
    private val photoCapabilities = PhotoResolutionProvider(activity)
    private val cameraModeHelper = CameraInfoResolver(settings)

    /**
     * Last quarter-turn index written by orientationEventListener; it is only updated when the
     * value actually changes.
     */
    private var orientation = 0

    /**
     * Converts sensor degrees into a quarter-turn index and skips -1, which
     * OrientationEventListener reports while the device lies flat or the angle is unknown.
     */
    private val orientationEventListener = object : OrientationEventListener(activity, 3) {
        @SuppressLint("RestrictedApi")
        override fun onOrientationChanged(orientation: Int) {
            if (orientation != -1) {
                // Each band is 90 degrees wide and centred on 90, 180 or 270, and everything else
                // wraps to 0: 100 gives 3, 180 gives 2, 270 gives 1, and both 10 and 330 give 0.
                val rotation = when (orientation) {
                    in 45..134 -> 
                        3
                    in 135..224 -> 
                        2
                    in 225..314 -> 
                        1
                    else -> 
                        0
                }
                if (this@CameraController.orientation != rotation) {
                    this@CameraController.orientation = rotation
                }
            }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The mode in force before the latest switch. The deferred mode runnables compare it with the
     * use cases that already exist to decide between a UI-only refresh and a full rebind.
     */
    private var wasPhotoMode = true
    /**
     * Both runnables are kept as fields so throttleModeSwitch can cancel pending posts by identity
     * with removeCallbacks.
     */
    private val photoModeRunnable = Runnable { onPhotoModeToggle() }
    private val videoModeRunnable = Runnable { onVideoModeReady() }

    /**
     * The lens in use. toggleFrontBackCamera replaces it, and isFrontCamera decides which lens is
     * active by comparing it for equality with LensSelector.DEFAULT_FRONT_CAMERA.
     */
    private var cameraModeSelector = CameraSelector.LENS_FACING_BACK.getModeSession()

    // Flash mode in ImageCapture terms
    private var flashMode = 2
    /**
     * Chooses which use case buildCaptureUseCase creates and which path tryTakePicture follows;
     * only initPhotoMode and initVideoMode change it.
     */
    private var isPhotoMode: Boolean = initInPhotoMode
    /**
     * A second handler, because onStop and initVideoMode clear every message on uiHandler. That
     * cancels delayed still captures and buffer restarts, but leaves the focus-ready and
     * mode-switch posts on mainHandler alone.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    private val livePhotoMerger = LivePhotoMerger(contentResolver)

    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Remembers which LiveData carries the observer, so updateUiState can detach it before
     * observing a new camera and no observer stays on an old camera's state after a rebind.
     */
    private var observedCameraState: LiveData<CameraState>? = null
    private val cameraStateObserver = Observer<CameraState> { onCameraStateChanged(it) }
    private var previewUseCase: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    private var camera: Camera? = null
    /**
     * Recording state for ordinary video mode, started by startRecordingSession; the last event
     * stored here tells toggleRecording whether that recording has already finalized.
     */
    private var videoRecording: Recording? = null
    private var videoRecordEvent: VideoRecordEvent? = null
    private var lastModeSwitchTime = 0L

    private var locationHelper: LocationHelper2? = null

    /**
     * The live-photo clip started by startVideoRecording, kept apart from videoRecording;
     * onVideoFinalized or stopActiveRecording clears it.
     */
    private var currentRecording: Recording? = null

    /**
     * imageUri and videoUri form the pair for one live photo: mergeLivePhoto acts only when both
     * are set, and startVideoRecording clears both at the start of a new shot.
     */
    private var imageUri: Uri? = null
    private var videoUri: Uri? = null
    /**
     * True while a live-photo clip is recording or a buffered capture is in flight; while it is
     * set, tryTakePicture takes a plain photo instead of starting another live-photo path.
     */
    private var isRecording = false
    private var progressDialog: LoadingDialog? = null
    private var livePhotoBuffer: CircularVideoBuffer? = null
    /**
     * Mirrors whether livePhotoBuffer was told to buffer: startLivePhotoBuffering returns early
     * while it is true, and stopLivePhotoBuffering always resets it.
     */
    private var isBuffering = false

    init {
        registerLifecycleObserver()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun showProgressDialog() {
        // Reuses the existing dialog, so repeated calls show a single dialog;
        // dismissProgressDialog drops the reference, so the next call creates a fresh one.
        progressDialog = progressDialog ?: LoadingDialog(activity)
        progressDialog?.show()
    }

    /**
     * OPENING and OPEN count as ready to capture, while PENDING_OPEN, CLOSING and CLOSED do not;
     * any error turns capture off and is shown whatever the type. Only OPEN schedules the
     * stream-ready callback and may start live-photo buffering, and repeated OPEN events are
     * absorbed by the isBuffering check in startLivePhotoBuffering.
     */
    private fun onCameraStateChanged(cameraState: CameraState) {
        val error = cameraState.error
        if (error == null) {
            when (cameraState.type) {
                CameraState.Type.OPENING, CameraState.Type.OPEN -> {
                    // Both helpers return false before the provider is set, so the switch-camera
                    // option is reported only once a provider exists and has both lenses.
                    listener.setHasFrontAndBackCamera(hasFrontCamera() && hasBackCamera())
                    listener.onCaptureStateChanged(true)
                    if (cameraState.type == CameraState.Type.OPEN) {
                        // The listener hears that the preview stream is ready 800 ms after OPEN.
                        // The post goes through mainHandler, so onStop's clearing of uiHandler
                        // does not cancel it.
                        mainHandler.postDelayed({ onDelayedFocusReady() }, 800L)
                        if (isPhotoMode && settings.livePhotoState == 1 && videoCapture != null) {
                            startLivePhotoBuffering()
                        }
                    }
                }
                CameraState.Type.PENDING_OPEN, CameraState.Type.CLOSING, CameraState.Type.CLOSED -> {
                    listener.onCaptureStateChanged(false)
                }
            }
        } else {
            listener.onCaptureStateChanged(false)
            cameraErrorHandler.showCameraError(cameraState.error)
        }
    }

    private fun onDelayedFocusReady() {
        listener.onPreviewStreamReady()
    }

    /**
     * Callback for the live-photo clip; every event other than Finalize is ignored. Any Finalize
     * resets the recording state, but only a successful one records videoUri, reports the still
     * and clip URIs together and dismisses the progress dialog.
     */
    private fun onVideoFinalized(event: VideoRecordEvent) {
        if (event is VideoRecordEvent.Finalize) {
            currentRecording = null
            isRecording = false

            if (!event.hasError()) {
                val outputUri = event.outputResults.outputUri
                videoUri = outputUri

                Log.d("LivePhoto", "Video saved: $outputUri")

                listener.onMediaSaved(imageUri, videoUri)
                dismissProgressDialog()
            }
        }
    }

    /**
     * Every event is stored first so toggleRecording can tell when Finalize has arrived. Status
     * events pass the recorded nanoseconds to the listener. On Finalize the stop sound plays and
     * the stop is reported before the error check, so the UI leaves its recording state even when
     * the recording failed.
     */
    private fun onVideoRecordEvent(event: VideoRecordEvent) {
        videoRecordEvent = event
        if (event is VideoRecordEvent.Start) {
            listener.onVideoRecordingStarted()
        } else if (event is VideoRecordEvent.Status) {
            listener.onVideoDurationChanged(event.recordingStats.recordedDurationNanos)
        } else if (event is VideoRecordEvent.Finalize) {
            playStopRecordingSound()
            listener.onVideoRecordingStopped()

            if (event.hasError()) {
                cameraErrorHandler.showVideoRecordError(event.error)
                return
            }
            listener.onMediaSaved(videoUri = event.outputResults.outputUri)
        }
    }

    /**
     * Location updates start only when the callback reports success and a fresh permission check
     * also passes; any other outcome turns savePhotoVideoLocation off, so onResume stops asking.
     */
    private fun onLocationPermissionResult(isGranted: Boolean, grantedPermissions: List<*>, deniedPermissions: List<*>) {
        if (isGranted && activity.hasLocationPermission()) {
            locationHelper?.requestUpdates()
        } else {
            settings.savePhotoVideoLocation = false
        }
    }

    /**
     * Runs after throttling. If the previous mode was already photo and an ImageCapture exists,
     * the bound use cases still fit and only the photo UI is reset; otherwise the camera is
     * rebound.
     */
    private fun onPhotoModeToggle() {
        if (wasPhotoMode && imageCapture != null) {
            listener.initPhotoModeUI()
        } else {
            bindCamera()
        }
    }

    /**
     * Scheduled 500 ms after a buffered capture, so it re-checks the setting, the mode and
     * videoCapture, any of which may have changed meanwhile. It reuses the existing buffer and
     * never creates one.
     */
    private fun restartLivePhotoBuffer() {
        if (settings.livePhotoState == 1 && isPhotoMode && videoCapture != null) {
            livePhotoBuffer?.startBuffering(videoCapture!!)
            isBuffering = true
            Log.d("LivePhoto", "Restarted LivePhoto buffering")
        }
    }

    private fun hasBackCamera(): Boolean {
        val provider = cameraProvider ?: return false
        return provider.hasCamera(LensSelector.DEFAULT_BACK_CAMERA)
    }

    fun hasFrontCamera(): Boolean {
        val provider = cameraProvider ?: return false
        return provider.hasCamera(LensSelector.DEFAULT_FRONT_CAMERA)
    }

    companion object {
        /**
         * Relative sizes of the two metering points; onSingleTapConfirmed passes the same values
         * as literals. MODE_SWITCH_DEBOUNCE_MS is both the quiet window and the delay used by
         * throttleModeSwitch.
         */
        const val FOCUS_METERING_SIZE_SMALL = 0.16666667f
        const val FOCUS_METERING_SIZE_LARGE = 0.25f
        const val MODE_SWITCH_DEBOUNCE_MS = 500L
    }

    /**
     * Rebuilds the whole session. It picks the photo resolution or the default video quality, sets
     * the scale type, reports an orientation-corrected size to the listener, builds the use cases,
     * unbinds everything and binds one group under a shared viewport. Without a provider it
     * reports an error and binds nothing.
     */
    private fun bindUseCases() {
        val cameraProvider = cameraProvider
        if (cameraProvider == null) {
            ErrorReporter.report("Camera initialization failed.")
            return
        }

        val resolution = if (isPhotoMode) {
            val photoResolution = photoCapabilities.selectedResolution(cameraModeSelector)
            listener.displaySelectedResolution(photoResolution.toResolutionOption())
            photoResolution
        } else {
            val quality = videoCapabilities.getDefaultQuality(cameraModeSelector)
            PreviewSize(quality.width, quality.height)
        }

        val isFullScreen = resolution.isFullScreen
        // Full-screen resolutions fill the view and are cropped; all other resolutions are
        // letterboxed inside it.
        previewView.scaleType = if (isFullScreen) PreviewView.ScaleType.FILL_CENTER else PreviewView.ScaleType.FIT_CENTER
        // Needs the view to be attached, which is why onStart waits for layout. The same rotation
        // goes to the preview, the capture use case and the viewport so all of them share one
        // orientation.
        val rotation = previewView.display.rotation
        val targetSize = getPreviewSize(resolution)
        // Example: in portrait, a 4000x3000 resolution has height greater than width false while
        // isPortrait is true, so the listener receives 3000x4000.
        val correctedResolution = if (isPortrait() != (resolution.height > resolution.width)) {
            PreviewSize(resolution.height, resolution.width, resolution.isFullScreen)
        } else {
            resolution
        }
        listener.adjustPreviewView(correctedResolution)

        val preview = buildPreview(targetSize, rotation)
        // Besides returning the use case, this sets imageCapture or videoCapture, so it must run
        // before the live-photo check below reads videoCapture.
        val captureUseCase = buildCaptureUseCase(targetSize, rotation)
        cameraProvider.unbindAll()

        val useCases = mutableListOf<UseCase>(preview, captureUseCase)
        // In live-photo photo mode a second VideoCapture, sized from the photo resolution, becomes
        // videoCapture, so buffering and clip recording target it.
        if (isPhotoMode && settings.livePhotoState == 1) {
            val livePhotoCapture = buildLivePhotoVideoCapture(resolution, rotation)
            videoCapture = livePhotoCapture
            useCases.add(livePhotoCapture)
        }
        // Only true in photo mode. In video mode the VideoCapture is already captureUseCase, so it
        // is not added a second time.
        val includeVideo = isPhotoMode && settings.livePhotoState == 1 && videoCapture != null

        // Full screen previews are cropped to the window, others to the chosen resolution
        val viewportRatio = if (isFullScreen) {
            // Example: a 1080x2400 window gives a 1080:2400 viewport, matching the FILL_CENTER
            // crop set above.
            val bounds = windowManager.computeCurrentWindowMetrics(activity).bounds
            Rational(bounds.width(), bounds.height())
        } else {
            // targetSize is already orientation-corrected, so a portrait 4000x3000 choice yields a
            // 3000:4000 viewport.
            Rational(targetSize.width, targetSize.height)
        }
        val viewport = ViewPort.Builder(viewportRatio, rotation).build()
        val groupBuilder = UseCaseGroup.Builder().addUseCase(preview).addUseCase(captureUseCase)
        if (includeVideo) {
            groupBuilder.addUseCase(videoCapture!!)
        }
        val useCaseGroup = groupBuilder.setViewPort(viewport).build()

        // Binding to the activity lets CameraX open and close the camera with its lifecycle. The
        // returned Camera is used by updateUiState, the gesture detectors and setFlashlightState.
        camera = cameraProvider.bindToLifecycle(activity, cameraModeSelector, useCaseGroup)
        previewUseCase = preview
        // Rebuilt on every bind because the pinch listener holds the cameraInfo and cameraControl
        // of one specific Camera.
        setupGestureDetectors()
        // Reapplies the saved flash state, so the torch and the new ImageCapture's flash mode
        // match settings after each rebind.
        setFlashlightState(settings.flashlightState)
    }

    /**
     * Runs on the main executor once the future has completed, so get() returns without waiting.
     * An exception from get, config loading, binding or the UI refresh shows a toast chosen by the
     * switching flag, even if cameraProvider was already assigned.
     */
    private fun onCameraProviderReady(future: ListenableFuture<ProcessCameraProvider>, switching: Boolean) {
        try {
            val provider = future.get() as ProcessCameraProvider
            cameraProvider = provider
            videoCapabilities.loadCameraConfigs(provider)

            bindUseCases()
            updateUiState()
        } catch (e: Exception) {
            Toast.makeText(activity, if (switching) R.string.camera_switch_error else R.string.camera_open_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The index is stored even when shouldSwitch is false. Otherwise any video recording and
     * live-photo buffering are stopped before the rebind. An index past the list end gives null,
     * which skips the transition but still rebinds.
     */
    private fun onResolutionSelected(index: Int, shouldSwitch: Boolean) {
        cameraModeHelper.setResolutionIndex(isPhotoMode, isFrontCamera(), index)
        if (!shouldSwitch) return
        videoRecording?.stop()
        stopLivePhotoBuffering()
        val resolution = if (isPhotoMode) {
            photoCapabilities.supportedResolutions(cameraModeSelector).getOrNull(index)
        } else {
            videoCapabilities.getQualities(cameraModeSelector).getOrNull(index)?.let {
                PreviewSize(it.width, it.height)
            }
        }
        applyResolutionAndRefresh(resolution)
    }

    /**
     * Mirror of onPhotoModeToggle: a UI-only refresh when the previous mode was already video and
     * a VideoCapture exists, otherwise a rebind.
     */
    private fun onVideoModeReady() {
        if (!wasPhotoMode && videoCapture != null) {
            listener.initVideoModeUI()
        } else {
            bindCamera()
        }
    }

    /**
     * Runs off the main thread. The temporary still is deleted only when the merge succeeded.
     * UI callbacks go back to the main thread.
     */
    private fun mergeLivePhotoFiles(imageUri: Uri, videoUri: Uri) {
        val result = livePhotoMerger.mergeLivePhoto(imageUri, videoUri)
        // A failed delete is only logged; the merged result is still reported as success.
        if (result != null) try {
            contentResolver.delete(imageUri, null, null)
        } catch (e: Exception) {
            Log.w("LivePhoto", "Failed to delete temp image", e)
        }
        if (result != null) {
            activity.runOnUiThread { onMergeSuccess(result) }
            Log.d("LivePhoto", "LivePhoto merged successfully: $result")
        } else {
            Log.e("LivePhoto", "Failed to merge LivePhoto")
            activity.runOnUiThread { onMergeFailure(imageUri) }
        }
        // Both fields are cleared on either outcome, so the next mergeLivePhoto needs a freshly
        // captured pair.
        this.imageUri = null
        this.videoUri = null
    }

    private fun onMergeSuccess(mergedUri: Uri) {
        dismissProgressDialog()
        listener.onMediaSaved(mergedUri)
    }

    /**
     * On failure the still's URI is reported in place of the merged file, so the saved photo still
     * reaches the listener.
     */
    private fun onMergeFailure(fallbackUri: Uri?) {
        dismissProgressDialog()
        listener.onMediaSaved(fallbackUri)
    }

    /**
     * Both detectors are called before the results are combined, so the scale detector sees every
     * event even when the gesture detector has already handled it.
     */
    private fun dispatchTouch(gestureDetector: GestureDetector, scaleGestureDetector: ScaleGestureDetector?, view: View, event: MotionEvent): Boolean {
        val gestureHandled = gestureDetector.onTouchEvent(event)
        val scaleHandled = scaleGestureDetector?.onTouchEvent(event) ?: false
        return gestureHandled || scaleHandled
    }

    /**
     * Returns the input unchanged for any multiple of 360, including 0 and -360, when decoding
     * fails, and on any exception. Otherwise it decodes a mutable bitmap, rotates it and
     * re-encodes it at photoQuality; 90 rotates, while 720 returns the original bytes.
     */
    fun rotateImageBytes(imageBytes: ByteArray, rotationDegrees: Int): ByteArray {
        if (rotationDegrees == 0 || rotationDegrees % 360 == 0) return imageBytes
      
        return try {
            val helper = WatermarkHelper
            val bitmap = helper.decodeBitmap(imageBytes, mutable = true) ?: return imageBytes
            val rotatedBitmap = helper.rotateBitmap(bitmap, rotationDegrees, activity)

            // An identity check: the helper may return the same bitmap, and recycling it then
            // would break the encode on the next line.
            if (rotatedBitmap !== bitmap) bitmap.recycle()
            val rotatedBytes = helper.compressToJpeg(rotatedBitmap, settings.photoQuality, imageBytes.size)
            rotatedBitmap.recycle()
            rotatedBytes
        } catch (e: Exception) {
            Log.e("LivePhoto", "Failed to rotate image", e)
            imageBytes
        }
    }

    /**
     * With permission already granted, updates start at once; otherwise the fine-location
     * request's result is handled in onLocationPermissionResult. Both branches do nothing to
     * location while locationHelper is null.
     */
    fun requestLocationPermission() {

        if (activity.hasLocationPermission()) {
            locationHelper?.requestUpdates()
        } else {
            PermissionRequester2.init(activity).permissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ).request { isGranted, grantedPermissions, deniedPermissions ->
                onLocationPermissionResult(isGranted, grantedPermissions, deniedPermissions)
            }
        }
    }

    /**
     * Posted on uiHandler, so onStop or initVideoMode cancels a restart that is still pending.
     */
    fun scheduleLivePhotoRestart() {
        if (settings.livePhotoState == 1 && isPhotoMode) {
            uiHandler.postDelayed({ restartLivePhotoBuffer() }, 500)
        }
    }

    /**
     * Flash is reported as unavailable while no camera is bound. Besides setting the mode UI, it
     * re-attaches the state observer to the current camera.
     */
    fun updateUiState() {
        listener.setFlashAvailable(camera?.cameraInfo?.hasFlashUnit() ?: false)
        listener.onCameraSwitched(isFrontCamera())

        if (isPhotoMode) {
            listener.initPhotoModeUI()
        } else {
            listener.initVideoModeUI()
        }

        camera?.let { cam ->
            val cameraInfo = cam.cameraInfo
            cameraInfo.let { info ->
                val cameraState = info.cameraState
                observedCameraState?.removeObserver(cameraStateObserver)
                observedCameraState = cameraState
                // Observing with the activity as owner delivers states only while it is at least
                // STARTED and removes the observer automatically on destroy.
                cameraState.observe(activity, cameraStateObserver)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupGestureDetectors() {
        val currentCamera = camera
        val scaleDetector = if (currentCamera != null) {
            ScaleGestureDetector(activity, PinchToZoomListener(currentCamera.cameraInfo, currentCamera.cameraControl))
        } else null

        val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                val currentCamera = camera
                currentCamera?.let {
                    val cameraInfo = it.cameraInfo
                    val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
                    val viewWidth = previewView.width.toFloat()
                    val viewHeight = previewView.height.toFloat()

                    // The factory maps view coordinates to sensor coordinates using the default
                    // display and the preview's size. Two points share the tap position, a smaller
                    // one and a larger one with different flags, and disableAutoCancel keeps the
                    // result until the next action.
                    val factory = DisplayOrientedMeteringPointFactory(display, cameraInfo, viewWidth, viewHeight)
                    val smallPoint = factory.createPoint(event.x, event.y, 0.16666667f)
                    val largePoint = factory.createPoint(event.x, event.y, 0.25f)
                    val action = FocusMeteringAction.Builder(smallPoint, 1)
                        .addPoint(largePoint, 2)
                        .disableAutoCancel().build()
                    camera?.let { eachCamera ->
                        val cameraControl = eachCamera.cameraControl
                        cameraControl.startFocusAndMetering(action)
                    }

                    // The focus ring uses raw screen coordinates, while metering above uses
                    // view-relative x and y.
                    listener.onFocusCircle(event.rawX, event.rawY)
                    return true
                }
                return false
            }

            // Tells the listener about every touch-down, then defers to the default behaviour.
            override fun onDown(event: MotionEvent): Boolean {
                listener.onTouchPreview()
                return super.onDown(event)
            }
        })

        previewView.setOnTouchListener { view, event ->
            dispatchTouch(gestureDetector, scaleDetector, view, event)
        }
    }

    /**
     * Each call adds a new listener to the provider future. The callback runs on the main executor
     * and performs a full rebind there.
     */
    fun bindCamera(switching: Boolean = false) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity.applicationContext)
        cameraProviderFuture.addListener({
            onCameraProviderReady(cameraProviderFuture, switching)
        }, executor)
    }

    /**
     * The snapshot is null when PreviewView has no frame yet or the read throws. It goes out with
     * no target size and the switching flag, and the rebind then uses the camera-switch error
     * message.
     */
    fun captureSnapshotAndRebind() {
        val snapshot = try {
            previewView.bitmap
        } catch (e: Exception) {
            Log.e("CameraXPreview", "Failed to capture preview bitmap", e)
            null
        }
        listener.onPreviewTransitionStart(null, snapshot, true)
        bindCamera(switching = true)
    }

    /**
     * A transition is shown only when a size is given, and it is orientation-corrected the same
     * way bindUseCases does so the overlay matches the new preview. The rebind happens in every
     * case.
     */
    fun applyResolutionAndRefresh(targetSize: PreviewSize?) {
        if (targetSize != null) {
            val bitmap = try {
                previewView.bitmap
            } catch (e: Exception) {
                Log.e("CameraXPreview", "Failed to capture preview bitmap", e)
                null
            }

            val needSwap = isPortrait() != (targetSize.height > targetSize.width)
            val correctedResolution = if (needSwap) {
                PreviewSize(targetSize.height, targetSize.width, targetSize.isFullScreen)
            } else {
                targetSize
            }

            listener.onPreviewTransitionStart(correctedResolution, bitmap, false)
        }
        bindCamera()
    }

    /**
     * Does nothing without a VideoCapture or while already buffering. The buffer is created on
     * first use and reused afterwards.
     */
    fun startLivePhotoBuffering() {
        val videoCapture = videoCapture ?: return

        if (isBuffering) {
            Log.d("LivePhoto", "Already buffering")
            return
        }

        if (livePhotoBuffer == null) {
            livePhotoBuffer = CircularVideoBuffer(activity, executor)
        }

        livePhotoBuffer?.startBuffering(videoCapture)
        isBuffering = true

        Log.d("LivePhoto", "Started LivePhoto buffering")
    }

    /**
     * One live photo clip at a time. Both URIs are cleared so an earlier clip or still is never
     * paired with the new shot.
     */
    @SuppressLint("MissingPermission")
    fun startVideoRecording() {
        // Returns before touching any state when no VideoCapture exists or a clip is already
        // recording. isRecording is set before the output is prepared.
        val videoCapture = videoCapture ?: return
        if (isRecording) return

        isRecording = true
        videoUri = null
        imageUri = null

        val outputOptions = mediaOutputHelper.createFileResultWithMp4()
        // The match covers all three MediaOutput types, each building the matching CameraX option
        // type. Location is attached only when the setting is on, and lastLocation may still be
        // null.
        val pendingRecording = when (outputOptions) {
            is MediaOutput.FileMediaOutput -> {
                val builder = FileOutputOptions.Builder(outputOptions.file)
                if (settings.savePhotoVideoLocation) {
                    val loc = locationHelper?.lastLocation
                    builder.setLocation(loc)
                }
                videoCapture.output.prepareRecording(activity, builder.build())
            }
            is MediaOutput.FileDescriptorMediaOutput -> {
                val builder = FileDescriptorOutputOptions.Builder(outputOptions.fileDescriptor)
                if (settings.savePhotoVideoLocation) {
                    val loc = locationHelper?.lastLocation
                    builder.setLocation(loc)
                }
                videoCapture.output.prepareRecording(activity, builder.build())
            }
            is MediaOutput.MediaStoreOutput -> {
                val builder = MediaStoreOutputOptions.Builder(contentResolver, outputOptions.contentUri)
                builder.setContentValues(outputOptions.contentValues)
                if (settings.savePhotoVideoLocation) {
                    val loc = locationHelper?.lastLocation
                    builder.setLocation(loc)
                }
                videoCapture.output.prepareRecording(activity, builder.build())
            }
        }

        // Audio is added only when RECORD_AUDIO is granted. Every event goes to onVideoFinalized,
        // which acts only on Finalize.
        currentRecording = (if (hasAudioPermission()) pendingRecording.withAudioEnabled() else pendingRecording)
            .start(executor) { onVideoFinalized(it) }
    }

    /**
     * Covers a live-photo toggle: the snapshot is handed over with no target size because the
     * resolution stays the same.
     */
    fun captureLivePhotoToggleFrame() {
        val snapshot = try {
            previewView.bitmap
        } catch (e: Exception) {
            Log.e("CameraXPreview", "Failed to capture preview bitmap for LivePhoto toggle", e)
            null
        }
        listener.onPreviewTransitionStart(null, snapshot, false)
    }

    /**
     * Computes the resolution the next mode will bind, using the same choices as bindUseCases, so
     * the transition overlay already has the new shape; the portrait 4000x3000 photo case becomes
     * 3000x4000.
     */
    fun captureModeSwitchFrame(toVideoMode: Boolean) {
        val snapshot = try {
            previewView.bitmap
        } catch (e: Exception) {
            Log.e("CameraXPreview", "Failed to capture preview bitmap for mode switch", e)
            null
        }
        val targetRes = if (toVideoMode) {
            val quality = videoCapabilities.getDefaultQuality(cameraModeSelector)
            PreviewSize(quality.width, quality.height)
        } else {
            photoCapabilities.selectedResolution(cameraModeSelector)
        }
        val needSwap = isPortrait() != (targetRes.height > targetRes.width)
        val correctedRes = if (needSwap) PreviewSize(targetRes.height, targetRes.width, targetRes.isFullScreen) else targetRes
        listener.onPreviewTransitionStart(correctedRes, snapshot, false)
    }

    @SuppressLint("MissingPermission", "NewApi")
    fun startRecordingSession() {
        val videoCapture = videoCapture ?: run {
            Toast.makeText(activity, R.string.camera_open_error, Toast.LENGTH_SHORT).show()
            return
        }
        val outputOptions = mediaOutputHelper.createFileResult()
        val pendingRecording = when (outputOptions) {
            is MediaOutput.FileMediaOutput -> {
                val builder = FileOutputOptions.Builder(outputOptions.file)
                if (settings.savePhotoVideoLocation) {
                    val loc = locationHelper?.lastLocation
                    builder.setLocation(loc)
                }
                videoCapture.output.prepareRecording(activity, builder.build())
            }
            is MediaOutput.FileDescriptorMediaOutput -> {
                val builder = FileDescriptorOutputOptions.Builder(outputOptions.fileDescriptor)
                if (settings.savePhotoVideoLocation) {
                    val loc = locationHelper?.lastLocation
                    builder.setLocation(loc)
                }
                videoCapture.output.prepareRecording(activity, builder.build())
            }
            is MediaOutput.MediaStoreOutput -> {
                val builder = MediaStoreOutputOptions.Builder(contentResolver, outputOptions.contentUri)
                builder.setContentValues(outputOptions.contentValues)
                if (settings.savePhotoVideoLocation) {
                    val loc = locationHelper?.lastLocation
                    builder.setLocation(loc)
                }
                videoCapture.output.prepareRecording(activity, builder.build())
            }
        }

        videoRecording = (if (hasAudioPermission()) pendingRecording.withAudioEnabled() else pendingRecording)
            .start(executor) { onVideoRecordEvent(it) }
    }

    /**
     * Works when no buffer exists yet and always clears isBuffering.
     */
    fun stopLivePhotoBuffering() {
        livePhotoBuffer?.stopBuffering()
        isBuffering = false

        Log.d("LivePhoto", "Stopped LivePhoto buffering")
    }

    /**
     * Stopping is asynchronous: onVideoFinalized later receives Finalize, but the handle and flag
     * are cleared now so a new capture can start at once.
     */
    fun stopActiveRecording() {
        currentRecording?.stop()
        currentRecording = null
        isRecording = false
    }

    /**
     * Uses the running buffer when there is one; otherwise it records a fresh clip around the
     * still.
     */
    fun captureLivePhotoOrImage() {
        if (isBuffering && livePhotoBuffer != null) {
            takeLivePhotoWithBuffer()
        } else {
            startLivePhotoCaptureFlow()
        }
    }

    /**
     * The clip starts first and the still is taken 1500 ms later on uiHandler; the clip stops once
     * the still is saved, so it spans time before and after the shot. The delayed still is still
     * taken if startVideoRecording returned early.
     */
    fun startLivePhotoCaptureFlow() {
        startVideoRecording()

        uiHandler.postDelayed({ captureImageCallback() }, 1500)
    }

    /**
     * Returns quietly if imageCapture has gone, for example after a mode switch. The capture is
     * mirrored for the front camera when flipPhotos is on, and saving runs on an IO thread.
     */
    private fun captureImageCallback() {
        val imageCapture = imageCapture ?: return
        val metadata = ImageCapture.Metadata()
        metadata.isReversedHorizontal = isFrontCamera() && settings.flipPhotos

        if (settings.savePhotoVideoLocation) {
            val loc = locationHelper?.lastLocation
            metadata.setLocation(loc)
        }
        val options = mediaOutputHelper.createStreamResult()

        imageCapture.takePicture(
            executor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    listener.onPhotoCaptureStart()
                    playCaptureSound()
                    launchOnIoThread {
                        ImageSaver.saveImage(
                            contentResolver, image, options, metadata,
                            settings.photoQuality, settings.savePhotoMetadata,
                            { uri ->
                                imageUri = uri
                                image.close()
                                // imageUri is assigned before the stop is requested, so it is
                                // already set when the Finalize event reports both URIs.
                                activity.runOnUiThread { stopActiveRecording() }
                            },
                            { exception ->
                                image.close()
                                activity.runOnUiThread {
                                    stopActiveRecording()
                                    onImageCaptureFailed(exception)
                                }
                            }
                        )
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    stopActiveRecording()
                    onImageCaptureFailed(exception)
                }
            }
        )
    }

    /**
     * isRecording is set for the whole capture, so another press during it takes a plain photo.
     * The preview frame is copied before takePicture so the thumbnail shows the moment of the
     * press. Buffering stops on success and restarts 500 ms after the save.
     */
    fun takeLivePhotoWithBuffer() {
        val imageCapture = imageCapture ?: return
        val buffer = livePhotoBuffer ?: return

        isRecording = true

        val startTime = System.currentTimeMillis()

        Log.d("LivePhotoPerf", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
        Log.d("LivePhotoPerf", "[0ms] 拍照开始 - takeLivePhotoWithBuffer")

        val previewBitmap = previewView.bitmap

        val previewBitmapCopy = previewBitmap?.let {
            // Bitmap.config can be null, so ARGB_8888 is the fallback; the copy is mutable and
            // separate from the view's bitmap.
            it.copy(it.config ?: Bitmap.Config.ARGB_8888, true)
        }
        val bitmapCaptureTime = System.currentTimeMillis()

        val metadata = ImageCapture.Metadata()
        metadata.isReversedHorizontal = isFrontCamera() && settings.flipPhotos

        if (settings.savePhotoVideoLocation) {
            val loc = locationHelper?.lastLocation
            metadata.setLocation(loc)
        }
        val options = mediaOutputHelper.createStreamResult()

        imageCapture.takePicture(
            executor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    listener.onPhotoCaptureStart()
                    playCaptureSound()
                    // The buffer is stopped as soon as the capture succeeds, before the save on
                    // the IO thread.
                    buffer.stopBuffering()
                    isBuffering = false

                    launchOnIoThread {
                        ImageSaver.saveImage(
                            contentResolver, image, options, metadata,
                            settings.photoQuality, settings.savePhotoMetadata,
                            { uri ->
                                imageUri = uri
                                image.close()
                                activity.runOnUiThread {
                                    if (previewBitmapCopy != null) {
                                        listener.onBitmapCaptured(previewBitmapCopy)
                                    }
                                    isRecording = false
                                    scheduleLivePhotoRestart()
                                }
                            },
                            { exception ->
                                previewBitmapCopy?.recycle()
                                image.close()
                                activity.runOnUiThread {
                                    isRecording = false
                                    onImageCaptureFailed(exception)
                                }
                            }
                        )
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    isRecording = false
                    onImageCaptureFailed(exception)
                }
            }
        )
    }

    /**
     * A mutable copy of the current preview, which may be null, serves as the quick thumbnail.
     * NoOutput only delivers a bitmap; every other output saves the image.
     */
    fun takePhoto() {
        val imageCapture = imageCapture ?: return
        val metadata = ImageCapture.Metadata()
        metadata.isReversedHorizontal = isFrontCamera() && settings.flipPhotos

        if (settings.savePhotoVideoLocation) {
            val loc = locationHelper?.lastLocation
            metadata.setLocation(loc)
        }

        val extras = mediaOutputHelper.createStreamResult()
        val previewBitmap = previewView.bitmap?.copy(Bitmap.Config.ARGB_8888, true)

        imageCapture.takePicture(
            executor,
            object : ImageCapture.OnImageCapturedCallback() {
                // With no preview copy, a bitmap is decoded from the JPEG bytes using the
                // capture's rotation and size, then cropped to the selected photo resolution's
                // aspect ratio. The finally block closes the image on every path, and the listener
                // gets onImageCaptured(null) followed by either the bitmap or an error.
                private fun deliverBitmap(image: ImageProxy, previewBitmap: Bitmap?) {
                    try {
                        val rotation = image.imageInfo.rotationDegrees
                        val imageBytes = ImageUtil.toJpegBytes(image)
                        var bitmap = previewBitmap
                        if (previewBitmap == null) {
                            bitmap = HardwareBitmapProcessor.decodePreview(imageBytes, rotation, 1440, image.width, image.height)
                            val resolution = photoCapabilities.selectedResolution(cameraModeSelector)
                            val decoded = bitmap
                            if (decoded != null) {
                                val cropped = cropToAspectRatio(decoded, resolution.width, resolution.height)
                                // cropToAspectRatio returns its input when the ratios already
                                // match or cropping fails; only a new bitmap replaces the decoded
                                // one, which is then recycled.
                                if (cropped != bitmap) {
                                    decoded.recycle()
                                    bitmap = cropped
                                }
                            }
                        }
                        activity.runOnUiThread {
                            listener.onImageCaptured(null)
                            val result = bitmap
                            if (result != null) {
                                listener.onBitmapCaptured(result)
                            } else {
                                cameraErrorHandler.showImageCaptureError(2)
                            }
                        }
                    } finally {
                        image.close()
                    }
                }

                // Derives the thumbnail the same way as deliverBitmap, then saves. On success the
                // listener gets the preview, or just the URI when none exists, followed by
                // onMediaSaved. An exception before saving closes the image and is reported as a
                // capture failure.
                private fun saveImage(previewBitmap: Bitmap?, image: ImageProxy, options: MediaOutput.StreamOutputTarget, metadata: ImageCapture.Metadata) {
                    try {
                        var bitmap = previewBitmap
                        if (previewBitmap == null) {
                            val rotation = image.imageInfo.rotationDegrees
                            val imageBytes = ImageUtil.toJpegBytes(image)
                            bitmap = HardwareBitmapProcessor.decodePreview(imageBytes, rotation, 1440, image.width, image.height)
                            val resolution = photoCapabilities.selectedResolution(cameraModeSelector)
                            val decoded = bitmap
                            if (decoded != null) {
                                val cropped = cropToAspectRatio(decoded, resolution.width, resolution.height)
                                if (cropped != bitmap) {
                                    decoded.recycle()
                                    bitmap = cropped
                                }
                            }
                        }
                        ImageSaver.saveImage(
                            contentResolver, image, options, metadata,
                            settings.photoQuality, settings.savePhotoMetadata,
                            { uri ->
                                activity.runOnUiThread {
                                    val thumbnail = bitmap
                                    if (thumbnail != null) {
                                        listener.onPhotoCaptureEndWithPreview(uri, thumbnail)
                                    } else {
                                        listener.onImageCaptured(uri)
                                    }
                                    listener.onMediaSaved(uri)
                                }
                                image.close()
                            },
                            { exception ->
                                bitmap?.recycle()
                                image.close()
                                activity.runOnUiThread { onImageCaptureFailed(exception) }
                            }
                        )
                    } catch (e: Exception) {
                        image.close()
                        activity.runOnUiThread { onImageCaptureFailed(ImageCaptureException(2, "Failed to process image", e)) }
                    }
                }

                // The start callback and the sound run on the main executor before any decoding or
                // disk work.
                override fun onCaptureSuccess(image: ImageProxy) {
                    listener.onPhotoCaptureStart()
                    playCaptureSound()
                    when (extras) {
                        is MediaOutput.NoOutput -> {
                            launchOnIoThread {
                                deliverBitmap(image, previewBitmap)
                            }
                        }
                        else -> {
                            launchOnIoThread {
                                saveImage(previewBitmap, image, extras, metadata)
                            }
                        }
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    onImageCaptureFailed(exception)
                }
            }
        )
    }

    /**
     * Silent when sound is disabled or no sound helper was supplied.
     */
    fun playCaptureSound() {
        if (settings.isSoundEnabled) {
            mediaSoundHelper?.playTapSound()
        }
    }

    /**
     * In photo mode flashMode steps 1 to 0, 2 to 1, and anything else to 2; in video mode 2 goes
     * to 1 and anything else to 2. The result is converted with convertMode and applied through
     * setFlashlightState, which sets flashMode again.
     */
    fun cycleFlashMode() {
        val nextMode = if (isPhotoMode) {
            when (flashMode) {
                1 -> 
                    0
                2 -> 
                    1
                else -> 
                    2
            }
        } else {
            when (flashMode) {
                2 -> 
                    1
                else -> 
                    2
            }
        }
        setFlashlightState(nextMode.convertMode())
    }

    /**
     * Fewer than two options does nothing. The index wraps, so with two options 0 becomes 1 and 1
     * becomes 0, and a stored index past the end also restarts at 0. The rebind then follows the
     * same steps as onResolutionSelected.
     */
    fun selectNextResolution(resolutions: List<ResolutionOption>) {
        if (resolutions.size < 2) return
        val currentIndex = cameraModeHelper.getDefaultQualityIndex(isPhotoMode, isFrontCamera())
        val nextIndex = if (currentIndex >= resolutions.lastIndex) 0 else currentIndex + 1
      
        cameraModeHelper.setResolutionIndex(isPhotoMode, isFrontCamera(), nextIndex)
        videoRecording?.stop()
        stopLivePhotoBuffering()

        val resolution = if (isPhotoMode) {
            photoCapabilities.supportedResolutions(cameraModeSelector).getOrNull(nextIndex)
        } else {
            videoCapabilities.getQualities(cameraModeSelector).getOrNull(nextIndex)?.let {
                PreviewSize(it.width, it.height)
            }
        }

        applyResolutionAndRefresh(resolution)
    }

    /**
     * Stops when a recording exists and its last event is not Finalize; otherwise starts a new
     * one. The handle is cleared on stop, so the next call always starts.
     */
    override fun toggleRecording() {
        val activeRecording = videoRecording
        if (activeRecording != null && videoRecordEvent !is VideoRecordEvent.Finalize) {
            activeRecording.stop()
            videoRecording = null
        } else {
            startRecordingSession()
        }
    }

    /**
     * Stops live-photo buffering and any live-photo clip, and cancels every uiHandler post, such
     * as a delayed still or buffer restart. The snapshot is taken only when actually leaving photo
     * mode, the mode is persisted unless this is a third-party intent, and the rebind is
     * throttled.
     */
    override fun initVideoMode() {
        stopLivePhotoBuffering()
        if (isRecording) {
            stopActiveRecording()
        }

        uiHandler.removeCallbacksAndMessages(null)

        if (isPhotoMode) {
            captureModeSwitchFrame(toVideoMode = true)
        }

        wasPhotoMode = isPhotoMode
        isPhotoMode = false
        if (!isThirdPartyIntent) {
            settings.initPhotoMode = false
        }
        throttleModeSwitch(videoModeRunnable)
    }

    /**
     * More than two options opens a picker whose choice comes back to onResolutionSelected; with
     * two or fewer the next option is applied directly.
     */
    override fun changeResolution() {
        val currentLabel = if (isPhotoMode) {
            photoCapabilities.selectedResolution(cameraModeSelector).toResolutionOption()
        } else {
            videoCapabilities.getDefaultQuality(cameraModeSelector).toResolutionOption()
        }

        val labels = if (isPhotoMode) {
            photoCapabilities.supportedResolutions(cameraModeSelector).map { it.toResolutionOption() }
        } else {
            videoCapabilities.getQualities(cameraModeSelector).map { it.toResolutionOption() }
        }

        if (labels.size > 2) {
            listener.showResolutionOptions(currentLabel, labels, isPhotoMode, isFrontCamera()) { index, shouldApply -> onResolutionSelected(index = index, shouldSwitch = shouldApply) }
        } else {
            selectNextResolution(labels)
        }
    }

    fun registerLifecycleObserver() {
        activity.lifecycle.addObserver(this)
    }

    /**
     * imageCapture is null in video mode, so a toast appears there. The live-photo path runs only
     * when the setting is on, a VideoCapture is bound and no live-photo capture is in flight.
     */
    override fun tryTakePicture() {
        if (imageCapture == null) {
            Toast.makeText(activity, R.string.camera_open_error, Toast.LENGTH_SHORT).show()
            return
        }

        if (settings.livePhotoState == 1 && videoCapture != null && !isRecording) {
            captureLivePhotoOrImage()
        } else {
            takePhoto()
        }
    }

    /**
     * The current flashMode, capture mode and JPEG quality are baked in at build time; later flash
     * changes go through setFlashlightState.
     */
    fun buildImageCapture(resolution: Size, rotation: Int) = ImageCapture.Builder()
        .setCaptureMode(getImageCaptureMode())
        .setFlashMode(flashMode)
        .setJpegQuality(settings.photoQuality)
        .setTargetRotation(rotation)
        .setTargetResolution(resolution)
        .build()

    override fun isInPhotoMode(): Boolean {
        return isPhotoMode
    }

    /**
     * The thresholds use OR, so either dimension can raise the tier: 4000x3000 gives UHD,
     * 1600x1200 gives FHD because 1200 reaches 1080, and 1280x960 gives HD. If the device lacks
     * that quality, CameraX applies the fallback strategy anchored at SD.
     */
    fun buildLivePhotoVideoCapture(photoResolution: PreviewSize, rotation: Int): VideoCapture<Recorder> {
        val quality = when {
            photoResolution.width >= 3840 || photoResolution.height >= 2160 -> 
                Quality.UHD
            photoResolution.width >= 1920 || photoResolution.height >= 1080 -> 
                Quality.FHD
            photoResolution.width >= 1280 || photoResolution.height >= 720 -> 
                Quality.HD
            else -> 
                Quality.SD
        }
        val fallbackStrategy = QualitySelector.from(quality, FallbackStrategy.higherQualityOrLowerThan(Quality.SD))
        val recorder = Recorder.Builder()
            .setQualitySelector(fallbackStrategy)
            .build()
        val videoCapture = VideoCapture.Builder<Recorder>(recorder)
            .setTargetRotation(rotation)
            .build()
        return videoCapture
    }

    /**
     * Mirrors initVideoMode, but it stops no recording and clears no uiHandler posts; the snapshot
     * is taken only when leaving video mode.
     */
    override fun initPhotoMode() {
        if (!isPhotoMode) {
            captureModeSwitchFrame(toVideoMode = false)
        }
        wasPhotoMode = isPhotoMode
        isPhotoMode = true
        if (!isThirdPartyIntent) {
            settings.initPhotoMode = true
        }
        throttleModeSwitch(photoModeRunnable)
    }

    /**
     * The surface provider is attached at once, so frames reach previewView as soon as the use
     * case is bound.
     */
    fun buildPreview(resolution: Size, rotation: Int) = Preview.Builder()
        .setTargetRotation(rotation)
        .setTargetResolution(resolution)
        .build()
        .also { it.setSurfaceProvider(previewView.surfaceProvider) }

    /**
     * The new value is always persisted. A rebind happens only when the value changes in photo
     * mode, and turning the feature off stops buffering first; bindUseCases then adds or drops the
     * live-photo VideoCapture. In video mode the value takes effect at the next photo bind.
     */
    override fun setLivePhotoMode(state: Int) {
        val currentMode = settings.livePhotoState
        settings.livePhotoState = state

        if (currentMode != state && isPhotoMode) {
            captureLivePhotoToggleFrame()
            if (state == 1) {
                bindCamera()
            } else {
                stopLivePhotoBuffering()
                bindCamera()
            }
        }
    }

    /**
     * Uses the default video quality for the current lens and the same SD-anchored fallback as the
     * live-photo capture.
     */
    fun buildVideoCapture(): VideoCapture<Recorder> {
        val strategy = QualitySelector.from(
            videoCapabilities.getDefaultQuality(cameraModeSelector).toMediaQuality(),
            FallbackStrategy.higherQualityOrLowerThan(Quality.SD)
        )
        val recorder = Recorder.Builder()
            .setQualitySelector(strategy)
            .build()
        val videoCapture = VideoCapture.withOutput(recorder)
        return videoCapture
    }

    /**
     * Photo mode opens the flash options; video mode cycles the mode directly.
     */
    override fun handleFlashlightClick() {
        if (isPhotoMode) {
            listener.showFlashOptions(true)
        } else {
            cycleFlashMode()
        }
    }

    /**
     * The position is in preview pixels. It is null without a bitmap or before the preview has a
     * size. With density 2.0 the left edge is 36 px and the top is previewHeight minus the
     * watermark height minus 20 px.
     */
    fun getWatermarkPosition(watermarkBitmap: Bitmap?): WatermarkHelper.WatermarkPosition? {
        if (watermarkBitmap == null) return null

        val previewWidth = previewView.width.toFloat()
        val previewHeight = previewView.height.toFloat()

        if (previewWidth <= 0 || previewHeight <= 0) {
            return null
        }

        val density = activity.resources.displayMetrics.density
        val overlayOffsetDp = 10f * density
        val overlayTop = previewHeight - watermarkBitmap.height - overlayOffsetDp

        val overlayLeftDp = 18f * density

        return WatermarkHelper.WatermarkPosition(
            overlayLeftDp,
            overlayTop,
            watermarkBitmap.width,
            watermarkBitmap.height
        )
    }

    /**
     * In photo mode the torch is on only for state 3. In video mode it is on for 1 or 3, and 3 is
     * stored as 1. flashMode is then derived with invertMode, pushed to any existing ImageCapture,
     * persisted and reported.
     */
    override fun setFlashlightState(state: Int) {
        val isPhotoMode = isPhotoMode
        val cam = camera
        var newState = state

        if (isPhotoMode) {
            cam?.let {
                it.cameraControl.enableTorch(state == 3)
            }
        } else {
            cam?.let {
                it.cameraControl.enableTorch(state == 1 || state == 3)
            }
            if (state == 3) {
                newState = 1
            }
        }

        flashMode = newState.invertMode()
        imageCapture?.flashMode = flashMode
        settings.flashlightState = newState
        listener.onChangeFlashMode(newState)
    }

    /**
     * Compares long side over short side, so orientation does not matter, with a 0.01 tolerance.
     * Otherwise it centre-crops, keeping the source orientation: a 3000x4000 source with a
     * 1920x1080 target compares 0.75 against 0.5625, giving a 2250x4000 crop at (375, 0). Any crop
     * failure returns the source.
     */
    fun cropToAspectRatio(source: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val sourceWidth = source.width
        val sourceHeight = source.height

        val sourceAspectRatio = max(sourceWidth, sourceHeight).toFloat() / min(sourceWidth, sourceHeight).toFloat()
        val previewAspectRatio = max(targetWidth, targetHeight).toFloat() / min(targetWidth, targetHeight).toFloat()

        if (Math.abs(sourceAspectRatio - previewAspectRatio) < 0.01f) {
            return source
        }

        val targetAspectRatio: Float = if (sourceHeight > sourceWidth) {
            min(targetWidth, targetHeight).toFloat() / max(targetWidth, targetHeight).toFloat()
        } else {
            max(targetWidth, targetHeight).toFloat() / min(targetWidth, targetHeight).toFloat()
        }

        val sourceRatio = sourceWidth.toFloat() / sourceHeight.toFloat()
        // The destructuring reads the four array elements in order as width, height, x offset and
        // y offset.
        val (cropWidth, cropHeight, offsetX, offsetY) = if (sourceRatio > targetAspectRatio) {
            val newWidth = (sourceHeight * targetAspectRatio).toInt()
            val offsetXValue = (sourceWidth - newWidth) / 2
            arrayOf(newWidth, sourceHeight, offsetXValue, 0)
        } else {
            val newHeight = (sourceWidth / targetAspectRatio).toInt()
            val offsetYValue = (sourceHeight - newHeight) / 2
            arrayOf(sourceWidth, newHeight, 0, offsetYValue)
        }

        return try {
            Log.d("CameraXPreview",
                "cropToAspectRatio: ${sourceWidth}x$sourceHeight -> ${cropWidth}x$cropHeight, " +
                        "offset: ($offsetX, $offsetY), targetRatio=$targetAspectRatio")
            val cropped = Bitmap.createBitmap(source, offsetX, offsetY, cropWidth, cropHeight)
            cropped
        } catch (e: Exception) {
            Log.e("CameraXPreview", "Failed to crop bitmap: $e")
            source
        }
    }

    /**
     * Flips the lens and persists it, then stops buffering before the snapshot and rebind, so the
     * rebind reports errors with the camera-switch message.
     */
    override fun toggleFrontBackCamera() {
        cameraModeSelector = if (isFrontCamera()) LensSelector.DEFAULT_BACK_CAMERA else LensSelector.DEFAULT_FRONT_CAMERA
        settings.setLens(cameraModeSelector.notDefaultValue())

        stopLivePhotoBuffering()
        captureSnapshotAndRebind()
    }

    /**
     * A call after more than 500 ms of quiet runs at once; a faster call cancels both pending
     * runnables and posts only its own for 500 ms later. Calls at 0 and 200 ms run the first
     * immediately and the second at 700 ms. The timestamp is updated on every call.
     */
    fun throttleModeSwitch(cameraModeRunnable: Runnable) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastModeSwitchTime > MODE_SWITCH_DEBOUNCE_MS) {
            cameraModeRunnable.run()
        } else {
            mainHandler.removeCallbacks(photoModeRunnable)
            mainHandler.removeCallbacks(videoModeRunnable)
            mainHandler.postDelayed(cameraModeRunnable, MODE_SWITCH_DEBOUNCE_MS)
        }
        lastModeSwitchTime = currentTime
    }

    /**
     * The when has no else branch, so adding a CaptureMode value will not compile until it is
     * mapped here.
     */
    fun getImageCaptureMode(): Int {
        return when (settings.captureMode) {
            CaptureMode.MAXIMIZE_QUALITY -> 
                0
            CaptureMode.MINIMIZE_LATENCY -> 
                1
        }
    }

    /**
     * The explicit super qualifier picks LifecycleCallbacks' implementation, since this class has
     * two supertypes that can both supply one.
     */
    override fun onCreate(owner: LifecycleHolder) {
        super<LifecycleCallbacks>.onCreate(owner)
    }

    /**
     * Besides returning the use case, it sets the shared fields. Photo mode drops videoCapture
     * unless live photo is on, in which case bindUseCases replaces it; video mode clears
     * imageCapture, which makes tryTakePicture show its error toast.
     */
    fun buildCaptureUseCase(resolution: Size, rotation: Int): UseCase {
        return if (isPhotoMode) {
            val newImageCapture = buildImageCapture(resolution, rotation)
            imageCapture = newImageCapture
            if (settings.livePhotoState != 1) {
                videoCapture = null
            }
            newImageCapture
        } else {
            val newVideoCapture = buildVideoCapture()
            videoCapture = newVideoCapture
            imageCapture = null
            newVideoCapture
        }
    }

    /**
     * Example: a 4000x3000 resolution on a portrait screen becomes Size(3000, 4000); on a
     * landscape screen it stays 4000x3000.
     */
    fun getPreviewSize(resolution: PreviewSize): Size {
        val shouldSwapDimensions = isPortrait() != (resolution.height > resolution.width)
        return if (shouldSwapDimensions) {
            Size(resolution.height, resolution.width)
        } else {
            Size(resolution.width, resolution.height)
        }
    }

    /**
     * Resets the capture UI with a null URI before showing the error by its capture error code.
     */
    fun onImageCaptureFailed(exception: ImageCaptureException) {
        listener.onImageCaptured(null)
        cameraErrorHandler.showImageCaptureError(exception.imageCaptureError)
    }

    override fun onDestroy(owner: LifecycleHolder) {
        super<LifecycleCallbacks>.onDestroy(owner)
    }

    /**
     * Location updates stop while paused; onResume asks for them again.
     */
    override fun onPause(owner: LifecycleHolder) {
        super<LifecycleCallbacks>.onPause(owner)
        locationHelper?.stopUpdates()
    }

    /**
     * The location helper is created once and reused. Permission is checked on every resume while
     * the setting is on.
     */
    override fun onResume(owner: LifecycleHolder) {
        super<LifecycleCallbacks>.onResume(owner)

        if (settings.savePhotoVideoLocation) {
            if (locationHelper == null) {
                locationHelper = LocationHelper2(activity)
            }
            requestLocationPermission()
        }
    }

    /**
     * Binding waits for layout because bindUseCases reads previewView.display and the window
     * metrics. The runnable re-checks STARTED because layout may finish after the activity has
     * already stopped.
     */
    override fun onStart(owner: LifecycleHolder) {
        orientationEventListener.enable()

        val openCameraAndSetState = Runnable {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                bindCamera()
            }
        }

        if (!previewView.isLaidOut || previewView.isLayoutRequested) {
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    openCameraAndSetState.run()
                    // Removed after its first call, so later layouts do not rebind the camera.
                    v.removeOnLayoutChangeListener(this)
                }
            }
            previewView.addOnLayoutChangeListener(listener)
        } else {
            openCameraAndSetState.run()
        }
    }

    /**
     * Stops orientation tracking, live-photo buffering and any live-photo clip, and cancels
     * pending uiHandler posts so no delayed capture or restart runs while stopped.
     */
    override fun onStop(owner: LifecycleHolder) {
        orientationEventListener.disable()
        stopLivePhotoBuffering()
        if (isRecording) {
            stopActiveRecording()
        }
        uiHandler.removeCallbacksAndMessages(null)
    }

    fun hasAudioPermission(): Boolean {
        return ContextColorCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == 0
    }

    fun isFrontCamera(): Boolean {
        return cameraModeSelector == LensSelector.DEFAULT_FRONT_CAMERA
    }

    /**
     * When the configuration reports neither portrait nor landscape, window bounds decide, and
     * height greater than or equal to width counts as portrait, so a square window is portrait.
     */
    fun isPortrait(): Boolean {
        return when (activity.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 
                true
            Configuration.ORIENTATION_LANDSCAPE -> 
                false
            else -> {
                val bounds = windowManager.computeCurrentWindowMetrics(activity).bounds
                bounds.height() >= bounds.width()
            }
        }
    }

    /**
     * Both URIs are copied into locals before the IO launch, so later changes to the fields do not
     * affect this merge; if either is missing nothing happens.
     */
    fun mergeLivePhoto() {
        val currentImageUri = imageUri
        val currentVideoUri = videoUri
        if (currentImageUri != null && currentVideoUri != null) {
            Log.d("LivePhoto", "Merging LivePhoto: image=$currentImageUri, video=$currentVideoUri")
            launchOnIoThread {
                mergeLivePhotoFiles(currentImageUri, currentVideoUri)
            }
        }
    }

    /**
     * Without a watermark it only rotates; if decoding fails it returns the input bytes. Watermark
     * geometry in preview pixels is scaled onto the image: a 3000x4000 image and a 1080x1440
     * preview give a scale of 2.78, so a 300x60 watermark becomes 833x166. The listener's
     * watermark bitmap is recycled here, and any exception returns the original bytes.
     */
    fun overlayWatermark(imageBytes: ByteArray, rotationDegrees: Int = 0): ByteArray {
        try {
            val watermarkBitmap = listener.getWatermarkBitmap() ?: return rotateImageBytes(imageBytes, rotationDegrees)

            val helper = WatermarkHelper
            var bitmap = helper.decodeBitmap(imageBytes, mutable = false) ?: return imageBytes

            if (rotationDegrees != 0 && rotationDegrees % 360 != 0) {
                val rotatedBitmap = helper.rotateBitmap(bitmap, rotationDegrees, activity)

                if (rotatedBitmap !== bitmap) {
                    bitmap.recycle()
                }
                bitmap = rotatedBitmap
            }

            // The bitmap was decoded immutable and drawing needs a mutable one, so it is copied
            // and the original is recycled.
            if (!bitmap.isMutable) {
                val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                bitmap.recycle()
                bitmap = mutableBitmap
            }

            val imageWidth = bitmap.width.toFloat()
            val imageHeight = bitmap.height.toFloat()
            val previewWidth = previewView.width.toFloat()
            val previewHeight = previewView.height.toFloat()

            // Using the smaller ratio keeps the watermark inside the image when the image and
            // preview aspect ratios differ.
            val scale = min(imageWidth / previewWidth, imageHeight / previewHeight)

            val scaledWatermarkWidth = (watermarkBitmap.width * scale).toInt()
            val scaledWatermarkHeight = (watermarkBitmap.height * scale).toInt()

            val density = activity.resources.displayMetrics.density
            // Example: density 2.75 and scale 2.78 put the left edge near 137.5 px, and on a 4000
            // px tall image with a 166 px watermark the top lands near 3757.6.
            val overlayTop = imageHeight - scaledWatermarkHeight - 10f * density * scale
            val overlayLeft = 18f * density * scale

            helper.drawWatermark(bitmap, watermarkBitmap, overlayLeft, overlayTop, scaledWatermarkWidth, scaledWatermarkHeight)

            val result = helper.compressToJpeg(bitmap, settings.photoQuality, imageBytes.size)

            bitmap.recycle()
            watermarkBitmap.recycle()

            Log.d("LivePhoto", "Watermark overlay success (HW accelerated): image=${imageWidth}x$imageHeight, " +
                    "preview=${previewWidth}x$previewHeight, scale=$scale")
            return result
        } catch (e: Exception) {
            Log.e("LivePhoto", "Failed to overlay watermark", e)
        }

        return imageBytes
    }

    /**
     * Silent when sound is disabled or no sound helper was supplied.
     */
    fun playStopRecordingSound() {
        if (settings.isSoundEnabled) {
            mediaSoundHelper?.playSuccessSound()
        }
    }
}
