/*
 * Drives the CameraX session behind the camera screen. It binds a preview plus either a
 * still-capture or a video-recording use case to the activity lifecycle. In photo mode with live
 * photo on, it also adds a second VideoCapture that feeds LivePhotoBuffer or records a live-photo
 * clip. Every mode, lens, resolution or live-photo change goes through bindCamera, which fetches
 * the provider asynchronously, rebuilds all use cases in bindUseCases, then re-syncs UI state,
 * gestures and flash. Before most rebinds the current preview frame is grabbed and handed to the
 * listener with the next display size, so a still frame covers the restart. Capture results,
 * camera state and errors leave through the listener and CameraErrorHandler, with image processing
 * on ioThread and UI updates back on the main thread.
 */
package com.simplemobiletools.camera.implementations

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.Display
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import android.view.Surface
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.video.u_2
import androidx.camera.video.v_2
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.WindowMetricsCalculator
import com.simplemobiletools.camera.activities.ProgressDialog
import com.simplemobiletools.camera.helpers.BitmapWatermarker
import com.simplemobiletools.camera.helpers.CameraErrorHandler
import com.simplemobiletools.camera.helpers.ImageSaver
import com.simplemobiletools.camera.helpers.ImageUtil
import com.simplemobiletools.camera.helpers.LivePhotoBuffer
import unnamed.LivePhotoMerger
import com.simplemobiletools.camera.helpers.LocationHelper
import com.simplemobiletools.camera.helpers.MediaOutputHelper
import com.simplemobiletools.camera.helpers.MediaSoundHelper
import com.simplemobiletools.camera.helpers.PhotoResolutionProvider
import com.simplemobiletools.camera.helpers.ResolutionIndexStore
import com.simplemobiletools.camera.helpers.ThumbnailDecoder
import com.simplemobiletools.camera.helpers.VideoQualityProvider
import com.simplemobiletools.camera.helpers.ZoomGestureListener
import com.simplemobiletools.camera.helpers.ioThread
import com.simplemobiletools.camera.helpers.toast
import com.simplemobiletools.camera.models.CaptureMode
import com.simplemobiletools.camera.models.MediaOutput
import com.simplemobiletools.camera.models.OutputSize
import unnamed.ResolutionOption
import extensions.config
import extensions.hasLocationPermission
import extensions.toAppFlashMode
import extensions.toCameraSelector
import extensions.toCameraXFlashMode
import extensions.toCameraXQuality
import extensions.toLensFacing
import interfaces.CameraPreview
import permissions.PermissionRequester
import resources.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Constructing an instance is enough to start it: init registers it as a lifecycle observer, so
 * onStart binds the camera and onStop tears down live-photo work. initInPhotoMode only seeds
 * isPhotoMode; isThirdPartyIntent only decides whether mode changes are written back to settings.
 */
class CameraXPreview(
    private val activity: AppCompatActivity,
    private val previewView: PreviewView,
    private val mediaSoundHelper: MediaSoundHelper?,
    private val mediaOutputHelper: MediaOutputHelper,
    private val cameraErrorHandler: CameraErrorHandler,
    private val listener: LivePhotoController,
    private val isThirdPartyIntent: Boolean,
    initInPhotoMode: Boolean
) : CameraPreview, DefaultLifecycleObserver {

    companion object {
        /**
         * Serves both as the throttle window for photo/video toggles in runThrottled and as the
         * delay before the deferred rebind runs.
         */
        private const val MODE_SWITCH_DELAY_MS = 500L
        /**
         * Radius passed to createPoint for the tap-to-focus point; the larger radius below is used
         * for the second, wider metering point.
         */
        private const val FOCUS_RADIUS_SMALL = 1f / 6f
        private const val FOCUS_RADIUS_LARGE = 1f / 4f
        /**
         * Compared against settings.livePhotoState; any other stored value means live photo is
         * off.
         */
        private const val CAPTURE_MODE_LIVE_PHOTO = 1
    }

    private val settings = activity.config
    private val contentResolver = activity.contentResolver
    /**
     * Every CameraX listener and callback here is given this executor, so they run on the main
     * thread, like the handlers below; only the ioThread blocks in takePhoto run elsewhere.
     */
    private val mainExecutor = ContextCompat.getMainExecutor(activity)
    /**
     * Used only to fetch the default display for the tap-to-focus metering point factory.
     */
    private val displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    private val windowMetricsCalculator = WindowMetricsCalculator.getOrCreate()

    // Helpers
    private val videoQualityProvider = VideoQualityProvider(activity)
    /**
     * Invalidated at the start of every bind so the supported and current resolutions are read
     * again for the new provider and lens.
     */
    private val photoResolutionProvider = PhotoResolutionProvider(activity)
    /**
     * Keeps a separate selected-resolution index per mode and per lens facing, read and written
     * with isPhotoMode and isFrontCamera().
     */
    private val resolutionIndexStore = ResolutionIndexStore(settings)

    // Camera instances
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Seeded from the persisted lens; toggleFrontBackCamera swaps it and writes it back before
     * rebinding.
     */
    private var cameraSelector = settings.lastUsedCamera.toCameraSelector()
    /**
     * Replaced by each bindUseCases; its cameraState carries the observer that syncUiState
     * attaches.
     */
    private var camera: Camera? = null
    private var preview: Preview? = null
    /**
     * Non-null only while photo mode is bound; createUseCase clears it in video mode, which makes
     * tryTakePicture refuse with a toast.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Holds the recording use case in video mode, or the live-photo capture in photo mode with
     * live photo on; createUseCase nulls it in photo mode when live photo is off.
     */
    private var videoCapture: VideoCapture<Recorder>? = null
    private var locationHelper: LocationHelper? = null

    // Camera state
    private var isPhotoMode = initInPhotoMode
    /**
     * A CameraX flash constant; applied to every new ImageCapture and cycled by toggleFlashMode.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * The user-started video recording only; live-photo clips go to livePhotoRecording instead.
     */
    private var videoRecording: Recording? = null
    /**
     * Latest event from the user recording; toggleRecording uses it to tell a live recording from
     * one that has already finalized.
     */
    private var recordingState: VideoRecordEvent? = null

    private var progressDialog: ProgressDialog? = null
    private var deviceRotation = 0

    // LivePhoto
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept separate from mainHandler because onStop and initVideoMode clear every callback on this
     * handler (the delayed still capture of the live-photo path), and that clear must not cancel a
     * pending mode-switch rebind.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    private var livePhotoBuffer: LivePhotoBuffer? = null
    /**
     * Guards startLivePhotoBuffering against a second start; captureOrStartRecording uses it to
     * pick the buffered path.
     */
    private var isBuffering = false
    private val livePhotoMerger = LivePhotoMerger(contentResolver)
    /**
     * The live-photo clip recording, kept apart from videoRecording so stopping one does not touch
     * the other.
     */
    private var livePhotoRecording: Recording? = null
    /**
     * Set while a live-photo clip is recording or a buffered live photo is being captured;
     * tryTakePicture skips the live-photo path while it is set.
     */
    private var isRecording = false
    private var liveImageUri: Uri? = null
    private var liveVideoUri: Uri? = null

    /**
     * Maps the sensor angle to a Surface rotation in the opposite direction, e.g. 100 degrees
     * falls in 45..134 and gives ROTATION_270, while 10 or 340 both give ROTATION_0.
     */
    private val orientationListener = object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
        @SuppressLint("RestrictedApi")
        override fun onOrientationChanged(orientation: Int) {
            // The angle is ORIENTATION_UNKNOWN when the sensor cannot tell, e.g. with the device
            // lying flat; the last rotation is kept.
            if (orientation != ORIENTATION_UNKNOWN) {
                val newRotation = when (orientation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                if (deviceRotation != newRotation) {
                    deviceRotation = newRotation
                }
            }
        }
    }

    /**
     * Time of the previous mode toggle, compared in runThrottled against MODE_SWITCH_DELAY_MS.
     */
    private var lastModeSwitchTime = 0L
    /**
     * The mode before the latest toggle; the deferred switch runnables use it to tell whether a
     * rebind is needed.
     */
    private var wasPhotoMode = true

    // Mode switch runnables
    private val enablePhotoModeRunnable = Runnable { onPhotoModeSwitch() }
    private val enableVideoModeRunnable = Runnable { onVideoModeSwitch() }

    init { registerLifecycleObserver() }

    // ==================== Sound Helpers ====================
    private fun playStartSound() { if (settings.isSoundEnabled) mediaSoundHelper?.playPictureSound() }
    private fun playStopSound() { if (settings.isSoundEnabled) mediaSoundHelper?.playStopVideoSound() }

    // ==================== Watermark/Rotate ====================
    /**
     * 旋转图片（使用 Bitmap 实现）
     */
    private fun rotateImage(imageBytes: ByteArray, rotationDegrees: Int): ByteArray {
        if (rotationDegrees == 0 || rotationDegrees % 360 == 0) return imageBytes
        return try {
            val bitmap = BitmapWatermarker.decodeBitmap(imageBytes, allowHardware = true) ?: return imageBytes
            val rotated = BitmapWatermarker.rotate(bitmap, rotationDegrees, activity)
            if (rotated != bitmap) {
                bitmap.recycle()
            }
            val result = BitmapWatermarker.compress(rotated, settings.photoQuality, imageBytes.size)
            rotated.recycle()
            result
        } catch (e: Exception) {
            Log.e("LivePhoto", "Failed to rotate image", e)
            imageBytes
        }
    }

    /**
     * Starts location updates at once if permission is already held; otherwise asks for fine
     * location and lets the result callback decide.
     */
    private fun ensureLocationPermission() {
        if (activity.hasLocationPermission()) {
            locationHelper?.start()
        } else {
            PermissionRequester.init(activity).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(::onLocationPermissionResult)
        }
    }

    /**
     * On denial the location setting is switched off, so later captures attach no location and
     * onResume stops asking again.
     */
    private fun onLocationPermissionResult(granted: Boolean, deniedList: List<String>, permanentlyDeniedList: List<String>) {
        if (granted && activity.hasLocationPermission()) {
            locationHelper?.start()
        } else {
            settings.isLocationEnabled = false
        }
    }

    // ==================== LivePhoto ====================

    private fun scheduleLivePhotoRestart() {
        if (settings.livePhotoState != CAPTURE_MODE_LIVE_PHOTO || !isPhotoMode) return
        uiHandler.postDelayed({ restartLivePhotoBuffering() }, MODE_SWITCH_DELAY_MS)
    }

    private fun restartLivePhotoBuffering() {
        if (settings.livePhotoState != CAPTURE_MODE_LIVE_PHOTO || !isPhotoMode) return
        videoCapture?.let { livePhotoBuffer?.startBuffering(it); isBuffering = true; Log.d("LivePhoto", "Restarted LivePhoto buffering") }
    }

    /**
     * Called after each bindUseCases to push flash availability, lens facing and mode to the
     * listener, then observe the new camera's state. bindUseCases removes the previous camera's
     * observers first, so observers do not pile up across rebinds.
     */
    private fun syncUiState() {
        listener.setFlashAvailable(camera?.cameraInfo?.hasFlashUnit() == true)
        listener.onFrontCameraChanged(isFrontCamera())
        if (isPhotoMode) listener.onInitPhotoMode() else listener.onInitVideoMode()

        camera?.cameraInfo?.cameraState?.observe(activity) { state ->
            onCameraStateChanged(state)
        }
    }

    /**
     * Errors take precedence over the state type; without an error, OPENING and OPEN report the
     * camera as open and the remaining types report it as closed.
     */
    private fun onCameraStateChanged(state: CameraState) {
        if (state.error == null) {
            when (state.type) {
                CameraState.Type.OPENING -> {
                    // Switching lenses is only offered when the provider reports both a front and
                    // a back camera.
                    listener.setCameraSwitchAvailable(hasFrontCamera() && hasBackCamera())
                    listener.onCameraOpenChanged(true)
                }
                CameraState.Type.OPEN -> {
                    listener.setCameraSwitchAvailable(hasFrontCamera() && hasBackCamera())
                    listener.onCameraOpenChanged(true)
                    // The ready signal reaches the listener 800 ms after OPEN, on mainHandler.
                    mainHandler.postDelayed({ listener.onCameraReady() }, 800L)
                    // Live-photo buffering starts only once the camera is open and the live-photo
                    // VideoCapture is bound; a repeat OPEN is ignored through isBuffering.
                    if (isPhotoMode && settings.livePhotoState == CAPTURE_MODE_LIVE_PHOTO && videoCapture != null) {
                        startLivePhotoBuffering()
                    }
                }
                CameraState.Type.PENDING_OPEN, CameraState.Type.CLOSING, CameraState.Type.CLOSED -> {
                    listener.onCameraOpenChanged(false)
                }
            }
        } else {
            // Any error is reported as camera closed and passed to CameraErrorHandler, whatever
            // the state type.
            listener.onCameraOpenChanged(false)
            cameraErrorHandler.handleCameraError(state.error)
        }
    }

    /**
     * Rebuilt on every bind because the zoom listener is created from the current camera's info
     * and control; each call replaces the previous touch listener on previewView.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestures() {
        // Null when no camera is bound, in which case pinch zoom is simply not handled.
        val scaleGestureDetector = camera?.let { cam ->
            ScaleGestureDetector(activity, ZoomGestureListener(cam.cameraInfo, cam.cameraControl))
        }

        val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(event: MotionEvent): Boolean {
                // Any touch on the preview is reported, before tap or zoom handling.
                listener.onTouchPreview()
                return super.onDown(event)
            }

            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                val cam = camera ?: return false
                val cameraInfo = cam.cameraInfo ?: return false
                // The factory maps view coordinates to sensor coordinates, taking the display
                // rotation and the preview view size into account.
                val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
                val factory: MeteringPointFactory = DisplayOrientedMeteringPointFactory(
                    display, cameraInfo, previewView.width.toFloat(), previewView.height.toFloat()
                )
                val focusPoint1 = factory.createPoint(event.x, event.y, FOCUS_RADIUS_SMALL)
                val focusPoint2 = factory.createPoint(event.x, event.y, FOCUS_RADIUS_LARGE)
                // In CameraX metering modes, 1 is FLAG_AF and 2 is FLAG_AE, so the small point
                // drives focus and the larger one drives exposure. disableAutoCancel keeps the
                // result until the next tap instead of letting CameraX cancel it after its default
                // timeout.
                val action = FocusMeteringAction.Builder(focusPoint1, 1).addPoint(focusPoint2, 2).disableAutoCancel().build()
                camera?.cameraControl?.startFocusAndMetering(action)

                // Raw screen coordinates are passed so the listener can place the focus indicator.
                listener.onFocusCamera(event.rawX, event.rawY)
                return true
            }
        })

        // Both detectors see every event; the event counts as consumed if either one handled it.
        previewView.setOnTouchListener { view, event ->
            val gestureResult = gestureDetector.onTouchEvent(event)
            val scaleResult = scaleGestureDetector?.onTouchEvent(event) ?: false
            gestureResult || scaleResult
        }
    }

    /**
     * The chosen index is stored even when isKnown is false, but only a known choice stops the
     * user recording and buffering and rebinds. An index past the supported list gives a null
     * size, so applyResolution skips the transition frame but still rebinds.
     */
    private fun onResolutionSelected(index: Int, isKnown: Boolean) {
        resolutionIndexStore.setIndex(isPhotoMode, isFrontCamera(), index)
        if (isKnown) { videoRecording?.stop(); stopLivePhotoBuffering(); applyResolution(if (isPhotoMode) { photoResolutionProvider.getSupportedResolutions(cameraSelector).getOrNull(index) } else { videoQualityProvider.getSupportedQualities(cameraSelector).getOrNull(index)?.let { OutputSize(it.width, it.height) } }) }
    }

    private fun showProgressDialog() { if (progressDialog == null) progressDialog = ProgressDialog(activity); progressDialog?.show() }

    // ==================== Camera Binding ====================

    internal fun bindCamera(isSwitch: Boolean = false) {
        ProcessCameraProvider.getInstance(activity.applicationContext).apply {
            addListener({
                try {
                    val provider = get()
                    cameraProvider = provider
                    // Must run before bindUseCases, which reads the current resolution through
                    // this provider for the possibly changed cameraSelector.
                    photoResolutionProvider.invalidate()
                    videoQualityProvider.initSupportedQualities(provider)
                    bindUseCases()
                    syncUiState()
                } catch (e: Exception) {
                    val errorStringId = if (isSwitch) R.string.camera_switch_error else R.string.camera_open_error
                    activity.toast(errorStringId)
                }
            }, mainExecutor)
        }
    }

    /**
     * Grabs the last preview frame before a lens switch so the listener can show it while the new
     * camera opens. previewView.bitmap can be null when no frame was rendered yet, and the
     * listener then receives null.
     */
    private fun captureSwitchFrame() {
        var previewBitmap: Bitmap? = null
        try {
            previewBitmap = previewView.bitmap
        } catch (e: Exception) {
            Log.e("CameraXPreview", "Failed to capture preview bitmap", e)
        }

        listener.onCameraSwitching(null, previewBitmap, true)
        bindCamera(isSwitch = true)
    }

    /**
     * Orients the target size to the screen: at ROTATION_0/180 a 4000x3000 size becomes 3000x4000
     * while 3000x4000 stays, and at ROTATION_90/270 the result is the wide form. A null size skips
     * the transition, but the camera is rebound in both cases.
     */
    private fun applyResolution(targetSize: OutputSize?) {
        if (targetSize != null) {
            // 直接预览截屏
            var previewBitmap: Bitmap? = null
            try {
                previewBitmap = previewView.bitmap
            } catch (e: Exception) {
                Log.e("CameraXPreview", "Failed to capture preview bitmap", e)
            }
            val rotation = previewView.display?.rotation ?: Surface.ROTATION_0
            val isLandscape = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180
            val previewIsWideScreen = isLandscape == (targetSize.height > targetSize.width)
            // 按屏幕方向调整新分辨率
            val displaySize = if (previewIsWideScreen) {
                targetSize
            } else {
                OutputSize(targetSize.height, targetSize.width, targetSize.isFullScreen)
            }
            // 用预览截屏和新分辨率切换 UI
            listener.showModeTransition(displaySize, previewBitmap)
        }
        // 重新绑定相机
        bindCamera(isSwitch = false)
    }

    /**
     * Needs a bound videoCapture; the buffer is created once and reused for every later start.
     */
    private fun startLivePhotoBuffering() {
        val vc = videoCapture ?: return
        if (isBuffering) { Log.d("LivePhoto", "Already buffering"); return }
        if (livePhotoBuffer == null) livePhotoBuffer = LivePhotoBuffer(activity, mainExecutor)
        livePhotoBuffer?.startBuffering(vc); isBuffering = true; Log.d("LivePhoto", "Started LivePhoto buffering")
    }

    /**
     * Records the live-photo clip to the live-photo output. isRecording is set before starting so
     * repeat calls return early, and liveVideoUri is cleared so an old clip cannot be reported
     * with a new photo.
     */
    @SuppressLint("MissingPermission")
    private fun startRecording() {
        val vc = videoCapture ?: return
        if (isRecording) return
        isRecording = true
        liveVideoUri = null
        // Each MediaOutput kind builds its own recording options. Location is added only when the
        // setting is on, and it is null when locationHelper was never created.
        var pendingRecording = when (val output = mediaOutputHelper.getLivePhotoVideoOutput()) {
            is MediaOutput.FileDescriptorMediaOutput -> {
                val builder = u_2.a_2(output.fileDescriptor)
                if (settings.isLocationEnabled) builder.d(locationHelper?.getLastLocation())
                vc.output.m0(activity, builder.a())
            }
            is MediaOutput.FileMediaOutput -> {
                val builder = v_2.a_2(output.file)
                if (settings.isLocationEnabled) builder.d(locationHelper?.getLastLocation())
                vc.output.n0(activity, builder.a())
            }
            is MediaOutput.MediaStoreOutput -> {
                val builder = MediaStoreOutputOptions.Builder(contentResolver, output.contentUri)
                builder.setContentValues(output.contentValues)
                if (settings.isLocationEnabled) builder.setLocation(locationHelper?.getLastLocation())
                vc.output.prepareRecording(activity, builder.build())
            }
        }
        // Without RECORD_AUDIO permission the clip is recorded without sound rather than failing.
        if (hasAudioPermission()) pendingRecording = pendingRecording.withAudioEnabled()
        livePhotoRecording = pendingRecording.start(mainExecutor) { event -> onVideoRecordingFinished(event) }
    }

    /**
     * Only the Finalize event matters here. The recording flags are cleared before the error
     * check, so a failed clip also frees the next capture; only a successful one is reported, with
     * the current liveImageUri.
     */
    private fun onVideoRecordingFinished(event: VideoRecordEvent) {
        if (event is VideoRecordEvent.Finalize) {
            livePhotoRecording = null; isRecording = false
            if (!event.hasError()) {
                val videoUri = event.outputResults.outputUri
                liveVideoUri = videoUri
                Log.d("LivePhoto", "Video saved: $videoUri")
                listener.onLivePhotoCaptured(liveImageUri, liveVideoUri)
                hideProgressDialog()
            }
        }
    }

    // ==================== Mode Switch Capture ====================

    private fun captureLiveToggleFrame() {
        var previewBitmap: Bitmap? = null
        try {
            previewBitmap = previewView.bitmap
        } catch (e: Exception) {
            Log.e("CameraXPreview", "Failed to capture preview bitmap for LivePhoto toggle", e)
        }
        listener.showModeTransition(null, previewBitmap)
    }

    /**
     * 截屏 → 用截屏图 + 目标尺寸切 UI
     * toVideoMode: true=拍照→录制, false=录制→拍照
     */
    private fun captureModeSwitchFrame(toVideoMode: Boolean) {
        var previewBitmap: Bitmap? = null
        try {
            previewBitmap = previewView.bitmap
        } catch (e: Exception) {
            Log.e("CameraXPreview", "Failed to capture preview bitmap for mode switch", e)
        }
        val targetSize = if (toVideoMode) {
            val quality = videoQualityProvider.getCurrentQuality(cameraSelector)
            OutputSize(quality.width, quality.height)
        } else {
            photoResolutionProvider.getCurrentResolution(cameraSelector)
        }
        val rotation = previewView.display?.rotation ?: Surface.ROTATION_0
        val isLandscape = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180
        val previewIsWideScreen = isLandscape == (targetSize.height > targetSize.width)
        val displaySize = if (previewIsWideScreen) {
            targetSize
        } else {
            OutputSize(targetSize.height, targetSize.width, targetSize.isFullScreen)
        }
        // 用截屏 + 新尺寸切 UI
        listener.showModeTransition(displaySize, previewBitmap)
    }

    /**
     * Without a bound videoCapture the user gets the open-error toast and no recording is created.
     */
    @SuppressLint("MissingPermission", "NewApi")
    private fun startPendingRecording() {
        val videoCapture = videoCapture ?: run { activity.toast(R.string.camera_open_error); return }
        var pendingRecording = when (val output = mediaOutputHelper.getVideoMediaOutput()) {
            is MediaOutput.FileDescriptorMediaOutput -> {
                val builder = u_2.a_2(output.fileDescriptor)
                if (settings.isLocationEnabled) builder.d(locationHelper?.getLastLocation())
                videoCapture.output.m0(activity, builder.a())
            }
            is MediaOutput.FileMediaOutput -> {
                val builder = v_2.a_2(output.file)
                if (settings.isLocationEnabled) builder.d(locationHelper?.getLastLocation())
                videoCapture.output.n0(activity, builder.a())
            }
            is MediaOutput.MediaStoreOutput -> {
                val builder = MediaStoreOutputOptions.Builder(contentResolver, output.contentUri)
                builder.setContentValues(output.contentValues)
                if (settings.isLocationEnabled) builder.setLocation(locationHelper?.getLastLocation())
                videoCapture.output.prepareRecording(activity, builder.build())
            }
        }
        if (hasAudioPermission()) pendingRecording = pendingRecording.withAudioEnabled()
        // All events of this recording are delivered on the main executor to onRecordingEvent.
        videoRecording = pendingRecording.start(mainExecutor) { event -> onRecordingEvent(event) }
    }

    /**
     * Every event is kept in recordingState. Start and Status update the recording UI, and
     * Finalize plays the stop sound and resets the UI whether or not the recording failed.
     */
    private fun onRecordingEvent(event: VideoRecordEvent) {
        recordingState = event
        when (event) {
            is VideoRecordEvent.Start -> listener.onVideoRecordingStarted()
            is VideoRecordEvent.Status -> listener.onVideoDurationChanged(event.recordingStats.c())
            is VideoRecordEvent.Finalize -> {
                playStopSound(); listener.onVideoRecordingStopped()
                // A failed recording goes to the error handler; a successful one reports its
                // output URI as saved media.
                if (event.hasError()) { cameraErrorHandler.handleVideoRecordingError(event.error) }
                else { listener.onMediaSaved(videoUri = event.outputResults.outputUri) }
            }
        }
    }

    /**
     * Does nothing to a missing buffer but clears isBuffering in every case, so the next OPEN
     * state can start buffering again.
     */
    private fun stopLivePhotoBuffering() { livePhotoBuffer?.stopBuffering(); isBuffering = false; Log.d("LivePhoto", "Stopped LivePhoto buffering") }

    // ==================== Use Case Binding ====================

    private fun bindUseCases() {
        val provider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        // 获取当前分辨率
        val currentResolution: OutputSize = if (isPhotoMode) {
            photoResolutionProvider.getCurrentResolution(cameraSelector).also {
                listener.displaySelectedResolution(it.toResolutionOption())
            }
        } else {
            val quality = videoQualityProvider.getCurrentQuality(cameraSelector)
            OutputSize(quality.width, quality.height)
        }

        // 设置缩放模式
        val needsCrop = currentResolution.isFullScreen
        previewView.setScaleType(if (needsCrop) PreviewView.ScaleType.FILL_CENTER else PreviewView.ScaleType.FIT_CENTER)

        // 获取屏幕旋转角度
        val rotation = previewView.display.rotation

        // 获取预览尺寸
        val previewSize = getPreviewSize(currentResolution, rotation)

        // 判断是否需要交换尺寸
        val shouldSwap = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) !=
            (currentResolution.height > currentResolution.width)

        // 通知 UI
        val resolutionForUi = if (shouldSwap) {
            OutputSize(currentResolution.height, currentResolution.width, currentResolution.isFullScreen)
        } else {
            currentResolution
        }
        listener.adjustPreviewSize(resolutionForUi)

        // 创建预览
        val preview = createPreview(previewSize, rotation)
        val modeUseCase = createUseCase(previewSize, rotation)

        // 解绑所有用例
        camera?.cameraInfo?.cameraState?.removeObservers(activity)
        provider.unbindAll()

        val useCases = mutableListOf<UseCase>(preview, modeUseCase)
        // The live-photo capture replaces whatever videoCapture held, with its quality derived
        // from the photo resolution rather than the video setting.
        if (isPhotoMode && settings.livePhotoState == CAPTURE_MODE_LIVE_PHOTO) {
            val liveVideoCapture = createLivePhotoVideoCapture(currentResolution, rotation)
            videoCapture = liveVideoCapture
            useCases.add(liveVideoCapture)
        }
        // True only when the live-photo capture was just created above, since createUseCase nulled
        // videoCapture in photo mode with live photo off.
        val withLivePhoto = isPhotoMode && settings.livePhotoState == CAPTURE_MODE_LIVE_PHOTO && videoCapture != null

        // 构建用例组并绑定到生命周期
        camera = if (needsCrop) {
            val windowBounds = windowMetricsCalculator.d(activity).bounds
            val viewPort = ViewPort.Builder(Rational(windowBounds.width(), windowBounds.height()), rotation).build()
            val builder = UseCaseGroup.Builder().addUseCase(preview).addUseCase(modeUseCase)
            if (withLivePhoto) {
                builder.addUseCase(videoCapture!!)
            }
            val useCaseGroup = builder.setViewPort(viewPort).build()
            provider.bindToLifecycle(activity, cameraSelector, useCaseGroup)
        } else if (!withLivePhoto && !currentResolution.needsViewPort) {
            provider.bindToLifecycle(activity, cameraSelector, preview, modeUseCase)
        } else {
            val viewPort = ViewPort.Builder(Rational(previewSize.width, previewSize.height), rotation).build()
            val builder = UseCaseGroup.Builder().addUseCase(preview).addUseCase(modeUseCase)
            if (withLivePhoto) {
                builder.addUseCase(videoCapture!!)
            }
            val useCaseGroup = builder.setViewPort(viewPort).build()
            provider.bindToLifecycle(activity, cameraSelector, useCaseGroup)
        }
        this.preview = preview

        // 现在 camera 已创建，设置手势和闪光灯控制
        setupGestures()
        setFlashlightState(settings.flashlightState)
    }

    /**
     * The resolution is the rotation-adjusted preview size, and capture mode, flash and JPEG
     * quality are read from settings at bind time.
     */
    private fun createImageCapture(resolution: Size, rotation: Int): ImageCapture {
        return ImageCapture.Builder()
            .setCaptureMode(getCaptureMode())
            .setFlashMode(flashMode)
            .setJpegQuality(settings.photoQuality)
            .setTargetRotation(rotation)
            .setTargetResolution(resolution)
            .build()
    }

    // 按照片分辨率选择 LivePhoto 视频质量
    private fun createLivePhotoVideoCapture(photoResolution: OutputSize, rotation: Int): VideoCapture<Recorder> {
        val quality = if (photoResolution.width < 3840 && photoResolution.height < 2160) {
            if (photoResolution.width < 1920 && photoResolution.height < 1080) {
                if (photoResolution.width < 1280 && photoResolution.height < 720) Quality.SD else Quality.HD
            } else {
                Quality.FHD
            }
        } else {
            Quality.UHD
        }
        // The quality is paired with the fallback strategy built from Quality.SD, and the capture
        // gets the same target rotation as the other use cases.
        val qualitySelector = QualitySelector.from(quality, FallbackStrategy.a(Quality.SD))
        val recorder = Recorder.Builder().setQualitySelector(qualitySelector).build()
        return VideoCapture.Builder(recorder).setTargetRotation(rotation).build()
    }

    /**
     * The preview is connected to previewView's surface provider before binding, so frames appear
     * as soon as the camera opens.
     */
    private fun createPreview(resolution: Size, rotation: Int): Preview {
        val preview = Preview.Builder()
            .setTargetRotation(rotation)
            .setTargetResolution(resolution)
            .build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        return preview
    }

    /**
     * Uses the current video quality setting with the same SD-based fallback; unlike the
     * live-photo capture, no target rotation is set here.
     */
    private fun createVideoCapture(): VideoCapture<Recorder> {
        val qualitySelector = QualitySelector.from(
            videoQualityProvider.getCurrentQuality(cameraSelector).toCameraXQuality(),
            FallbackStrategy.a(Quality.SD)
        )
        val recorder = Recorder.Builder().setQualitySelector(qualitySelector).build()
        return VideoCapture.withOutput(recorder)
    }

    /**
     * Besides returning the mode's use case, this updates the capture fields. In photo mode,
     * videoCapture is kept only when live photo is on, because bindUseCases replaces it right
     * after; in video mode, imageCapture is cleared.
     */
    private fun createUseCase(resolution: Size, rotation: Int): UseCase {
        return if (isPhotoMode) {
            val capture = createImageCapture(resolution, rotation)
            imageCapture = capture
            if (settings.livePhotoState != CAPTURE_MODE_LIVE_PHOTO) {
                videoCapture = null
            }
            capture
        } else {
            val capture = createVideoCapture()
            videoCapture = capture
            imageCapture = null
            capture
        }
    }

    /**
     * Swaps width and height when the screen orientation and the size orientation disagree, e.g.
     * ROTATION_90 with 3000x4000 gives 4000x3000.
     */
    private fun getPreviewSize(resolution: OutputSize, rotationDegrees: Int): Size {
        val isNaturalRotation = rotationDegrees == Surface.ROTATION_0 || rotationDegrees == Surface.ROTATION_180
        return if (isNaturalRotation != (resolution.height > resolution.width)) {
            Size(resolution.height, resolution.width)
        } else {
            Size(resolution.width, resolution.height)
        }
    }

    // ==================== Capture Actions ====================

    private fun stopRecording() { livePhotoRecording?.stop(); livePhotoRecording = null; isRecording = false }

    /**
     * With an active buffer the photo is taken at once from the buffered stream; otherwise a clip
     * is recorded and the photo is taken after a delay.
     */
    private fun captureOrStartRecording() {
        if (isBuffering && livePhotoBuffer != null) {
            takeLivePhoto()
        } else {
            startRecordingWithDelay()
        }
    }

    /**
     * The still is taken 1500 ms after the clip starts, on uiHandler, so onStop and initVideoMode
     * cancel it together with other uiHandler work.
     */
    private fun startRecordingWithDelay() {
        startRecording()

        // 延迟后拍照
        uiHandler.postDelayed({ takePictureDelayed() }, 1500)
    }

    /**
     * Returns silently if photo mode was unbound during the delay; otherwise the result goes to
     * PhotoCaptureCallback with the usual metadata and output.
     */
    private fun takePictureDelayed() {
        val useCase = imageCapture ?: return
        // Front-camera photos are mirrored only when the flip setting is on.
        val outputOptionsBuilder = ImageCapture.Metadata()
        outputOptionsBuilder.setReversedHorizontal(isFrontCamera() && settings.flipFrontPhotos)
        if (settings.isLocationEnabled) outputOptionsBuilder.setLocation(locationHelper?.getLastLocation())
        val photoOutput = mediaOutputHelper.getImageMediaOutput()

        useCase.takePicture(mainExecutor, PhotoCaptureCallback(this, photoOutput, outputOptionsBuilder))
    }

    /**
     * isRecording is set first so tryTakePicture cannot start another live-photo capture
     * meanwhile. The preview frame is copied as a mutable bitmap, and the two timestamps are
     * passed on to the callback for its timing logs.
     */
    private fun takeLivePhoto() {
        val useCase = imageCapture ?: return
        val buffer = livePhotoBuffer ?: return
        isRecording = true
        val captureTimestamp = System.currentTimeMillis()
        Log.d("LivePhotoPerf", "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
        Log.d("LivePhotoPerf", "[0ms] 拍照开始 - takeLivePhotoWithBuffer")
        val bitmap = previewView.bitmap
        // The copy keeps the frame's own config and uses ARGB_8888 when the config is null.
        val previewBitmap = bitmap?.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val bitmapCopyTime = System.currentTimeMillis()
        val outputOptionsBuilder = ImageCapture.Metadata()
        outputOptionsBuilder.setReversedHorizontal(isFrontCamera() && settings.flipFrontPhotos)
        if (settings.isLocationEnabled) outputOptionsBuilder.setLocation(locationHelper?.getLastLocation())
        val photoOutput = mediaOutputHelper.getImageMediaOutput()
        useCase.takePicture(mainExecutor, LivePhotoCaptureCallback(
            captureTimestamp, this, photoOutput, buffer,
            bitmapCopyTime, previewBitmap, outputOptionsBuilder
        ))
    }

    /**
     * Captures into memory so the still can be thumbnailed and either returned as a bitmap or
     * saved. The preview frame is grabbed before the capture starts, while it still shows the
     * scene.
     */
    private fun takePhoto() {
        val useCase = imageCapture ?: return
        val outputOptionsBuilder = ImageCapture.Metadata()
        outputOptionsBuilder.setReversedHorizontal(isFrontCamera() && settings.flipFrontPhotos)
        if (settings.isLocationEnabled) outputOptionsBuilder.setLocation(locationHelper?.getLastLocation())
        val photoOutput = mediaOutputHelper.getImageMediaOutput()

        // 提前截取预览画面作为缩放底图
        val previewBitmap: Bitmap? = previewView.bitmap?.copy(Bitmap.Config.ARGB_8888, true)

        useCase.takePicture(mainExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                listener.onImageCaptured(); playStartSound()

                // For a bitmap request nothing is saved; only a thumbnail is produced and handed
                // back.
                if (photoOutput is MediaOutput.BitmapOutput) {
                    // 只需要位图结果
                    ioThread {
                        try {
                            val rotationDegrees = image.imageInfo.rotationDegrees
                            val imageBytes = ImageUtil.imageToByteArray(image)
                            // The preview snapshot is used when present. Otherwise a thumbnail is
                            // decoded from the JPEG bytes and cropped to the current photo aspect
                            // ratio, and the uncropped bitmap is recycled only when cropping made
                            // a new one.
                            var thumbnail = previewBitmap
                            if (previewBitmap == null) {
                                thumbnail = ThumbnailDecoder.decode(imageBytes, rotationDegrees, 1440, image.width, image.height)
                                val targetSize = photoResolutionProvider.getCurrentResolution(cameraSelector)
                                val decoded = thumbnail
                                if (decoded != null) {
                                    val cropped = cropToAspectRatio(decoded, targetSize.width, targetSize.height)
                                    if (cropped != thumbnail) {
                                        decoded.recycle()
                                        thumbnail = cropped
                                    }
                                }
                            }
                            val result = thumbnail
                            activity.runOnUiThread {
                                listener.onImageCaptureFinished()
                                if (result != null) {
                                    listener.onBitmapCaptured(result)
                                } else {
                                    // No thumbnail at all is reported as an image-capture error
                                    // instead of a bitmap.
                                    cameraErrorHandler.handleImageCaptureError(2)
                                }
                            }
                        } finally {
                            image.close()
                        }
                    }
                } else {
                    // Here the ImageProxy is closed inside the save callbacks and the catch
                    // instead of a finally block, so it stays open while ImageSaver reads it.
                    ioThread {
                        try {
                            var thumbnail = previewBitmap
                            if (previewBitmap == null) {
                                val rotationDegrees = image.imageInfo.rotationDegrees
                                val imageBytes = ImageUtil.imageToByteArray(image)
                                thumbnail = ThumbnailDecoder.decode(imageBytes, rotationDegrees, 1440, image.width, image.height)
                                val targetSize = photoResolutionProvider.getCurrentResolution(cameraSelector)
                                val decoded = thumbnail
                                if (decoded != null) {
                                    val cropped = cropToAspectRatio(decoded, targetSize.width, targetSize.height)
                                    if (cropped != thumbnail) {
                                        decoded.recycle()
                                        thumbnail = cropped
                                    }
                                }
                            }
                            // A final copy is captured by the callbacks, because thumbnail is a
                            // var.
                            val savedThumbnail = thumbnail
                            ImageSaver.saveImage(
                                contentResolver, image, photoOutput, outputOptionsBuilder,
                                settings.photoQuality, settings.savePhotoMetadata,
                                { savedUri ->
                                    activity.runOnUiThread {
                                        // With a thumbnail the listener gets the saved URI and the
                                        // image together; both paths then report the URI as saved
                                        // media.
                                        if (savedThumbnail != null) {
                                            listener.onPhotoSavedWithPreview(savedUri, savedThumbnail)
                                        } else {
                                            listener.onPhotoSaved(savedUri)
                                        }
                                        listener.onMediaSaved(imageUri = savedUri)
                                    }
                                    image.close()
                                },
                                { exception ->
                                    savedThumbnail?.recycle()
                                    image.close()
                                    activity.runOnUiThread { handleCaptureError(exception) }
                                }
                            )
                        } catch (e: Exception) {
                            image.close()
                            activity.runOnUiThread { handleCaptureError(ImageCaptureException(2, "Failed to process image", e)) }
                        }
                    }
                }
            }
            // Capture failures before any image arrives go through the same error path as save
            // failures.
            override fun onError(exception: ImageCaptureException) { handleCaptureError(exception) }
        })
    }

    // ==================== Lifecycle ====================

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (settings.isLocationEnabled) {
            // 确保 locationHelper 已初始化
            if (locationHelper == null) {
                locationHelper = LocationHelper(activity)
            }
            ensureLocationPermission()
        }
    }

    /**
     * Location updates stop while paused, and onResume starts them again.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        locationHelper?.stop()
    }

    /**
     * Binding waits for layout so previewView has a size and a display. The state check skips the
     * bind if the owner was already stopped by the time layout ran.
     */
    override fun onStart(owner: LifecycleOwner) {
        orientationListener.enable()
        // 等待预览视图布局完成
        previewView.doOnLayout {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                bindCamera(isSwitch = false)
            }
        }
    }

    /**
     * Stops live-photo buffering and any live clip and drops pending uiHandler tasks, such as the
     * delayed still capture; CameraX itself closes the camera through the lifecycle it was bound
     * to.
     */
    override fun onStop(owner: LifecycleOwner) {
        orientationListener.disable()
        stopLivePhotoBuffering()
        if (isRecording) stopRecording()
        uiHandler.removeCallbacksAndMessages(null)
    }

    private fun registerLifecycleObserver() {
        activity.lifecycle.addObserver(this)
    }

    // ==================== Helpers ====================

    private fun handleCaptureError(exception: ImageCaptureException) {
        listener.onImageCaptureFinished()
        cameraErrorHandler.handleImageCaptureError(exception.imageCaptureError)
    }

    /**
     * Checked just before each recording, so audio follows the current permission.
     */
    private fun hasAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    // ==================== Misc ====================

    private fun hasBackCamera(): Boolean = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

    private fun hasFrontCamera(): Boolean = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

    /**
     * Compares with the default front selector by equality.
     */
    private fun isFrontCamera(): Boolean = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA

    private fun mergeLivePhoto() {
        val imageUri = liveImageUri
        val videoUri = liveVideoUri
        if (imageUri == null || videoUri == null) return
        Log.d("LivePhoto", "Merging LivePhoto: image=$imageUri, video=$videoUri")
        ioThread {
            val outputUri = livePhotoMerger.merge(imageUri, videoUri)
            try { contentResolver.delete(imageUri, null, null) } catch (e: Exception) { Log.w("LivePhoto", "Failed to delete temp image", e) }
            if (outputUri != null) { activity.runOnUiThread { onLivePhotoMerged(outputUri) }; Log.d("LivePhoto", "LivePhoto merged successfully: $outputUri") }
            else { Log.e("LivePhoto", "Failed to merge LivePhoto"); activity.runOnUiThread { onLivePhotoMergeFailed(imageUri) } }
            liveImageUri = null; liveVideoUri = null
        }
    }

    private fun onLivePhotoMerged(outputUri: Uri) { hideProgressDialog(); listener.onMediaSaved(imageUri = outputUri) }

    private fun onLivePhotoMergeFailed(imageUri: Uri) { hideProgressDialog(); listener.onMediaSaved(imageUri = imageUri) }

    /**
     * The reference is dropped after dismissing, so a later show creates a fresh dialog.
     */
    private fun hideProgressDialog() { progressDialog?.dismiss(); progressDialog = null }

    // ==================== Watermark & Rotate ====================

    /**
     * 合并图片：挂载水印 + 旋转（单次编码）
     * 没有水印时只做旋转。
     * @param imageBytes 原始相机图片数据
     * @param rotationDegrees 旋转角度
     * @return 处理后的图片数据
     */
    private fun applyWatermark(imageBytes: ByteArray, rotationDegrees: Int = 0): ByteArray {
        return try {
            val watermark = listener.getWatermarkBitmap() ?: return rotateImage(imageBytes, rotationDegrees)
            val decoded = BitmapWatermarker.decodeBitmap(imageBytes, allowHardware = false) ?: return imageBytes
            val rotated = if (rotationDegrees != 0 && rotationDegrees % 360 != 0) {
                val result = BitmapWatermarker.rotate(decoded, rotationDegrees, activity)
                if (result != decoded) decoded.recycle()
                result
            } else decoded
            // 绘制水印需要可变副本
            val mutableBitmap = if (!rotated.isMutable) {
                val copy = rotated.copy(Bitmap.Config.ARGB_8888, true)
                rotated.recycle(); copy
            } else rotated
            val imgW = mutableBitmap.width.toFloat()
            val imgH = mutableBitmap.height.toFloat()
            val previewW = previewView.width.toFloat()
            val previewH = previewView.height.toFloat()
            // 用 mutableBitmap 的尺寸计算缩放（旋转后尺寸可能变化）
            val scale = minOf(imgW / previewW, imgH / previewH)
            val scaledWidth = (watermark.width * scale).toInt()
            val scaledHeight = (watermark.height * scale).toInt()
            val dp = activity.resources.displayMetrics.density
            val leftMarginPx = 18f * dp * scale
            val bottomMarginPx = 10f * dp * scale
            val top = imgH - scaledHeight - bottomMarginPx
            BitmapWatermarker.drawWatermark(mutableBitmap, watermark, leftMarginPx, top, scaledWidth, scaledHeight)
            // 一次编码输出
            val encoded = BitmapWatermarker.compress(mutableBitmap, settings.photoQuality, imageBytes.size)
            mutableBitmap.recycle()
            watermark.recycle()
            Log.d("LivePhoto", "Watermark overlay success (HW accelerated): image=${imgW}x$imgH, preview=${previewW}x$previewH, scale=$scale")
            encoded
        } catch (e: Exception) {
            Log.e("LivePhoto", "Failed to overlay watermark", e)
            imageBytes
        }
    }

    private fun getWatermarkParams(watermark: Bitmap?): BitmapWatermarker.WatermarkParams? {
        if (watermark == null) return null
        val previewW = previewView.width.toFloat()
        val previewH = previewView.height.toFloat()
        if (previewW <= 0 || previewH <= 0) return null
        val density = activity.resources.displayMetrics.density
        val top = previewH - watermark.height - 10 * density
        return BitmapWatermarker.WatermarkParams(18 * density, top, watermark.width, watermark.height)
    }

    // 裁剪位图到目标宽高比
    private fun cropToAspectRatio(bitmap: Bitmap, shot_w: Int, shot_h: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height

        // 拍摄参数的比例（长边 / 短边）
        val shotRatio = max(shot_w, shot_h).toFloat() / min(shot_w, shot_h)
        // 位图的比例（长边 / 短边）
        val screenRatio = max(w, h).toFloat() / min(w, h)

        // 如果两个比例非常接近，直接返回原图
        if (abs(screenRatio - shotRatio) < 0.01f) return bitmap

        // 目标宽高比：竖向位图用短边/长边，横向位图用长边/短边
        val targetRatio = if (h > w) {
            min(shot_w, shot_h).toFloat() / max(shot_w, shot_h)
        } else {
            max(shot_w, shot_h).toFloat() / min(shot_w, shot_h)
        }

        // 计算裁剪后的尺寸和偏移
        val (cropW, cropH, offsetX, offsetY) = if (w.toFloat() / h > targetRatio) {
            // 比例过宽, 以高度为基准裁剪宽度
            val newW = (h * targetRatio).toInt()
            listOf(newW, h, (w - newW) / 2, 0)
        } else {
            // 比例过窄, 以宽度为基准裁剪高度
            val newH = (w / targetRatio).toInt()
            listOf(w, newH, 0, (h - newH) / 2)
        }

        return try {
            Log.d("CameraXPreview", "cropToAspectRatio: ${w}x${h} -> ${cropW}x${cropH}, " +
                "offset: ($offsetX, $offsetY), targetRatio=${targetRatio}")
            Bitmap.createBitmap(bitmap, offsetX, offsetY, cropW, cropH)
        } catch (e: Exception) {
            // A failed crop falls back to the uncropped bitmap, which callers also treat as no new
            // bitmap.
            Log.e("CameraXPreview", "Failed to crop bitmap: $e")
            bitmap
        }
    }

    // ==================== Mode Toggle ====================

    private fun runThrottled(cameraModeRunnable: Runnable) {
        val now = System.currentTimeMillis()
        if (now - lastModeSwitchTime > MODE_SWITCH_DELAY_MS) cameraModeRunnable.run()
        else { mainHandler.removeCallbacks(enablePhotoModeRunnable); mainHandler.removeCallbacks(enableVideoModeRunnable); mainHandler.postDelayed(cameraModeRunnable, MODE_SWITCH_DELAY_MS) }
        lastModeSwitchTime = now
    }

    // ==================== Resolution ====================

    private fun cycleResolution(resolutions: List<ResolutionOption>) {
        if (resolutions.size < 2) return
        val currentIndex = resolutionIndexStore.getIndex(isPhotoMode, isFrontCamera())
        val nextIndex = if (currentIndex >= resolutions.lastIndex) 0 else currentIndex + 1
        resolutionIndexStore.setIndex(isPhotoMode, isFrontCamera(), nextIndex)
        videoRecording?.stop(); stopLivePhotoBuffering()
        val targetSize: OutputSize? = if (isPhotoMode) {
            photoResolutionProvider.getSupportedResolutions(cameraSelector).getOrNull(nextIndex)
        } else {
            videoQualityProvider.getSupportedQualities(cameraSelector).getOrNull(nextIndex)?.let { OutputSize(it.width, it.height) }
        }
        applyResolution(targetSize)
    }

    /**
     * Stops a recording that has not finalized yet; otherwise starts a new one and updates the UI
     * right away, without waiting for the Start event.
     */
    override fun toggleRecording() {
        val recording = videoRecording
        if (recording != null && recordingState !is VideoRecordEvent.Finalize) { recording.stop(); videoRecording = null; return }
        startPendingRecording(); if (videoCapture != null) listener.onVideoRecordingStarted()
    }

    /**
     * Live-photo work and pending uiHandler tasks stop before leaving photo mode. The frame is
     * grabbed only when coming from photo mode, and the previous mode is saved for the deferred
     * runnable.
     */
    override fun initVideoMode() {
        stopLivePhotoBuffering()
        if (isRecording) {
            stopRecording()
        }
        uiHandler.removeCallbacksAndMessages(null)

        // 之前是拍照模式时，截取当前预览画面
        if (isPhotoMode) {
            captureModeSwitchFrame(toVideoMode = true)
        }

        wasPhotoMode = isPhotoMode
        isPhotoMode = false
        // Mode changes are persisted only for the app's own launches, not for third-party capture
        // intents.
        if (!isThirdPartyIntent) settings.initPhotoMode = false
        runThrottled(enableVideoModeRunnable)
    }

    /**
     * Same sequence as initVideoMode, but nothing live-photo related has to stop when coming from
     * video mode.
     */
    override fun initPhotoMode() {
        // 之前不是拍照模式时，截取当前预览画面
        if (!isPhotoMode) {
            captureModeSwitchFrame(toVideoMode = false)
        }

        wasPhotoMode = isPhotoMode
        isPhotoMode = true
        if (!isThirdPartyIntent) settings.initPhotoMode = true
        runThrottled(enablePhotoModeRunnable)
    }

    /**
     * Maps the app setting to CameraX capture modes; the when covers both CaptureMode values.
     */
    private fun getCaptureMode(): Int { return when (settings.captureMode) { CaptureMode.MINIMIZE_LATENCY -> ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY; CaptureMode.MAXIMIZE_QUALITY -> ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY } }

    /**
     * If photo mode was already active and bound, only the UI is refreshed; otherwise the camera
     * is rebound, e.g. video to photo gives wasPhotoMode false and triggers bindCamera.
     */
    private fun onPhotoModeSwitch() { if (wasPhotoMode && imageCapture != null) listener.onInitPhotoMode() else bindCamera(isSwitch = false) }

    /**
     * Mirror of onPhotoModeSwitch: video to video only refreshes the UI, and any other case
     * rebinds.
     */
    private fun onVideoModeSwitch() { if (!wasPhotoMode && videoCapture != null) listener.onInitVideoMode() else bindCamera(isSwitch = false) }

    /**
     * With more than two options a picker is shown and its choice goes to onResolutionSelected;
     * with two or fewer a tap cycles directly.
     */
    override fun handleResolutionClick() {
        val currentResolution: ResolutionOption = if (isPhotoMode) {
            photoResolutionProvider.getCurrentResolution(cameraSelector).toResolutionOption()
        } else {
            videoQualityProvider.getCurrentQuality(cameraSelector).toResolutionOption()
        }
        val allResolutions = mutableListOf<ResolutionOption>().also { list ->
            if (isPhotoMode) list.addAll(photoResolutionProvider.getSupportedResolutions(cameraSelector).map { it.toResolutionOption() })
            else list.addAll(videoQualityProvider.getSupportedQualities(cameraSelector).map { it.toResolutionOption() })
        }
        if (allResolutions.size > 2) {
            listener.showResolutionPicker(currentResolution, allResolutions, isPhotoMode, isFrontCamera()) { index, isKnown ->
                onResolutionSelected(index, isKnown)
            }
        } else {
            cycleResolution(allResolutions)
        }
    }

    /**
     * The new state is persisted in every case, but the camera is rebound only when it changed in
     * photo mode. Turning live photo off stops buffering first, and both directions show the
     * frozen frame.
     */
    override fun setLivePhotoState(state: Int) {
        val oldState = settings.livePhotoState; settings.livePhotoState = state
        if (oldState != state && isPhotoMode) { captureLiveToggleFrame(); if (state == CAPTURE_MODE_LIVE_PHOTO) bindCamera(isSwitch = false) else { stopLivePhotoBuffering(); bindCamera(isSwitch = false) } }
    }

    /**
     * Photo mode opens the flash options; video mode cycles the flash directly.
     */
    override fun handleFlashlightClick() { if (isPhotoMode) listener.showFlashOptions(true) else toggleFlashMode() }

    /**
     * The live-photo path is taken only when live photo is on, its capture is bound and no live
     * capture is running; otherwise a plain photo is taken. Without a bound ImageCapture only the
     * error toast is shown.
     */
    override fun tryTakePicture() { if (imageCapture == null) { activity.toast(R.string.camera_open_error); return }; if (settings.livePhotoState == CAPTURE_MODE_LIVE_PHOTO && videoCapture != null && !isRecording) captureOrStartRecording() else takePhoto() }

    override fun isInPhotoMode(): Boolean = isPhotoMode

    /**
     * In photo mode the torch follows state 3 only. In video mode states 1 and 3 both light it and
     * 3 is stored as 1. The resulting state then sets the CameraX flash mode, the current
     * ImageCapture, settings and the UI.
     */
    override fun setFlashlightState(state: Int) {
        var newState = state
        if (isPhotoMode) {
            camera?.cameraControl?.enableTorch(state == 3)
        } else {
            camera?.cameraControl?.enableTorch(state == 1 || state == 3)
            // 录像模式下常亮按开启处理
            if (state == 3) newState = 1
        }
        flashMode = newState.toCameraXFlashMode()
        imageCapture?.setFlashMode(flashMode); settings.flashlightState = newState; listener.onFlashStateChanged(newState)
    }

    /**
     * The new lens is persisted and buffering stops before the frame grab and rebind.
     */
    override fun toggleFrontBackCamera() {
        cameraSelector = if (isFrontCamera()) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
        settings.lastUsedCamera = cameraSelector.toLensFacing()
        stopLivePhotoBuffering(); captureSwitchFrame()
    }

    // 循环切换闪光灯模式
    private fun toggleFlashMode() {
        val nextFlashMode = if (isPhotoMode) {
            when (flashMode) {
                ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_AUTO
                ImageCapture.FLASH_MODE_OFF -> ImageCapture.FLASH_MODE_ON
                else -> ImageCapture.FLASH_MODE_OFF
            }
        } else {
            if (flashMode != ImageCapture.FLASH_MODE_OFF) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON
        }
        setFlashlightState(nextFlashMode.toAppFlashMode())
    }
}
