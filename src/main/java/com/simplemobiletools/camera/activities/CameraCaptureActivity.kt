/*
 * Runs a full-screen camera screen that captures photos, live photos (an image paired with a
 * video) and videos, then hands the result back to the caller. handlePermission chains the camera,
 * media and audio permission requests and ends in startCamera, which wires the controls and
 * creates a CameraController session; that session drives the UI through the CameraListener
 * overrides. Capture callbacks open an ImageCaptureResultFragment, and confirming it reaches
 * finishWithResult, which calls the companion resultCallback if one is set and otherwise routes to
 * the edit screen. A live photo confirmed before its video exists is parked in pendingImageUri
 * behind a loading dialog until onMediaSaved supplies the video. Preview resizes and camera
 * switches share isProcessing, capturePending, flipPending, previewVisible and targetSize across
 * several callbacks, and every path that ends a transition must reset them together.
 */
package com.simplemobiletools.camera.activities

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.hardware.HardwareBuffer
import android.hardware.SensorManager
import android.media.ImageReader
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintSet
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.FordealBaseActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.camera.views.FocusCircleView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import unnamed.CameraCaptureBinding
import androidx.core.app.ActivityCompat
import androidx.activity.OnBackPressedCallback
import unnamed.CameraController
import unnamed.CameraComponentFactory
import unnamed.PlayerController
import unnamed.CameraListener
import unnamed.ImageCaptureResultFragment
import android.graphics.Color
import unnamed.ContextColorCompat
import com.blankj.utilcode.util.DeviceUtils
import unnamed.ExifReader
import android.view.GestureDetector
import unnamed.LoadingDialog
import unnamed.PermissionRequester2
import unnamed.PreviewSize
import unnamed.R
import unnamed.ResolutionOption
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import unnamed.Route
import unnamed.Router
import android.view.animation.AccelerateDecelerateInterpolator
import unnamed.TabSelectedListener
import unnamed.beGone
import unnamed.beVisible
import unnamed.config
import unnamed.dpToPx
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.getFlashButtonId
import unnamed.ErrorReporter
import unnamed.SystemBarsHelper

@Route("note_post_media_camera")
class CameraCaptureActivity : FordealBaseActivity(), CameraListener {

    /**
     * State here outlives any one activity instance, so a caller can set resultCallback before the
     * activity exists; a second start replaces the earlier callback and output URI.
     */
    companion object {
        /**
         * Also used as the shutter flash fade duration in shutterAnimation, so the overlay takes
         * 500 ms to fade from opaque to clear.
         */
        const val DELAY_MS = 500L
        /**
         * Values of captureMode; the same value is passed unchanged to
         * cameraControl.setLivePhotoMode.
         */
        const val MODE_LIVE = 1
        const val MODE_NORMAL = 0
        /**
         * Minimum horizontal distance in pixels between the down and fling events on the mode tab;
         * a 120 px swipe switches tabs, an 80 px one is ignored.
         */
        const val SWIPE_DISTANCE = 100
        const val REQUEST_CODE = 2001

        /**
         * Set by startLivePhotoCapture and matched by isLivePhotoIntent, which locks the screen
         * into live mode and skips the media permission request.
         */
        const val LIVE_PHOTO_ACTION = "com.simplemobiletools.camera.ACTION_INTERNAL_LIVE_PHOTO_CAPTURE"

        /**
         * Set by startCameraCapture and matched by isLaunchedForCapture, which starts in photo
         * mode without asking for media permission and leaves the recording indicator visible so
         * tab swipes work.
         */
        const val CAMERA_CAPTURE_ACTION = "com.simplemobiletools.camera.ACTION_CAMERA_CAPTURE"

        /**
         * finishWithResult calls this instead of opening the edit screen when it is set; onDestroy
         * clears it, so a caller whose user leaves without confirming never gets a call.
         */
        var resultCallback: ((imageUri: Uri?, videoUri: Uri?) -> Unit)? = null
        /**
         * Records the temporary JPEG URI chosen by startLivePhotoCapture, or by startCamera when
         * the intent carries no EXTRA_OUTPUT.
         */
        var lastOutputUri: Uri? = null

        /**
         * Returns cacheDir/notePostTemp, creating it on first use; the mkdirs result is not
         * checked, so the File comes back even if creation failed.
         */
        fun getTempDir(context: Context): File {
            val dir = File(context.cacheDir, "notePostTemp")
            if (!dir.exists()) dir.mkdirs()
            return dir
        }

        /**
         * Stores the callback, marks the intent with the live photo action and fixes the output
         * file up front as a JPEG named by the current millisecond count in the temp dir;
         * startCamera reads that URI back from EXTRA_OUTPUT.
         */
        fun startLivePhotoCapture(context: Context, callback: (imageUri: Uri?, videoUri: Uri?) -> Unit) {
            resultCallback = callback
            val intent = Intent(context, CameraCaptureActivity::class.java)
            intent.action = LIVE_PHOTO_ACTION
            lastOutputUri = Uri.fromFile(File(getTempDir(context), "${System.currentTimeMillis()}.jpg"))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, lastOutputUri)
            context.startActivity(intent)
        }

        /**
         * Unlike the live variant, no EXTRA_OUTPUT is attached, so startCamera generates its own
         * temporary output file.
         */
        fun startCameraCapture(context: Context, callback: (imageUri: Uri?, videoUri: Uri?) -> Unit) {
            resultCallback = callback
            val intent = Intent(context, CameraCaptureActivity::class.java)
            intent.action = CAMERA_CAPTURE_ACTION
            context.startActivity(intent)
        }
    }

    /**
     * Inflated in onCreate before any other member touches views; every view reference below goes
     * through it.
     */
    private lateinit var binding: CameraCaptureBinding
    /** The red dot shown beside the timer while a video records. */
    private val videoRecIndicator: View get() = binding.videoRecCurrTimer.findViewById<View>(R.id.video_rec_indicator)!!
    /**
     * Created in onCreate, added to rootContainer only in startCamera, and recoloured with the
     * primary color on each resume.
     */
    private lateinit var focusCircleView: FocusCircleView

    /**
     * Null until startCamera creates the session and again after onDestroy; every use is null-safe
     * except the camera toggle click, and canUseCamera falls back to intent and config checks
     * while it is null.
     */
    private var cameraControl: CameraController? = null
    /**
     * Handed to createCameraSession and stopped with stopAll in onDestroy.
     */
    private var cameraHelper: PlayerController? = null

    /**
     * True from the start of a permission request until its result arrives; onPause reads it so
     * the pause caused by the system permission dialog leaves the orientation listener and timer
     * running.
     */
    private var permissionRequesting = false

    /**
     * Latest video URI reported by onMediaSaved, including null; the confirm handlers fall back to
     * it when the fragment returns no video.
     */
    var mediaUri: Uri? = null
    private var lastUri: Uri? = null

    /**
     * MODE_NORMAL or MODE_LIVE; set from the intent in setupListeners and by switchLivePhotoMode,
     * and it decides the watermark timer and whether confirmation must wait for a video.
     */
    private var captureMode = MODE_NORMAL
    /**
     * Whether the capture behind the currently shown result was a live one; set when a result is
     * shown and cleared by dismiss, finishWithResult and onMediaSaved.
     */
    private var liveMode = false
    private var resultUri: Uri? = null
    private var startTimeMillis: Long = 0L
    /**
     * True while a preview transition runs; it blocks a second onPreviewTransitionStart and makes
     * adjustPreviewView store its size without laying out.
     */
    private var isProcessing = false
    /**
     * The result fragment currently on screen, so later callbacks can push a processed image or a
     * video into it; null once it is confirmed or dismissed.
     */
    private var resultFragment: ImageCaptureResultFragment? = null
    /**
     * Last size reported by adjustPreviewView; used for the final layout after a flip, as the
     * result fragment's fallback size and as the fallback media width and height.
     */
    private var previewSize: PreviewSize? = null

    /**
     * Main-looper handler, so timerRunnable always updates views on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var orientationListener: OrientationEventListener

    private var progressDialog: LoadingDialog? = null
    /**
     * Set on the first key-down of the camera or volume keys and cleared on key-up, so
     * auto-repeated key-down events while a key is held trigger only one capture.
     */
    private var keyHandled = false
    /**
     * Image URI confirmed by the user for a live photo whose video has not been saved yet;
     * onMediaSaved finishes with it once a video URI arrives.
     */
    private var pendingImageUri: Uri? = null
    /**
     * Last orientation bucket from the orientation listener: 0 upright, 1 for sensor angles
     * 225..289, 2 for 75..134.
     */
    private var rotationState: Int = 0

    /**
     * Registered in onCreate because AndroidX only allows registerForActivityResult before the
     * activity is started.
     */
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    /**
     * Both formats use Locale.ENGLISH so the watermark shows ASCII digits whatever the device
     * language; time is 24-hour HH:mm.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * Set by the first onPreviewStreamReady of a transition so later stream-ready calls in the
     * same transition are ignored.
     */
    private var capturePending = false
    /**
     * Set when the resize animation ends; finishPreviewTransition runs once both this and
     * previewVisible are true, from whichever event comes second.
     */
    private var flipPending = false
    /**
     * Set when the new camera stream is ready; paired with flipPending as described there.
     */
    private var previewVisible = false
    /**
     * Non-null means the current transition resizes the overlay toward this size; null means it
     * ends with a flip or a fade instead.
     */
    private var targetSize: PreviewSize? = null
    /**
     * Chooses between the 3D flip and the plain fade when a transition has no target size.
     */
    private var useFlipAnimation = false
    /**
     * Current layout or flip animation, kept so a new one and finishPreviewTransition can cancel
     * it.
     */
    private var animator: ValueAnimator? = null

    /**
     * Number of pre-draw passes the preview must go through before the flip starts, giving the
     * camera stream time to render frames.
     */
    private val PRE_DRAW_FRAMES = 5
    /**
     * Duration of each half of the flip; the two halves run one after the other, so a flip takes
     * 500 ms.
     */
    private val ROTATE_DURATION_MS = 250L
    /**
     * Duration of the overlay resize animation in animatePreviewLayout.
     */
    private val ANIMATION_DURATION_MS = 400L

    /**
     * Each run re-posts itself one second later, so the chain continues until removeCallbacks is
     * called in onPause, onDestroy, refreshTimerState, switchLivePhotoMode or initVideoModeUI.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            updateDateTime()
            mainHandler.postDelayed(this, 1000L)
        }
    }

    /**
     * Tab 0 is video and tab 1 is photo; selectPhotoTab and selectVideoTab detach this listener
     * while selecting in code so a programmatic selection does not switch the camera mode again.
     */
    private val tabListener = object : TabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            super.onTabReselected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            super.onTabUnselected(tab)
        }

        // The video tab asks for audio first but switches to video mode even if it is denied, only
        // showing a toast.
        override fun onTabSelected(tab: TabLayout.Tab) {
            hideControls()
            when (tab.position) {
                /*视频*/0 -> {
                    requestAudioPermission { audioPermission ->
                        if (!audioPermission) {
                            showToast(R.string.no_audio_permissions)
                        }
                        cameraControl?.initVideoMode()
                    }
                }

                /*图片*/
                1 -> {
                    cameraControl?.initPhotoMode()
                }

                else -> {
                    // Positions other than 0 and 1 change nothing and are only reported.
                    ErrorReporter.report("Unsupported tab position " + tab.position)
                }
            }
        }
    }

    /**
     * When a result fragment is on screen, back dismisses it and re-enables the controls instead
     * of leaving. Otherwise the callback disables itself for the duration of the dispatcher call
     * so the press reaches the next handler rather than re-entering this one, then re-enables
     * itself for the next press.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.fragmentContainer.visibility == View.VISIBLE) {
                val frag = supportFragmentManager.findFragmentById(R.id.fragment_container)
                if (frag is ImageCaptureResultFragment) {
                    frag.dismiss()
                    binding.fragmentContainer.visibility = View.GONE
                    setControlsEnabled(true)
                    return
                }
            }

            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }


    /**
     * The back callback is registered first so it is in place before anything is shown.
     * handlePermission only starts asynchronous requests, so initOrientationListener and the
     * settings launcher are ready before any permission result can need them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, backCallback)

        binding = CameraCaptureBinding.inflate(layoutInflater)
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // A generated id is required because applyPreviewLayout and the transition code clone
        // rootContainer into a ConstraintSet, which throws if any child lacks an id.
        focusCircleView = FocusCircleView(this).apply {
            id = View.generateViewId()
        }

        resetKeyHandled()
        handlePermission()
        supportActionBar?.hide()
        initOrientationListener()
        // 兼容新版系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
        // Whatever the settings screen returns, the permission chain is restarted so the current
        // grant state is read again.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult ->
            handlePermission()
        }
    }

    /**
     * finishWithResult calls the callback before finish(), so clearing it here never drops a
     * delivered result.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraControl = null
        resultCallback = null
        cameraHelper?.stopAll()
        mainHandler.removeCallbacks(timerRunnable)
    }

    /**
     * The keep-screen-on flag is always cleared. The orientation listener and timer are only
     * stopped when permissions are granted and no request is pending, which mirrors onResume
     * enabling them only when permissions are held.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (hasRequiredPermissions() && !permissionRequesting) {
            orientationListener.disable()
            mainHandler.removeCallbacks(timerRunnable)
        }
    }


    // -----------------------------
    // 生命周期
    // -----------------------------
    override fun onResume() {
        // Controls are re-enabled on every resume with permissions, which also undoes a shutter
        // left unclickable by triggerCapture.
        super.onResume()
        if (hasRequiredPermissions()) {
            focusCircleView.setStrokeColor(getPrimaryColor())
            setControlsEnabled(true)
            orientationListener.enable()
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setTransparentNavBar()
        SystemBarsHelper.applyDarkSystemBars(this)


        // The watermark clock restarts only for live mode opened with mediaType=livephoto, the
        // same condition updateTimerVisibility uses.
        if (captureMode == MODE_LIVE && isLivePhotoMediaType()) {
            mainHandler.post(timerRunnable)
        }

    }


    // -----------------------------
    // 输入
    // -----------------------------
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the event, so a volume key used as shutter does not also change
        // the volume; the camera key always shoots, while volume keys need the user setting.
        if (keyCode == KeyEvent.KEYCODE_CAMERA && !keyHandled) {
            keyHandled = true
            triggerCapture()
            return true
        }

        // 音量键（需用户开启）
        if (!keyHandled && config.volumeButtonsAsShutter) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                keyHandled = true
                triggerCapture()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // All three shutter keys clear the flag on release, whichever of them started the capture.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
            keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
            keyCode == KeyEvent.KEYCODE_CAMERA
        ) {
            keyHandled = false
        }
        return super.onKeyUp(keyCode, event)
    }

    // -----------------------------
    // 状态栏
    // -----------------------------
    override fun setStatusBar() {
        // Both system bars are set transparent so the camera preview can extend behind them.
        SystemBarsHelper.setSystemBarColorsAndAppearance(
            window,
            Color.TRANSPARENT,
            Color.TRANSPARENT
        )
    }

    override fun applyDefaultOrientation() {
    }

    override fun onCameraSwitched(frontCamera: Boolean) {
    }

    override fun onCaptureStateChanged(active: Boolean) {
        super.onCaptureStateChanged(active)
    }

    /**
     * True for the system image and video capture actions, the video mediaType and the live photo
     * action; such launches hide the recording indicator, ignore tab swipes and finish when audio
     * is refused.
     */
    private fun isCaptureOnly(): Boolean {
        return isVideoCaptureIntent() || isImageCaptureIntent() || isLivePhotoIntent()
    }

    private fun isLaunchedForCapture(): Boolean {
        return intent?.action == CAMERA_CAPTURE_ACTION
    }

    /**
     * Excludes all video cases; canUseCamera uses it to default to photo mode and onBitmapCaptured
     * uses it to return a bitmap directly.
     */
    private fun isCaptureIntent(): Boolean {
        return isLivePhotoIntent() || isImageCaptureIntent() || isLivePhotoMediaType() || isPhotoMediaType()
    }

    private fun isLivePhotoIntent(): Boolean {
        return intent?.action == LIVE_PHOTO_ACTION
    }

    /**
     * Reads the mediaType query parameter of the launching data URI, e.g. a URI ending in
     * ?mediaType=livephoto; with no data URI the result is false.
     */
    private fun isLivePhotoMediaType(): Boolean {
        return intent.data?.getQueryParameter("mediaType") == "livephoto"
    }

    private fun isPhotoMediaType(): Boolean {
        return intent.data?.getQueryParameter("mediaType") == "photo"
    }

    private fun isVideoMediaType(): Boolean {
        return intent.data?.getQueryParameter("mediaType") == "video"
    }

    private fun isImageCaptureIntent(): Boolean {
        return intent?.action == MediaStore.ACTION_IMAGE_CAPTURE ||
                intent?.action == MediaStore.ACTION_IMAGE_CAPTURE_SECURE
    }

    /**
     * A mediaType=video URI counts as a video capture even without the system video action.
     */
    private fun isVideoCaptureIntent(): Boolean {
        return intent?.action == MediaStore.ACTION_VIDEO_CAPTURE || isVideoMediaType()
    }

    /**
     * Photo-mode permission set. From API 33 the camera plus read access to images or videos is
     * needed; from API 34 a partial user-selected grant also satisfies the media part; below API
     * 33 the camera plus external storage write is required.
     */
    private fun hasAllPermissions(): Boolean {
        val sdk = Build.VERSION.SDK_INT

        if (sdk >= Build.VERSION_CODES.TIRAMISU) {

            val hasCamera = ContextColorCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

            val hasMediaImages = ContextColorCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED || ContextColorCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED

            // ✅ 兼容 Android 14+，读取媒体权限 (READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_VISUAL_USER_SELECTED)
            return if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val hasMediaVisualUserSelected = ContextColorCompat.checkSelfPermission(
                    this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                ) == PackageManager.PERMISSION_GRANTED

                (hasMediaImages || hasMediaVisualUserSelected) && hasCamera
            } else {
                hasMediaImages && hasCamera
            }

        } else {
            val hasStorage =
                ContextColorCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED

            val hasCamera =
                ContextColorCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

            return hasStorage && hasCamera

        }
    }


    /**
     * Video-mode permission set: camera and microphone, plus video read access from API 33
     * (partial selection accepted from API 34) or storage write below API 33.
     */
    private fun hasCameraAndAudioPermissions(): Boolean {
        val sdk = Build.VERSION.SDK_INT

        return if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            val hasCamera = ContextColorCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

            val hasAudio = ContextColorCompat.checkSelfPermission(
                this, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

            // ✅ 兼容 Android 14+，读取视频权限 (READ_MEDIA_VIDEO, READ_MEDIA_VISUAL_USER_SELECTED)
            val hasVideoPermission =
                if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ContextColorCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED || ContextColorCompat.checkSelfPermission(
                        this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ) == PackageManager.PERMISSION_GRANTED

                } else {
                    ContextColorCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED
                }

            hasVideoPermission && hasCamera && hasAudio

        } else {
            val hasWriteStorage = ContextColorCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

            val hasCamera = ContextColorCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

            val hasAudio = ContextColorCompat.checkSelfPermission(
                this, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

            hasWriteStorage && hasCamera && hasAudio
        }
    }


    /**
     * Picks the photo or video permission set by the current mode; onResume and onPause use it to
     * decide whether to touch the orientation listener and timer.
     */
    private fun hasRequiredPermissions(): Boolean {
        return if (canUseCamera()) {
            hasAllPermissions()
        } else {
            hasCameraAndAudioPermissions()
        }
    }

    /** 当前是否处于拍照模式 */
    private fun canUseCamera(): Boolean {
        val control = cameraControl
        if (control != null) {
            return control.isInPhotoMode()
        }
        if (isVideoCaptureIntent()) {
            return false
        }
        if (isCaptureIntent()) {
            return true
        }
        return config.initPhotoMode
    }

    /** 权限被拒绝且系统不再弹出申请框 */
    private fun shouldShowPermissionRationale(permission: String): Boolean {
        // It also returns true for a permission never requested yet, since the rationale check is
        // false in that state as well.
        return ContextColorCompat.checkSelfPermission(
            this,
            permission
        ) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }

    private fun getPrimaryColor(): Int {
        return ContextColorCompat.getColor(this, R.color.color_primary)
    }

    private fun getBindingForRotation(rotation: Int): CameraCaptureBinding = binding

    /**
     * Camera permission is always requested first. Live photo and CAMERA_CAPTURE_ACTION launches
     * start in photo mode right away; other launches also need media access, then photo mode
     * starts or video mode asks for the microphone. A refused camera shows the retry layout.
     */
    private fun handlePermission() {
        // Each attempt hides the retry layout; showPermissionTips brings it back if something is
        // refused again.
        binding.retryLayout.visibility = View.GONE
        requestCameraPermission { granted ->
            if (granted) {
                val isLivePhoto = isLivePhotoIntent() || isLivePhotoMediaType()
                val launchedForCapture = isLaunchedForCapture()
                if (isLivePhoto) {
                    startCamera(true)
                } else if (launchedForCapture) {
                    startCamera(true)
                } else {
                    requestMediaPermission { mediaGranted ->
                        if (!mediaGranted) {
                            // A refused media permission has already shown the retry tips inside
                            // requestMediaPermission, so this path just stops without starting the
                            // camera.
                            return@requestMediaPermission
                        }
                        if (canUseCamera()) {
                            startCamera(true)
                        } else {
                            requestAudioPermission { audioGranted ->
                                if (audioGranted) {
                                    startCamera(false)
                                } else {
                                    showToast(R.string.no_audio_permissions)
                                    if (isCaptureOnly()) {
                                        finish()
                                    } else {
                                        // Persisting photo mode makes canUseCamera return true on
                                        // the re-run while cameraControl is still null, so the
                                        // chain reaches startCamera(true) instead of asking for
                                        // audio again.
                                        config.initPhotoMode = true
                                        handlePermission()
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                showPermissionTips(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * The tips name the camera for CAMERA and storage for any other permission. When the system
     * will no longer prompt, the button opens the app's settings page through settingsLauncher,
     * whose result re-runs handlePermission; otherwise it requests again directly.
     */
    private fun showPermissionTips(permission: String) {
        binding.retryLayout.visibility = View.VISIBLE
        val goToSettings = shouldShowPermissionRationale(permission)
        val tipsRes = if (permission == Manifest.permission.CAMERA) {
            R.string.camera_permission_tips
        } else {
            R.string.storage_permission_tips
        }
        binding.retryLayout.findViewById<TextView>(R.id.tv_retry)?.text = getString(tipsRes)
        val actionView = binding.retryLayout.findViewById<TextView>(R.id.tv_refresh)
        if (goToSettings) {
            actionView?.text = getString(R.string.ps_go_setting)
        } else {
            actionView?.text = getString(R.string.turn_on)
        }
        actionView?.setOnClickListener {
            if (goToSettings) {
                val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                settingsIntent.data = Uri.fromParts("package", packageName, null)
                settingsLauncher.launch(settingsIntent)
                return@setOnClickListener
            }
            handlePermission()
        }
    }

    /**
     * runOnUiThread runs at once on the main thread and posts otherwise, so camera callbacks on
     * any thread can call this.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        runOnUiThread {
            setControlsClickable(binding, enabled)
        }
    }


    /**
     * Shutter and toggle buttons keep their look via isClickable, while the preview and the
     * resolution button use isEnabled.
     */
    private fun setControlsClickable(binding: CameraCaptureBinding, enabled: Boolean) {

        binding.shutterButton.isClickable = enabled
        binding.previewView.isEnabled = enabled
        binding.changeResolution.isEnabled = enabled
        binding.toggleCamera.isClickable = enabled
        binding.toggleFlash.isClickable = enabled
    }

    /**
     * Closes the flash, resolution and options popups; called before most actions so only one
     * popup is open at a time.
     */
    private fun hideControls() {
        binding.flashToggleGroup.visibility = View.GONE
        binding.resolutionToggleGroup.visibility = View.GONE
        binding.optionsToggleGroup.visibility = View.GONE

    }

    private fun hideRecordingIndicator() {
        binding.recordingIndicator.visibility = View.GONE
    }

    /**
     * Horizontal flings on the mode tab switch between photo and video; onDown must return true or
     * GestureDetector never reports the fling.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestureDetector() {
        val gestureDetector = GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    if (e1 != null && e2 != null) {
                        // Positive when the finger moved left: down at x=400 and up at x=250 gives
                        // 150, which passes the 100 px threshold and calls onSwipeRight.
                        val diff = e1.x - e2.x
                        if (abs(diff) >= SWIPE_DISTANCE.toFloat()) {
                            if (diff > 0) {
                                onSwipeRight()
                            } else {
                                onSwipeLeft()
                            }
                        }
                    }
                    return true
                }

                override fun onDown(e: MotionEvent): Boolean = true
            }
        )

        binding.cameraModeTab.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Acts only for launches that are not capture-only and only while the recording indicator is
     * visible; passing true keeps tabListener attached so the controller actually changes mode.
     */
    private fun onSwipeRight() {
        if (!isCaptureOnly()) {
            if (binding.recordingIndicator.visibility == View.VISIBLE) {
                selectPhotoTab(true)
            }
        }
    }

    private fun onSwipeLeft() {
        if (!isCaptureOnly()) {
            if (binding.recordingIndicator.visibility == View.VISIBLE) {
                selectVideoTab(true)
            }
        }
    }

    private fun resetKeyHandled() {
        keyHandled = false
    }

    /**
     * Shows the date and time watermark only in live mode opened with mediaType=livephoto and
     * fills it once; it does not start the per-second timer.
     */
    private fun updateTimerVisibility() {
        if (captureMode == MODE_LIVE && isLivePhotoMediaType()) {
            binding.watermarkLayout.visibility = View.VISIBLE
            updateDateTime()
            return
        }
        binding.watermarkLayout.visibility = View.GONE
    }


    /**
     * The texts written here are what getWatermarkTime and getWatermarkDate return to the camera
     * session.
     */
    private fun updateDateTime() {
        if (captureMode == MODE_LIVE) {
            val now = Date()
            binding.currentTimeText.text = timeFormat.format(now)
            binding.currentDateText.text = dateFormat.format(now)
        }
    }

    /**
     * Stricter than updateTimerVisibility: it also needs photo mode, and it starts or stops the
     * per-second timer. It runs when a preview transition ends and when photo mode UI is applied.
     */
    private fun refreshTimerState() {
        if (canUseCamera() && captureMode == MODE_LIVE && isLivePhotoMediaType()) {
            binding.watermarkLayout.visibility = View.VISIBLE
            updateDateTime()
            mainHandler.post(timerRunnable)
            return
        }
        binding.watermarkLayout.visibility = View.GONE
        mainHandler.removeCallbacks(timerRunnable)
    }

    /**
     * Sensor angles are bucketed: 75..134 gives 2, 225..289 gives 1, and everything else,
     * including ORIENTATION_UNKNOWN (-1) when the device lies flat, gives 0. For example 100
     * degrees maps to bucket 2 and -90 degrees, and rotationState changes only when the bucket
     * does.
     */
    private fun initOrientationListener() {
        orientationListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // Sensor events can still arrive after destruction, so the listener turns itself
                // off and skips the update.
                if (isDestroyed) {
                    orientationListener.disable()
                    return
                }

                val newRotation = when (orientation) {
                    in 75..134 -> 2
                    in 225..289 -> 1
                    else -> 0
                }

                if (newRotation != rotationState) {
                    val degrees = when (newRotation) {
                        1 -> 90
                        2 -> -90
                        else -> 0
                    }

                    getBindingForRotation(degrees)
                    rotationState = newRotation
                }
            }
        }
    }

    private fun rotateView(view: View, degrees: Int) {
        view.animate().rotation(degrees.toFloat()).start()
    }

    /**
     * Wraps the request with permissionRequesting so onPause can tell a dialog-caused pause from a
     * real one.
     */
    private fun requestCameraPermission(callback: (Boolean) -> Unit) {
        permissionRequesting = true

        PermissionRequester2.init(this)
            .permissions(Manifest.permission.CAMERA)
            .request { granted, _, _ ->
                permissionRequesting = false
                callback(granted)
            }
    }

    private fun requestAudioPermission(callback: (Boolean) -> Unit) {
        permissionRequesting = true

        PermissionRequester2.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .request { granted, _, _ ->
                permissionRequesting = false
                callback(granted)

            }
    }

    /**
     * From API 34 a partial selection counts as granted even when the overall result is refused:
     * picking only some photos puts READ_MEDIA_VISUAL_USER_SELECTED in grantedList and hasGranted
     * becomes true. Any refusal shows the retry tips before the callback runs.
     */
    private fun requestMediaPermission(callback: (Boolean) -> Unit) {
        permissionRequesting = true

        val sdk = Build.VERSION.SDK_INT

        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = buildList {
                add(Manifest.permission.READ_MEDIA_IMAGES)
                add(Manifest.permission.READ_MEDIA_VIDEO)
                if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                }
            }

            PermissionRequester2.init(this)
                .permissions(permissions)
                .request { granted, grantedList, _ ->
                    permissionRequesting = false
                    val hasGranted = if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        granted || grantedList.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                    } else {
                        granted
                    }

                    if (!hasGranted) {
                        showPermissionTips(Manifest.permission.READ_MEDIA_IMAGES)

                    }
                    callback(hasGranted)
                }

        } else {
            PermissionRequester2.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { granted, _, _ ->
                    permissionRequesting = false
                    if (!granted) {
                        showPermissionTips(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    callback(granted)
                }
        }
    }

    /**
     * setupListeners runs first because it sets captureMode from the intent, which
     * updateTimerVisibility then reads. The tab is selected with its listener detached, since the
     * session created below already gets the mode.
     */
    private fun startCamera(isInPhotoMode: Boolean) {
        setupListeners()
        updateTimerVisibility()
        setupGestureDetector()

        if (isInPhotoMode) {
            selectPhotoTab()
        } else {
            selectVideoTab()
        }

        // The also block binds only to the fallback File URI, so lastOutputUri changes only when
        // no EXTRA_OUTPUT was supplied.
        val outputUri = intent.extras?.get(MediaStore.EXTRA_OUTPUT) as? Uri ?: Uri.fromFile(
            File(
                getTempDir(this),
                "${System.currentTimeMillis()}.jpg"
            )
        ).also {
            lastOutputUri = it
        }

        val captureOnly = isCaptureOnly()
        cameraControl = CameraComponentFactory(this).createCameraSession(
            binding.previewView, this, cameraHelper, outputUri, captureOnly, isInPhotoMode
        )
        binding.rootContainer.addView(focusCircleView)

        if (captureOnly) {
            hideRecordingIndicator()
        }
    }

    /**
     * The flash and resolution buttons act as toggles: if their popup is open they only close it,
     * otherwise they close all popups and hand the click to the controller.
     */
    private fun setupListeners() {
        binding.closeButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toggleCamera.setOnClickListener {
            hideControls()
            cameraControl!!.toggleFrontBackCamera()
        }

        binding.toggleFlash.setOnClickListener {
            val visible = binding.flashToggleGroup.visibility == View.VISIBLE
            if (visible) {
                hideControls()
                return@setOnClickListener
            }
            hideControls()
            cameraControl?.handleFlashlightClick()
        }

        binding.changeResolution.setOnClickListener {
            val visible = binding.resolutionToggleGroup.visibility == View.VISIBLE
            if (visible) {
                hideControls()
                return@setOnClickListener
            }
            hideControls()
            cameraControl?.changeResolution()
        }

        // Turning live mode on asks for the microphone first but enables live mode even if it is
        // refused; turning it off needs no permission.
        binding.changeLivePhoto.setOnClickListener {
            if (captureMode == MODE_NORMAL) {
                requestAudioPermission { granted ->
                    if (!granted) {
                        showToast(R.string.no_audio_permissions)
                    }
                    switchLivePhotoMode(MODE_LIVE)
                }
                return@setOnClickListener
            }
            switchLivePhotoMode(MODE_NORMAL)
        }

        binding.shutterButton.setOnClickListener {
            triggerCapture()
        }


        when {
            isLivePhotoMediaType() || isLivePhotoIntent() -> {
                captureMode = MODE_LIVE
                binding.changeLivePhoto.isClickable = false
                binding.changeLivePhoto.isEnabled = false
                binding.recordingIndicator.visibility = View.GONE
            }

            isPhotoMediaType() -> {
                captureMode = MODE_NORMAL
                binding.changeLivePhoto.isClickable = true
                binding.changeLivePhoto.isEnabled = true
                binding.recordingIndicator.visibility = View.GONE
            }

            isLaunchedForCapture() -> {
                captureMode = MODE_NORMAL
                binding.changeLivePhoto.isClickable = true
                binding.changeLivePhoto.isEnabled = true
                binding.recordingIndicator.visibility = View.VISIBLE
            }
        }

        setLiveIcon(captureMode)
    }

    /**
     * In photo mode the shutter stays unclickable until setControlsEnabled(true) runs, through a
     * null onImageCaptured, a dismissed result, finishWithResult or the next onResume; in video
     * mode the same press starts or stops recording.
     */
    private fun triggerCapture() {
        hideControls()

        if (canUseCamera()) {
            binding.shutterButton.isClickable = false
            cameraControl?.tryTakePicture()
        } else {
            cameraControl?.toggleRecording()
        }
    }

    private fun setLiveIcon(captureMode: Int): MaterialButton {
        return binding.changeLivePhoto.apply {
            val iconRes = if (captureMode == MODE_LIVE) {
                R.drawable.video_camera_icon_live_photo_on
            } else {
                R.drawable.video_camera_icon_live_photo_off
            }
            setIconResource(iconRes)
        }
    }

    /**
     * The watermark and timer are stopped even when switching live mode on; refreshTimerState
     * brings them back after the next transition or photo-mode UI update.
     */
    private fun switchLivePhotoMode(newState: Int) {
        captureMode = newState
        setLiveIcon(newState)
        cameraControl?.setLivePhotoMode(newState)
        binding.watermarkLayout.visibility = View.GONE
        mainHandler.removeCallbacks(timerRunnable)
    }

    /**
     * With the default false the listener is removed before select() and added back afterwards, so
     * onTabSelected does not fire; with true it stays attached and the mode switch runs. Selecting
     * the tab that is already selected fires onTabReselected instead.
     */
    private fun selectPhotoTab(triggerListener: Boolean = false) {
        if (!triggerListener) {
            removeTabListener()
        }
        binding.cameraModeTab.getTabAt(1)?.select()
        addTabListener()
    }

    private fun selectVideoTab(triggerListener: Boolean = false) {
        if (!triggerListener) {
            removeTabListener()
        }
        binding.cameraModeTab.getTabAt(0)?.select()
        addTabListener()
    }

    private fun removeTabListener() {
        binding.cameraModeTab.removeOnTabSelectedListener(tabListener)
    }

    private fun addTabListener() {
        binding.cameraModeTab.addOnTabSelectedListener(tabListener)
    }

    private fun setTransparentNavBar() {
        window.navigationBarColor = ContextColorCompat.getColor(this, android.R.color.transparent)
    }

    /**
     * The flash button gets weight 1 and width 0 to share the row evenly, and the current
     * captureMode is passed back to the controller so the live setting carries over from video
     * mode.
     */
    override fun initPhotoModeUI() {
        binding.shutterButton.setImageResource(R.drawable.ic_shutter_shape)
        binding.changeLivePhoto.visibility = View.VISIBLE
        binding.changeLivePhoto.fadeIn()
        binding.changeResolution.visibility = View.VISIBLE
        (binding.toggleFlash.layoutParams as? LinearLayout.LayoutParams)?.apply {
            weight = 1f
            width = 0
            marginStart = 0
            leftMargin = 0
            rightMargin = 0
        }
        binding.toggleFlash.requestLayout()
        binding.videoRecCurrTimer.visibility = View.GONE
        selectPhotoTab()
        cameraControl?.setLivePhotoMode(captureMode)
        refreshTimerState()
    }

    /**
     * The flash button switches to a fixed 32 dp width with 23 dp margins, the recording timer
     * resets to 00:00:00 and the watermark clock stops, since it only runs in photo mode.
     */
    override fun initVideoModeUI() {
        binding.shutterButton.setImageResource(R.drawable.ic_video_rec_animated)
        binding.shutterButton.isSelected = false
        binding.changeLivePhoto.fadeOut()
        binding.changeLivePhoto.visibility = View.GONE
        binding.changeResolution.visibility = View.GONE
        (binding.toggleFlash.layoutParams as? LinearLayout.LayoutParams)?.apply {
            weight = 0f
            width = 32.dpToPx()
            val margin = 23.dpToPx()
            marginStart = margin
            rightMargin = margin
            leftMargin = margin
        }
        binding.toggleFlash.requestLayout()
        binding.videoRecCurrTimer.visibility = View.VISIBLE
        binding.videoTimerText.text = 0.formatDuration()
        videoRecIndicator.visibility = View.GONE
        binding.watermarkLayout.visibility = View.GONE
        mainHandler.removeCallbacks(timerRunnable)
        selectVideoTab()
    }

    /**
     * Only one transition runs at a time. With a usable snapshot, a blurred copy covers the
     * preview at its current size and the preview is hidden; given a target size, the overlay is
     * animated toward it, otherwise onPreviewStreamReady later flips or fades it out. Without a
     * snapshot the new layout is applied at once and the transition ends immediately.
     */
    override fun onPreviewTransitionStart(targetSize: PreviewSize?, previewBitmap: Bitmap?, useFlipAnimation: Boolean) {
        if (isProcessing) {
            return
        }
        isProcessing = true
        capturePending = false
        flipPending = false
        previewVisible = false
        this.targetSize = targetSize
        startTimeMillis = System.currentTimeMillis()
        this.useFlipAnimation = useFlipAnimation

        if (previewBitmap != null && previewBitmap.width > 0 && previewBitmap.height > 0) {
            val currentWidth = binding.previewView.width
            val currentHeight = binding.previewView.height
            val currentY = binding.previewView.y
            val blurred = blurBitmap(previewBitmap)
            binding.previewTransitionOverlay.setImageBitmap(blurred)
            binding.previewTransitionOverlay.translationY = 0f

            val overlayId = binding.previewTransitionOverlay.id
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rootContainer)
            // The ratio is cleared so the explicit pixel width and height take effect rather than
            // a ratio left by applyPreviewLayout.
            constraintSet.setDimensionRatio(overlayId, null)
            constraintSet.constrainWidth(overlayId, currentWidth)
            constraintSet.constrainHeight(overlayId, currentHeight)
            constraintSet.setHorizontalBias(overlayId, 0.5f)
            constraintSet.applyTo(binding.rootContainer)

            binding.previewTransitionOverlay.visibility = View.VISIBLE
            binding.previewTransitionOverlay.alpha = 1f
            binding.previewView.alpha = 0f
            binding.watermarkLayout.beGone()

            if (targetSize != null) {
                val (targetWidth, targetHeight) = computePreviewSize(targetSize)
                val targetY = computeTargetY(targetSize, targetHeight)
                // Posted so the animation starts from the constraints just applied, after that
                // layout pass.
                binding.previewTransitionOverlay.post {
                    animatePreviewLayout(currentWidth, targetWidth, currentHeight, targetHeight, currentY, targetY)
                }
                return
            }
            flipPending = false
            return
        }

        if (targetSize != null) {
            applyPreviewLayout(targetSize)
        }
        isProcessing = false
    }

    /**
     * Only the first stream-ready of a transition counts. With a target size it finishes at once
     * if the resize animation already ended, otherwise the animation's end listener finishes;
     * without one the overlay flips or fades away.
     */
    override fun onPreviewStreamReady() {
        if (isProcessing && !capturePending) {
            capturePending = true
            previewVisible = true
            if (targetSize != null) {
                if (flipPending) {
                    finishPreviewTransition()
                }
            } else {
                if (useFlipAnimation) {
                    startPreviewFlip()
                    return
                }
                fadeOutPreview()
            }
        }
    }

    /**
     * A null URI shows nothing and only re-enables the controls that onPhotoCaptureStart and
     * triggerCapture turned off.
     */
    override fun onImageCaptured(imageUri: Uri?) {
        if (imageUri != null) {
            resultUri = imageUri
            liveMode = captureMode == MODE_LIVE
            showResultFragment(imageUri, null, null)
            return
        }
        setControlsEnabled(true)
    }

    /**
     * Returns the watermark text exactly as shown, or an empty string if the view holds none.
     */
    override fun getWatermarkTime(): String {
        return binding.currentTimeText.text?.toString() ?: ""
    }

    override fun getWatermarkDate(): String {
        return binding.currentDateText.text?.toString() ?: ""
    }

    /**
     * Nanoseconds are truncated to whole seconds: 61_500_000_000 gives 61, shown as 00:01:01.
     */
    override fun onVideoDurationChanged(durationNanos: Long) {
        val seconds = (durationNanos / 1_000_000_000L).toInt()
        binding.videoTimerText.text = seconds.formatDuration()
    }

    /**
     * The saved state is checked before listeners are cleared and re-added, so the initial check
     * does not fire the new listener and repeated openings do not stack listeners. Button ids map
     * to states off=0, on=1, auto=2, and any other id falls back to 0.
     */
    override fun showFlashOptions(photoCapture: Boolean) {
        val flashGroup = binding.flashToggleGroup
        flashGroup.visibility = View.VISIBLE
        binding.optionsToggleGroup.beVisible()
        flashGroup.check(getFlashButtonId(config.flashlightState))
        flashGroup.clearOnButtonCheckedListeners()
        flashGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                val flashMode = when (checkedId) {
                    R.id.flash_off -> 0
                    R.id.flash_auto -> 2
                    R.id.flash_on -> 1
                    else -> 0
                }
                cameraControl?.setFlashlightState(flashMode)
                config.flashlightState = flashMode
                val iconRes = when (flashMode) {
                    0 -> R.drawable.ic_flash_off_vector
                    1 -> R.drawable.ic_flash_on_vector
                    2 -> R.drawable.ic_flash_auto_vector
                    else -> R.drawable.ic_flash_off_vector
                }
                binding.toggleFlash.setIconResource(iconRes)
                flashGroup.visibility = View.GONE
                binding.optionsToggleGroup.beGone()
            }
        }
    }

    /**
     * Uses the same 0/1/2 mapping, but unlisted values show the flash-on icon; the transition name
     * is the toggle_flash string with the mode appended, e.g. ending in "2" for auto.
     */
    override fun onChangeFlashMode(flashMode: Int) {
        val iconRes = when (flashMode) {
            0 -> R.drawable.ic_flash_off_vector
            1 -> R.drawable.ic_flash_on_vector
            2 -> R.drawable.ic_flash_auto_vector
            else -> R.drawable.ic_flash_on_vector
        }
        binding.toggleFlash.setIconResource(iconRes)
        binding.toggleFlash.transitionName = getString(R.string.toggle_flash) + flashMode
    }

    /**
     * A video without an image opens the video result. An image arriving with a video while a
     * confirmed live photo waits finishes straight away; otherwise the video is attached to the
     * open fragment. Images stored outside cacheDir are then rescanned into the media store, so
     * temporary captures under notePostTemp never reach the gallery.
     */
    override fun onMediaSaved(imageUri: Uri?, videoUri: Uri?) {
        binding.changeResolution.isEnabled = true
        mediaUri = videoUri
        liveMode = false
        if (imageUri == null && videoUri != null) {
            showVideoResult(videoUri)
            return
        }
        if (imageUri != null) {
            val pendingUri = pendingImageUri
            if (pendingUri != null && videoUri != null) {
                pendingImageUri = null
                dismissProgress()
                finishWithResult(pendingUri, videoUri)
                return
            }
            if (videoUri != null) {
                resultFragment?.setVideoUri(videoUri)
            }
            val path = imageUri.path
            if (path != null && path.startsWith(cacheDir.path)) {
                return
            }
            val mediaPath = queryMediaPath(imageUri)
            if (mediaPath != null) {
                scanMediaFile(mediaPath) {}
            }
        }
    }

    /**
     * Disables the controls before the capture result arrives, so a second shutter press cannot
     * start another capture.
     */
    override fun onPhotoCaptureStart() {
        setControlsEnabled(false)
    }

    /**
     * For capture intents the bitmap is returned in the "data" extra, the convention of
     * ACTION_IMAGE_CAPTURE callers, and the activity finishes; in every other case the bitmap is
     * ignored.
     */
    override fun onBitmapCaptured(bitmap: Bitmap) {
        if (isCaptureIntent()) {
            val resultIntent = Intent()
            resultIntent.putExtra("data", bitmap)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * The processed image replaces the earlier result URI and is pushed into the open fragment, if
     * there is one.
     */
    override fun onImageProcessingComplete(finalImageUri: Uri) {
        Log.d("LivePhotoPerf", "[Activity] onImageProcessingComplete: $finalImageUri")
        resultUri = finalImageUri
        resultFragment?.processResult(finalImageUri)
    }

    /**
     * liveMode is fixed from the mode at capture time, so a later live toggle does not change how
     * this result is confirmed.
     */
    override fun onPhotoCaptureEndWithPreview(imageUri: Uri, previewBitmap: Bitmap) {
        val startTime = System.currentTimeMillis()
        Log.d(
            "LivePhotoPerf",
            "[Activity] onPhotoCaptureEndWithPreview 收到回调, Bitmap: ${previewBitmap.width}x${previewBitmap.height}"
        )
        resultUri = imageUri
        liveMode = captureMode == MODE_LIVE
        showResultFragment(imageUri, previewBitmap, null)
        Log.d(
            "LivePhotoPerf",
            "[Activity] showImageCaptureResultFragment 完成, 耗时: ${System.currentTimeMillis() - startTime}ms"
        )
    }

    /**
     * Same as the preview variant, but the fragment also receives the watermark texts captured
     * with the photo.
     */
    override fun onPhotoCaptureEndWithWatermarkData(
        tempImageUri: Uri,
        previewBitmap: Bitmap,
        watermarkTime: String,
        watermarkDate: String
    ) {
        val startTime = System.currentTimeMillis()
        Log.d(
            "LivePhotoPerf",
            "[Activity] onPhotoCaptureEndWithWatermarkData 收到回调, Bitmap: ${previewBitmap.width}x${previewBitmap.height}, 水印: $watermarkTime $watermarkDate"
        )
        resultUri = tempImageUri
        liveMode = captureMode == MODE_LIVE
        showWatermarkResult(previewBitmap, watermarkTime, watermarkDate)
        Log.d(
            "LivePhotoPerf",
            "[Activity] showImageCaptureResultFragmentWithWatermark 完成, 耗时: ${System.currentTimeMillis() - startTime}ms"
        )
    }

    override fun setHasFrontAndBackCamera(hasFrontAndBack: Boolean) {
        binding.toggleCamera?.visibility = if (hasFrontAndBack) View.VISIBLE else View.GONE
    }

    /**
     * Shows a full opaque flash that fades to clear over DELAY_MS.
     */
    override fun shutterAnimation() {
        binding.shutterAnimation.alpha = 1f
        binding.shutterAnimation.animate().alpha(0f).setDuration(DELAY_MS).start()
    }

    /**
     * onSelect receives the index of the checked option, -1 if no option has that button id, and
     * whether it differs from the current one. With options [A, B], A selected and B checked, it
     * gets (1, true) and the button shows B's icon.
     */
    override fun showResolutionOptions(
        selectedResolution: ResolutionOption,
        resolutions: List<ResolutionOption>,
        isPhotoCapture: Boolean,
        isFrontCamera: Boolean,
        onSelect: (Int, Boolean) -> Unit
    ) {
        val onCheckedId: (Int) -> Unit = { checkedId ->
            val index = resolutions.indexOfFirst { it.buttonViewId == checkedId }
            onSelect(index, selectedResolution.buttonViewId != checkedId)
            if (index >= 0 && index < resolutions.size) {
                val option = resolutions[index]
                binding.changeResolution.setIconResource(option.imageDrawableResId)
                binding.changeResolution.transitionName = option.buttonViewId.toString()
            }
            binding.resolutionToggleGroup.visibility = View.GONE
            binding.optionsToggleGroup.beGone()
        }

        val resolutionGroup = binding.resolutionToggleGroup
        resolutionGroup.visibility = View.VISIBLE
        binding.optionsToggleGroup.beVisible()
        // The current option is checked before the listener is added, so opening the popup does
        // not report a selection.
        resolutionGroup.check(selectedResolution.buttonViewId)
        resolutionGroup.clearOnButtonCheckedListeners()
        resolutionGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                onCheckedId(checkedId)
            }
        }
    }

    /**
     * INVISIBLE keeps the indicator's space so the layout does not shift during recording; the
     * shutter's selected state is set on the next frame and skipped if the activity is gone by
     * then.
     */
    override fun onVideoRecordingStarted() {
        binding.recordingIndicator.visibility = View.INVISIBLE
        videoRecIndicator.visibility = View.VISIBLE
        binding.toggleCamera.fadeOut()
        binding.shutterButton.post {
            if (!isDestroyed) {
                binding.shutterButton.isSelected = true
            }
        }
    }

    /**
     * Undoes onVideoRecordingStarted and resets the timer text to 00:00:00.
     */
    override fun onVideoRecordingStopped() {
        binding.recordingIndicator.visibility = View.VISIBLE
        binding.toggleCamera.fadeIn()
        videoRecIndicator.visibility = View.GONE
        binding.videoTimerText.text = 0.formatDuration()
        binding.shutterButton.isSelected = false
    }

    /**
     * The size is always stored; during a transition the final layout comes from targetSize in
     * finishPreviewTransition or from previewSize at the end of the flip.
     */
    override fun adjustPreviewView(size: PreviewSize) {
        previewSize = size
        if (isProcessing) {
            return
        }
        applyPreviewLayout(size)
    }

    override fun onTouchPreview() {
        hideControls()
    }

    /** 显示对焦环 */
    override fun onFocusCircle(xPos: Float, yPos: Float) {
        focusCircleView.showFocusAt(xPos, yPos)
    }

    /**
     * Without flash the button is hidden and the controller is set to state 0, which the flash
     * popup maps to off.
     */
    override fun setFlashAvailable(available: Boolean) {
        if (available) {
            binding.toggleFlash.visibility = View.VISIBLE
            return
        }
        binding.toggleFlash.visibility = View.GONE
        cameraControl?.setFlashlightState(0)
    }

    /**
     * A bitmap is produced only when config.livePhotoState is 1 and the watermark is visible; it
     * copies the watermark as currently drawn. A zero-sized layout makes createBitmap throw, which
     * is caught and yields null.
     */
    override fun getWatermarkBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        if (config.livePhotoState == 1 && binding.watermarkLayout.visibility == View.VISIBLE) {
            try {
                val watermark = binding.watermarkLayout
                val result = Bitmap.createBitmap(watermark.width, watermark.height, Bitmap.Config.ARGB_8888)
                watermark.draw(Canvas(result))
                bitmap = result
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bitmap
    }

    override fun displaySelectedResolution(resolutionOption: ResolutionOption) {
        binding.changeResolution.setIconResource(resolutionOption.imageDrawableResId)
        binding.changeResolution.transitionName = resolutionOption.buttonViewId.toString()
    }

    /**
     * Opens the result fragment without a preview bitmap; a null image URI opens nothing.
     */
    fun showImageResult(imageUri: Uri?, videoUri: Uri? = null) {
        if (imageUri != null) {
            showResultFragment(imageUri, null, videoUri)
        }
    }

    /**
     * The snapshot's size is preferred, then the camera's last previewSize. Confirming a live
     * result before any video exists parks the image in pendingImageUri behind a loading dialog
     * for onMediaSaved to finish; dismissing resets the result state and the controls.
     */
    private fun showResultFragment(
        originUri: Uri,
        previewBitmap: Bitmap?,
        videoUri: Uri?
    ) {
        // 显示 fragment 容器
        binding.fragmentContainer.visibility = View.VISIBLE

        // 1. 计算预览尺寸（优先使用 previewBitmap）
        val size = if (previewBitmap != null) {
            PreviewSize(previewBitmap.width, previewBitmap.height)
        } else {
            previewSize // 兜底使用相机当前 previewSize
        }

        // Computed for both factories but passed only to createWithPreview; createImageResult
        // takes no such flag.
        val canDelete = captureMode == MODE_LIVE || videoUri != null

        // 2. 创建 fragment
        val frag = if (previewBitmap != null) {
            ImageCaptureResultFragment.createWithPreview(originUri, previewBitmap, videoUri, size, canDelete)
        } else {
            ImageCaptureResultFragment.createImageResult(originUri, videoUri, size)
        }

        resultFragment = frag
        frag.setOnConfirm { uri, savedVideoUri ->
            binding.fragmentContainer.visibility = View.GONE
            resultFragment = null

            // The fragment's own video wins, falling back to the last video reported by
            // onMediaSaved.
            val finalUri = savedVideoUri ?: mediaUri
            if ((captureMode == MODE_LIVE || liveMode) && finalUri == null) {
                pendingImageUri = uri
                showProgress()
            } else {
                finishWithResult(uri, finalUri)
            }
        }

        frag.setOnDismiss {
            binding.fragmentContainer.visibility = View.GONE
            setControlsEnabled(true)
            resultFragment = null
            resultUri = null
            pendingImageUri = null
            liveMode = false
        }

        // 3. 提交 fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, frag)
            .commit()
    }

    /**
     * Live photo launches get the watermark fragment with the time and date strings; other
     * launches get the plain preview fragment with deletion allowed. resultUri is set by the
     * caller just before this runs.
     */
    private fun showWatermarkResult(
        previewBitmap: Bitmap,
        watermarkTime: String,
        watermarkDate: String
    ) {
        binding.fragmentContainer.visibility = View.VISIBLE

        val size = PreviewSize(
            previewBitmap.width,
            previewBitmap.height
        )

        val fragment = if (isLivePhotoMediaType()) {
            ImageCaptureResultFragment.createWithWatermark(
                resultUri ?: Uri.EMPTY,
                previewBitmap,
                watermarkTime,
                watermarkDate,
                null,
                size
            )
        } else {
            ImageCaptureResultFragment.createWithPreview(
                resultUri ?: Uri.EMPTY,
                previewBitmap,
                null,
                size,
                true
            )
        }

        resultFragment = fragment

        fragment.setOnConfirm { uri, savedVideoUri ->
            binding.fragmentContainer.visibility = View.GONE
            resultFragment = null

            val finalUri = savedVideoUri ?: mediaUri
            if ((captureMode == MODE_LIVE || liveMode) && finalUri == null) {
                pendingImageUri = uri
                showProgress()
            } else {
                finishWithResult(uri, finalUri)
            }
        }


        fragment.setOnDismiss {
            binding.fragmentContainer.visibility = View.GONE
            setControlsEnabled(true)
            resultFragment = null
            resultUri = null
            pendingImageUri = null
            liveMode = false
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * The video-only fragment uses the last previewSize; confirming returns only the fragment's
     * video and no image.
     */
    private fun showVideoResult(videoUri: Uri) {
        binding.fragmentContainer.visibility = View.VISIBLE
        val fragment = ImageCaptureResultFragment.createVideoOnly(videoUri, previewSize)
        resultFragment = fragment
        fragment.setOnConfirm { _, savedVideoUri ->
            binding.fragmentContainer.visibility = View.GONE
            resultFragment = null
            finishWithResult(null, savedVideoUri)
        }
        fragment.setOnDismiss {
            binding.fragmentContainer.visibility = View.GONE
            setControlsEnabled(true)
            resultFragment = null
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Controls are restored and result state cleared before delivery; the activity finishes
     * whether the companion callback or the edit screen receives the result.
     */
    private fun finishWithResult(imageUri: Uri?, videoUri: Uri?) {
        // 恢复控件
        setControlsEnabled(true)

        // 清理本地临时状态
        resultUri = null
        liveMode = false

        val callback = resultCallback
        if (callback != null) {
            callback(imageUri, videoUri)
        } else {
            launchResultActivity(imageUri, videoUri)
        }

        // finish 本 Activity
        finish()
    }

    /** 跳转到笔记编辑页，携带当前 intent 的参数和拍摄结果 */
    private fun launchResultActivity(imageUri: Uri?, videoUri: Uri?) {
        val bundle = Bundle()
        val data = intent.data
        if (data != null) {
            data.queryParameterNames?.forEach { name ->
                bundle.putString(name, intent.data?.getQueryParameter(name))
            }
        }
        intent.extras?.let { bundle.putAll(it) }
        if (bundle.getString("from").isNullOrEmpty()) {
            bundle.putString("from", "camera")
        }
        val mediaType = bundle.getString("mediaType")
        bundle.remove("mediaType")
        val isVideo = imageUri == null && videoUri != null
        val isLivePhoto = imageUri != null && videoUri != null

        val request = Router.build("note_post_edit")
        val extras = Bundle()
        extras.putAll(bundle)
        when {
            mediaType == "photo" -> extras.putInt("mediaType", 1)
            mediaType == "video" -> extras.putInt("mediaType", 2)
            mediaType == "livephoto" -> extras.putInt("mediaType", 3)
            isVideo -> extras.putInt("mediaType", 2)
            isLivePhoto -> extras.putInt("mediaType", 3)
            else -> extras.putInt("mediaType", 1)
        }

        val list = ArrayList<LocalMedia>()
        val media = LocalMedia()
        // Uses the URI's path, which is the file path for file URIs such as the temp outputs.
        media.path = if (isVideo) videoUri?.path else imageUri?.path
        media.absolutePath = if (isVideo) videoUri?.path else imageUri?.path
        media.videoThumbnailPath = videoUri?.path
        // Image dimensions come from the file itself, with previewSize as the fallback and 0 when
        // neither is known; video results always take the fallback.
        val (imageWidth, imageHeight) = if (!isVideo && imageUri != null) {
            readImageSize(imageUri)
        } else {
            Pair(0, 0)
        }
        media.width = if (imageWidth > 0) imageWidth else previewSize?.width ?: 0
        media.height = if (imageHeight > 0) imageHeight else previewSize?.height ?: 0
        media.isLivePhoto = isLivePhoto
        list.add(media)
        extras.putParcelableArrayList("selectResult", ArrayList(list))
        request.putExtras(extras).navigation(this)
    }

    /**
     * Reuses the existing dialog if one is already open rather than stacking a second one.
     */
    private fun showProgress() {
        val dialog = progressDialog ?: LoadingDialog(this).also { progressDialog = it }
        dialog.show()
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * API 31 and later blur on the GPU with RenderEffect, older releases with RenderScript; any
     * exception returns the source unblurred.
     */
    private fun blurBitmap(source: Bitmap): Bitmap {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                blurWithRenderEffect(source)
            } else {
                blurWithRenderScript(source)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            source
        }
    }

    /**
     * The bitmap is recorded into a RenderNode with an 80 px mirror-tiled blur, rendered by a
     * HardwareRenderer into an ImageReader surface, and the resulting hardware buffer is copied
     * into an ARGB_8888 bitmap; if no frame arrives it falls back to RenderScript.
     */
    @TargetApi(Build.VERSION_CODES.S)
    private fun blurWithRenderEffect(source: Bitmap): Bitmap {
        val renderNode = RenderNode("BlurEffect")

        renderNode.setPosition(0, 0, source.width, source.height)

        val blurEffect = RenderEffect.createBlurEffect(80f, 80f, Shader.TileMode.MIRROR)

        renderNode.setRenderEffect(blurEffect)
        val canvas = renderNode.beginRecording()
        canvas.drawBitmap(source, 0f, 0f, null)
        renderNode.endRecording()

        val hardwareRenderer = HardwareRenderer()
        val imageReader = ImageReader.newInstance(
            source.width,
            source.height,
            PixelFormat.RGBA_8888,
            1,
            HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT
        )
        hardwareRenderer.setSurface(imageReader.surface)
        hardwareRenderer.setContentRoot(renderNode)

        // setWaitForPresent(true) blocks until the frame has reached the surface, so
        // acquireLatestImage finds it.
        hardwareRenderer.createRenderRequest()
            .setWaitForPresent(true)
            .syncAndDraw()

        val image = imageReader.acquireLatestImage()
        val hardwareBuffer = image?.hardwareBuffer

        val bitmap: Bitmap? = hardwareBuffer?.let {
            Bitmap.wrapHardwareBuffer(it, null)?.copy(Bitmap.Config.ARGB_8888, false)
        }

        // Buffer, image, reader and renderer are released on every path; the copied bitmap does
        // not depend on them.
        hardwareBuffer?.close()
        image?.close()
        imageReader.close()
        hardwareRenderer.destroy()

        return bitmap ?: blurWithRenderScript(source)
    }

    /**
     * Blurs a quarter-size copy and scales it back up; ScriptIntrinsicBlur accepts at most radius
     * 25, and blurring at quarter scale widens the visible blur roughly fourfold. For example
     * 1080x1920 becomes 270x480, is blurred, then returns at 1080x1920.
     */
    @Suppress("DEPRECATION")
    private fun blurWithRenderScript(source: Bitmap): Bitmap {
        // coerceAtLeast(1) keeps tiny sources valid: a 3 px wide bitmap would otherwise scale to
        // width 0.
        val scaledWidth = (source.width * 0.25f).toInt().coerceAtLeast(1)
        val scaledHeight = (source.height * 0.25f).toInt().coerceAtLeast(1)
        val scaledBitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true)
        val output = Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888)
        val rs = RenderScript.create(this)
        val inAlloc = Allocation.createFromBitmap(rs, scaledBitmap)
        val outAlloc = Allocation.createFromBitmap(rs, output)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(25f)
        script.setInput(inAlloc)
        script.forEach(outAlloc)
        outAlloc.copyTo(output)
        inAlloc.destroy()
        outAlloc.destroy()
        script.destroy()
        rs.destroy()
        scaledBitmap.recycle()
        val result = Bitmap.createScaledBitmap(output, source.width, source.height, true)
        output.recycle()
        return result
    }

    /**
     * Decodes only the bounds, then opens a second stream to read the EXIF orientation; values 5
     * to 8 mean the image is stored rotated by 90 or 270 degrees, so 4000x3000 with orientation 6
     * returns (3000, 4000). Any failure or unreadable size returns (0, 0).
     */
    private fun readImageSize(uri: Uri): Pair<Int, Int> {
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            val input = contentResolver.openInputStream(uri) ?: return Pair(0, 0)
            input.use {
                BitmapFactory.decodeStream(it, null, options)
            }
            val width = options.outWidth
            val height = options.outHeight
            if (width <= 0 || height <= 0) return Pair(0, 0)
            val rotation = contentResolver.openInputStream(uri)?.use {
                ExifReader(it).getAttributeInt("Orientation", 1)
            } ?: 1
            when (rotation) {
                6, 8, 5, 7 -> Pair(height, width)
                else -> Pair(width, height)
            }
        } catch (e: Exception) {
            Pair(0, 0)
        }
    }

    /**
     * Reads the DATA column for the URI; a missing row, a null cursor or any exception gives null,
     * and then onMediaSaved skips the scan.
     */
    private fun queryMediaPath(uri: Uri): String? {
        return try {
            contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    } else {
                        null
                    }
                }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The scan listener is called off the main thread, so the callback is moved to the UI thread.
     */
    private fun scanMediaFile(path: String, callback: () -> Unit) {
        MediaScannerConnection.scanFile(this, arrayOf(path), null) { _, _ ->
            runOnUiThread { callback() }
        }
    }


    /**
     * Whole seconds as hours, minutes and seconds: 3725 gives 01:02:05; hours are not capped at
     * two digits.
     */
    private fun Int.formatDuration(): String {
        val hour = this / 3600
        val minute = this % 3600 / 60
        val second = this % 60
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second)
    }

    /**
     * Space runs from the bottom of the top bar to the top of the close button. Full-screen
     * previews take the whole width down to the bottom of the root. Otherwise the width is filled
     * when shouldUseWidthFit allows, else the height, with width capped at the container. For a
     * 1080 px wide phone and a 3:4 size, aspect 0.75 gives 1080x1440.
     */
    private fun computePreviewSize(previewSize: PreviewSize): Pair<Int, Int> {
        val containerW = binding.rootContainer.width
        val topBarBottom = binding.topOptions.y.toInt() + binding.topOptions.height
        val containerH = (binding.closeButton.y.toInt() - topBarBottom).coerceAtLeast(0)

        if (previewSize.isFullScreen) {
            return Pair(containerW, (binding.rootContainer.height - topBarBottom).coerceAtLeast(0))
        }

        if (previewSize.height > 0 && previewSize.width > 0 && containerH > 0 && containerW > 0) {
            val aspectRatio = previewSize.width.toFloat() / previewSize.height
            if (shouldUseWidthFit(previewSize)) {
                return Pair(containerW, (containerW / aspectRatio).toInt())
            }
            return Pair((containerH * aspectRatio).toInt().coerceAtMost(containerW), containerH)
        }

        // Reached when any dimension is zero, e.g. before layout has measured the container; the
        // whole available area is used.
        return Pair(containerW, containerH)
    }

    /**
     * In landscape the preview is centred in the gap above the close button: top bar bottom 100,
     * close button at 900 and height 600 give 100 + (900 - 100 - 600) / 2 = 200.
     */
    private fun computeTargetY(previewSize: PreviewSize, targetH: Int): Float {
        var startY = binding.topOptions.y + binding.topOptions.height
        if (previewSize.isFullScreen) return startY
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startY += (binding.closeButton.y - startY - targetH) * 0.5f
        }
        return startY
    }

    /**
     * Portrait phones always fit to width; portrait tablets only do so for wide or square sizes;
     * landscape and full-screen never do.
     */
    private fun shouldUseWidthFit(previewSize: PreviewSize): Boolean {
        if (previewSize.isFullScreen) {
            return false
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false
        }
        if (!DeviceUtils.isTablet()) return true
        return previewSize.isWideAspect() || previewSize.isSquareAspect()
    }

    /**
     * Preview and overlay get identical constraints so the overlay covers the preview exactly;
     * size 0 means match constraints. Full screen spans from the top bar to the parent bottom;
     * width fit uses an "H,w:h" ratio pinned to the top bar with no bottom constraint; otherwise
     * the ratio box sits between the top bar and the close button, centred vertically in
     * landscape.
     */
    private fun applyPreviewLayout(previewSize: PreviewSize) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootContainer)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val viewIds = intArrayOf(binding.previewView.id, binding.previewTransitionOverlay.id)
        for (viewId in viewIds) {
            constraintSet.constrainWidth(viewId, 0)
            constraintSet.constrainHeight(viewId, 0)
            constraintSet.connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        if (previewSize.isFullScreen) {
            for (viewId in viewIds) {
                constraintSet.connect(viewId, ConstraintSet.TOP, binding.topOptions.id, ConstraintSet.BOTTOM)
                constraintSet.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.setDimensionRatio(viewId, null)
            }
        } else {
            val ratio = "${previewSize.width}:${previewSize.height}"
            val widthFit = shouldUseWidthFit(previewSize)
            for (viewId in viewIds) {
                constraintSet.connect(viewId, ConstraintSet.TOP, binding.topOptions.id, ConstraintSet.BOTTOM)
                if (widthFit) {
                    constraintSet.setDimensionRatio(viewId, "H,$ratio")
                    constraintSet.clear(viewId, ConstraintSet.BOTTOM)
                    constraintSet.setVerticalBias(viewId, 0f)
                } else {
                    constraintSet.setDimensionRatio(viewId, ratio)
                    constraintSet.connect(viewId, ConstraintSet.BOTTOM, binding.closeButton.id, ConstraintSet.TOP)
                    constraintSet.setHorizontalBias(viewId, 0.5f)
                    constraintSet.setVerticalBias(viewId, if (isLandscape) 0.5f else 0f)
                }
            }
        }
        constraintSet.applyTo(binding.rootContainer)
    }

    /**
     * Width, height and y are interpolated linearly from the animated fraction, and the overlay's
     * constraints are rebuilt on every frame; at fraction 0.5 a width going from 1080 to 810 is
     * 945.
     */
    private fun animatePreviewLayout(
        startW: Int, targetW: Int,
        startH: Int, targetH: Int,
        startY: Float, targetY: Float
    ) {
        animator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = ANIMATION_DURATION_MS
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { anim ->
            val f = anim.animatedValue as Float
            val w = (startW + (targetW - startW) * f).toInt()
            val h = (startH + (targetH - startH) * f).toInt()
            val y = startY + (targetY - startY) * f

            val overlayId = binding.previewTransitionOverlay.id
            val set = ConstraintSet()
            set.clone(binding.rootContainer)
            set.constrainWidth(overlayId, w)
            set.constrainHeight(overlayId, h)
            set.setHorizontalBias(overlayId, 0.5f)
            set.applyTo(binding.rootContainer)
            // y is set after the constraints are applied so the animated vertical position is not
            // replaced by the constraint position.
            binding.previewTransitionOverlay.y = y
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                flipPending = true
                if (previewVisible) {
                    finishPreviewTransition()
                }
            }
        })
        animator.start()
        this.animator = animator
    }

    /**
     * Ignored when no transition is running; otherwise the final layout is applied and the reveal
     * is posted so it runs after that layout pass.
     */
    private fun finishPreviewTransition() {
        if (!isProcessing) {
            return
        }
        animator?.cancel()
        animator = null
        targetSize?.let { applyPreviewLayout(it) }
        binding.previewTransitionOverlay.translationY = 0f
        binding.previewView.post {
            finishFlipAnimation(binding, this@CameraCaptureActivity)
        }
    }

    /**
     * End of the fade path: hides and empties the overlay and clears the transition flags so a new
     * transition can start.
     */
    private fun resetPreviewImage(
        binding: CameraCaptureBinding,
        renderer: CameraCaptureActivity,
    ) {
        binding.previewTransitionOverlay.visibility = View.GONE
        binding.previewTransitionOverlay.setImageBitmap(null)
        binding.previewTransitionOverlay.alpha = 1f
        renderer.isProcessing = false
        renderer.targetSize = null
        renderer.capturePending = false
        renderer.flipPending = false
        renderer.useFlipAnimation = false
    }

    /**
     * End of the resize path: reveals the preview, restarts the watermark clock if it applies,
     * empties the overlay and clears all transition flags.
     */
    private fun finishFlipAnimation(
        binding: CameraCaptureBinding,
        renderer: CameraCaptureActivity,
    ) {
        binding.previewView.alpha = 1f
        renderer.refreshTimerState()
        binding.previewTransitionOverlay.visibility = View.GONE
        binding.previewTransitionOverlay.setImageBitmap(null)
        renderer.isProcessing = false
        renderer.targetSize = null
        renderer.capturePending = false
        renderer.flipPending = false
        renderer.previewVisible = false
    }

    /**
     * The preview stays hidden while it goes through PRE_DRAW_FRAMES pre-draw passes; returning
     * true lets each draw proceed, and the listener removes itself before starting the flip.
     */
    private fun startPreviewFlip() {
        if (!isProcessing) return

        val overlay = binding.previewTransitionOverlay
        val preview = binding.previewView

        preview.alpha = 0f
        preview.rotationY = 0f

        // 等待预览渲染若干帧后再开始翻转
        preview.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                private var frameCount = 0

                override fun onPreDraw(): Boolean {
                    frameCount++
                    if (frameCount >= PRE_DRAW_FRAMES) {
                        preview.viewTreeObserver.removeOnPreDrawListener(this)
                        startFlipAnimation(overlay, preview)
                    }
                    return true
                }
            }
        )
    }

    /**
     * A large camera distance keeps the 3D rotation from distorting; with density 3 it is 24000.
     * The overlay turns 0 to 90 degrees, then 90 to 180 while the preview turns -90 to 0, each
     * stage 250 ms. At the end all transforms are reset, previewSize is laid out and the
     * transition flags are cleared.
     */
    private fun startFlipAnimation(
        overlay: ImageView,
        preview: View
    ) {
        val cameraDistance = 8000f * resources.displayMetrics.density
        overlay.cameraDistance = cameraDistance
        preview.cameraDistance = cameraDistance

        // 初始化状态
        overlay.rotationY = 0f
        overlay.alpha = 1f
        preview.rotationY = -90f
        preview.alpha = 0f

        animator?.cancel()
        val firstFlip = ValueAnimator.ofFloat(0f, 90f).apply {
            duration = ROTATE_DURATION_MS
            interpolator = AccelerateInterpolator()
            addUpdateListener { anim ->
                val rotation = anim.animatedValue as Float
                overlay.rotationY = rotation
                // Fades from 1 to 0.7 over the first half: at 45 degrees the alpha is 0.85.
                overlay.alpha = 1f - (rotation / 90f) * 0.3f
            }
        }

        val secondFlip = ValueAnimator.ofFloat(90f, 180f).apply {
            duration = ROTATE_DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                val rotation = anim.animatedValue as Float
                overlay.rotationY = rotation
                // Fades from 0.7 to 0 over the second half: at 135 degrees the alpha is 0.35.
                overlay.alpha = 0.7f - ((rotation - 90f) / 90f) * 0.7f
            }
        }

        val navigationRotation = ValueAnimator.ofFloat(-90f, 0f).apply {
            duration = ROTATE_DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                val rotation = anim.animatedValue as Float
                preview.rotationY = rotation
                // The preview fades in as it turns: at -45 degrees the alpha is 0.5, at 0 it is
                // fully opaque.
                preview.alpha = (rotation + 90f) / 90f
            }
        }

        val secondStage = AnimatorSet().apply {
            playTogether(secondFlip, navigationRotation)
        }

        val finalAnimator = AnimatorSet().apply {
            playSequentially(firstFlip, secondStage)
        }

        finalAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                overlay.visibility = View.GONE
                overlay.setImageBitmap(null)
                overlay.rotationY = 0f
                overlay.alpha = 1f
                preview.rotationY = 0f
                preview.alpha = 1f
                previewSize?.let { applyPreviewLayout(it) }
                refreshTimerState()
                isProcessing = false
                targetSize = null
                capturePending = false
                previewVisible = false
            }
        })

        finalAnimator.start()
        animator = firstFlip
    }

    /**
     * The preview becomes visible at once underneath the overlay, which then fades out over 200 ms
     * before resetPreviewImage clears it.
     */
    private fun fadeOutPreview() {
        binding.previewView.alpha = 1f
        refreshTimerState()
        binding.previewTransitionOverlay
            .animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                resetPreviewImage(binding, this@CameraCaptureActivity)
            }
            .start()
    }
}
