/*
 * Runs a camera capture screen that binds preview, still capture and frame analysis to the
 * fragment lifecycle, then drives a multi-step shooting sequence from the analysis thread. Clicks
 * only change the shared atomic captureState; each analyzed frame reads it in checkNeedTakeFrame
 * and then saves frames into beforeResults, shootingResults or afterResults, takes the cover
 * photo, or hands all results to the shared view model. Setup runs from onViewCreated through a
 * posted setUpCamera into bindCamera, and bindCamera runs again on configuration changes.
 * lastFrameTime paces frame saving, and the torch is toggled between saved frames when the config
 * asks for flashlight frames. If there is no back camera, or a flash is required but missing, the
 * activity finishes with an error code in its result.
 */
package com.fd.mod.camera.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.camera.core.CameraState
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.fd.mod.camera.util.CameraUtils
import com.fd.mod.refund.model.RefundCameraDeviceInfo
import com.fd.mod.refund.model.RefundCameraDeviceItem

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch

import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import unnamed.CameraRootBinding
import androidx.camera.core.CameraSelector
import unnamed.CameraUiBinding
import unnamed.ConfirmExitDialog
import unnamed.CrashlyticsHolder
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.core.Preview
import unnamed.RefundCameraViewModel
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

class CameraFragment  : Fragment()  {

    companion object {
        const val TAG = "CameraFragment"
        /**
         * Reference ratios for computeAspectRatio: 4/3 is about 1.333 and 16/9 is about 1.778.
         */
        const val RATIO_4_3 = 4.0 / 3
        const val RATIO_16_9 = 16.0 / 9
    }

    /**
     * Obtained from the host activity's ViewModelProvider, so config, riskConfig, deviceInfo and
     * the merged images are shared with the activity.
     */
    private lateinit var model: RefundCameraViewModel

    private var _rootBinding: CameraRootBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val rootBinding get() = _rootBinding!!
    /**
     * Inflated into the root by setupOverlay, and replaced each time that method runs.
     */
    private var overlayBinding: CameraUiBinding? = null

    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null

    private var cameraProvider: ProcessCameraProvider? = null
    private lateinit var windowManager: WindowManager
    /**
     * Millisecond timestamp of the last saved frame or cover click; written by saveFrame and the
     * -100 branch and read by the interval checks, all on the analysis thread.
     */
    private var lastFrameTime = 0L
    /**
     * Set to true once setTorch switches the torch on and never reset here; reported as torchUsed
     * by collectDeviceInfo.
     */
    private var torchOn = false
    /**
     * Absolute path of the saved cover photo, set in onImageSaved and passed to mergeCameraImages.
     */
    var savedImagePath: String? = null

    /**
     * A single thread, so analyzer calls and capture callbacks run one at a time.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var orientationListener: OrientationEventListener? = null
    /**
     * Stays -1 until the posted callback in onViewCreated reads the laid-out preview display.
     */
    private var displayId: Int = -1
    // 1: back lens, -1: no back camera
    private var lensFacing = 1

    /**
     * Paths returned by CameraUtils.saveBitmap during state 0, before the cover click.
     */
    val beforeResults = ArrayList<String>()

    /**
     * Paths saved in states 1 and 3, around the cover photo.
     */
    val shootingResults = ArrayList<String>()

    /**
     * Paths saved in state 4, after the cover photo, until done is clicked.
     */
    val afterResults = ArrayList<String>()

    /**
     * 拍照状态
     *  0：初始化状态
     *  n: n > 0 表示拍照中
     * -100: 点击拍摄商品封面
     */
    val captureState: AtomicInteger = AtomicInteger(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(requireActivity())[RefundCameraViewModel::class.java]
        // Maps the device's physical tilt to a Surface rotation for capture and analysis output,
        // independent of the display rotation; e.g. orientation 100 gives ROTATION_270, 200 gives
        // ROTATION_180, and both 10 and 350 give ROTATION_0.
        orientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                Log.d(TAG, "orientation: $orientation")
                // Reported when the device lies flat, in which case the previous rotation is kept.
                if (orientation == ORIENTATION_UNKNOWN) return
                val rotation = when (orientation) {
                    in 45 until 135 -> Surface.ROTATION_270
                    in 135 until 225 -> Surface.ROTATION_180
                    in 225 until 315 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                Log.d(TAG, "rotation: $rotation")
                // The preview is not updated here; it keeps the display rotation set in
                // bindCamera.
                imageCapture?.targetRotation = rotation
                imageAnalysis?.setTargetRotation(rotation)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _rootBinding = CameraRootBinding.inflate(inflater, container, false)
        return rootBinding.root
    }

    override fun onDestroyView() {
        _rootBinding = null
        super.onDestroyView()
        // Shutting down stops the executor from accepting new analyzer or capture tasks, and
        // disabling the listener stops rotation updates to use cases that are no longer shown.
        cameraExecutor.shutdown()
        orientationListener?.disable()
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Posting waits until the view is attached, so previewView.display is available; the
        // camera setup runs in a coroutine because awaitInstance suspends.
        rootBinding.previewView.post {
            displayId = rootBinding.previewView.display.displayId
            setupOverlay()
            lifecycleScope.launch {
                setUpCamera()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Before setUpCamera has stored a provider there is nothing to rebind.
        if (cameraProvider == null) {
            return
        }
        // Rebinding rebuilds every use case with the current screen ratio and display rotation.
        bindCamera()
    }

    private fun hasBackCamera(): Boolean {
        // Also false while the provider has not been obtained yet.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFlash(): Boolean {
        // False while no camera is bound.
        return camera?.cameraInfo?.hasFlashUnit() == true
    }

    // torch state 1 means the torch is on
    private fun isTorchOn():Boolean{
        return camera?.cameraInfo?.torchState?.value == 1
    }

    private fun observeCameraState(cameraInfo: CameraInfo) {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed;
        // bindCamera removes it from the previous camera first so rebinds do not stack observers.
        cameraInfo.cameraState.observe(viewLifecycleOwner) {
            onCameraStateChanged(it)
        }
    }

    private fun stopObservingCameraState(cameraInfo: CameraInfo) {
        cameraInfo.cameraState.removeObservers(viewLifecycleOwner)
    }

    private fun onCameraStateChanged(state: CameraState) {
        // State types are ignored; only the error part below has an effect.
        when (state.type) {
            CameraState.Type.PENDING_OPEN -> {}
            CameraState.Type.OPENING -> {}
            CameraState.Type.OPEN -> {}
            CameraState.Type.CLOSING -> {}
            CameraState.Type.CLOSED -> {}
        }
        // Each listed error code shows a short toast; any other code is ignored.
        state.error?.let { error ->
            when (error.code) {
                CameraState.ERROR_MAX_CAMERAS_IN_USE -> {
                    Toast.makeText(context, "Max cameras in use", Toast.LENGTH_SHORT).show()
                }
                CameraState.ERROR_CAMERA_IN_USE -> {
                    Toast.makeText(context, "Camera in use", Toast.LENGTH_SHORT).show()
                }
                CameraState.ERROR_OTHER_RECOVERABLE_ERROR -> {
                    Toast.makeText(context, "Other recoverable error", Toast.LENGTH_SHORT).show()
                }
                CameraState.ERROR_STREAM_CONFIG -> {
                    Toast.makeText(context, "Stream config error", Toast.LENGTH_SHORT).show()
                }
                CameraState.ERROR_CAMERA_DISABLED -> {
                    Toast.makeText(context, "Camera disabled", Toast.LENGTH_SHORT).show()
                }
                CameraState.ERROR_CAMERA_FATAL_ERROR -> {
                    Toast.makeText(context, "Fatal error", Toast.LENGTH_SHORT).show()
                }
                CameraState.ERROR_DO_NOT_DISTURB_MODE_ENABLED -> {
                    Toast.makeText(context, "Do not disturb mode enabled", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    private fun setTorch(open: Boolean){
        val cameraControl = camera?.cameraControl
        // Acts only when the requested state differs from the torch state the camera currently
        // reports, so repeated requests for the same state do nothing.
        if (isTorchOn()) {
            if (!open && cameraControl != null) {
                cameraControl.enableTorch(false)
            }
        } else {
            if (open) {
                cameraControl?.enableTorch(true)
                torchOn = true
            }
        }
    }

    private fun setupOverlay() {
        // Removing the previous overlay keeps repeated calls from stacking overlays in the root.
        overlayBinding?.let {
            rootBinding.root.removeView(it.root)
        }
        overlayBinding = CameraUiBinding.inflate(LayoutInflater.from(requireContext()), rootBinding.root, true)

        // These handlers only change UI and captureState; the actual capture work happens on the
        // next analyzed frame.
        overlayBinding?.tvCancel?.setOnClickListener { onSettingsClick(it) }
        overlayBinding?.tvDone?.setOnClickListener { onStartClick(it) }
        overlayBinding?.cameraCaptureButton?.isEnabled = true // 进入第一时间开启拍照功能
        overlayBinding?.cameraCaptureButton?.setOnClickListener { onCaptureClick(it) }
    }

    private fun onSettingsClick(view: View) {
        ConfirmExitDialog.show(childFragmentManager)
    }

    private fun onStartClick(view: View){
        // Disabling done and showing progress prevents a second request while the next frame
        // merges the results.
        overlayBinding?.tvDone?.isEnabled = false
        overlayBinding?.progressBar?.visibility = View.VISIBLE
        captureState.set(5)
    }

    private fun onCaptureClick(view: View):Unit {
        // The button stays disabled; after the cover is saved it is hidden instead.
        overlayBinding?.cameraCaptureButton?.isEnabled = false
        captureState.set(-100)
    }

    // Returns 0 for a screen closer to 4:3, 1 for one closer to 16:9
    private fun computeAspectRatio(width: Int, height:Int): Int {
        // Example: 1080 x 2400 gives 2.222, which is 0.889 from 4:3 and 0.444 from 16:9, so 1;
        // 1536 x 2048 gives 1.333, so 0. A tie goes to 4:3.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3) <= abs(previewRatio - RATIO_16_9)) {
            0
        } else {
            1
        }
    }

    private fun bindCamera() {
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // The real size includes system bars, so the ratio reflects the whole screen rather than
        // the app window.
        windowManager.defaultDisplay.getRealSize(point)
        Log.d(TAG, "Screen metrics: ${point.x} x ${point.y}")
        val aspectRatio = computeAspectRatio(point.x, point.y)
        Log.d(TAG, "Preview aspect ratio: $aspectRatio")
        // The initial target rotation comes from the display; the orientation listener later
        // overrides it for capture and analysis only.
        val rotation = rootBinding.previewView.display.rotation
        // Thrown only if called before setUpCamera stores the provider; onConfigurationChanged
        // checks for this first.
        val cameraProvider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        // lensFacing is 1 here because setUpCamera returns before binding when there is no back
        // camera.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        preview = Preview.Builder()
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation)
                .build()

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()

        imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .setImageQueueDepth(0)
            .setBackpressureStrategy(2)
            .build()

        // The analyzer runs on cameraExecutor, the same thread that receives takePicture
        // callbacks.
        imageAnalysis!!.setAnalyzer(cameraExecutor) { image ->
            analyzeImage(image)
        }

        // Unbinding first releases the previous use cases so the new set can be bound without
        // conflict.
        cameraProvider.unbindAll()
        camera?.let { stopObservingCameraState(it.cameraInfo) }
        try {
            // Bound to the fragment's lifecycle, not the view's, so the camera follows the
            // fragment's start and stop.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis)
            preview?.setSurfaceProvider(rootBinding.previewView.surfaceProvider)
            val cameraInfo = camera!!.cameraInfo
            observeCameraState(cameraInfo)
            orientationListener?.enable()
            // Each bind starts with the torch off.
            setTorch(false)

            // When the risk config is on and requires a flash that the bound camera lacks, the
            // activity returns result code 0 with key_err_code -1003 and finishes.
            model.riskConfig?.let { config ->
                if (config.isOn == true){
                    if (config.needFlash == true && !hasFlash()){
                        activity?.let {
                            val resultIntent = Intent()
                            resultIntent.putExtra("key_err_code", -1003)
                            activity?.setResult(0, resultIntent)
                        }
                        requireActivity().finish()
                    }
                }
            }

        } catch (exception: Exception) {
            // Only logged; no error result is set and the screen stays open.
            Log.e(TAG, "Use case binding failed", exception)
        }
    }

    private fun analyzeImage(image: ImageProxy) {
        try {
            checkNeedTakeFrame(image)
        } finally {
            // Closing in finally releases every frame even if saving throws, so CameraX can
            // deliver the next one; the exception still propagates.
            image.close()
        }
    }

    private fun checkNeedTakeFrame(image: ImageProxy){
        val cp = captureState.get()

        // Handled before the switch: stamping lastFrameTime makes the 500 ms wait in state 1 count
        // from the click, and the torch is turned off for the cover.
        if (cp == -100) { //拍摄商品封面
            lastFrameTime = System.currentTimeMillis()
            setTorch(false)
            captureState.set(1)
            return
        }

        when(cp){
            0->{ //拍摄初始帧
                val before = model.config?.before
                if (before?.open == true) {
                    // Interval is 1000 / frequency in milliseconds with integer division; e.g.
                    // frequency 4 gives 250 ms and frequency 3 gives 333 ms.
                    val frequency = model.config?.before?.frequency ?: 1
                    val interval = (1000/ frequency).toLong()
                    val flashlightNum = model.config?.before?.flashlight_num ?: 0
                    captureFrameAtInterval(interval,image, flashlightNum, beforeResults)
                }
            }
            1->{ //拍摄中间帧
                val nowTime = System.currentTimeMillis()
                // Example: click at time t; a frame at t+480 does nothing, and a frame at t+510
                // triggers the picture.
                if ((nowTime - lastFrameTime) >= 500){
                    // The picture is started on the main thread, and state 2 is set right away so
                    // later frames cannot start a second capture while it is pending.
                    lifecycleScope.launch {
                        takePicture()
                    }

                    val shooting = model.config?.shooting
                    if (shooting?.open == true){ //开启拍摄关键帧
                        val flashlightNum = model.config?.shooting?.flashlight_num ?: 0
                        // Asks for the torch on after this frame is saved, but only when a flash
                        // exists and flashlight_num is positive.
                        val list = saveFrame(image, hasFlash() && flashlightNum > 0)
                        if (!list.isNullOrEmpty()) {
                            shootingResults.add(list)
                        }
                    }

                    captureState.set(2)
                }
            }
            3 ->{
                val shooting = model.config?.shooting
                if (shooting?.open == true){ //开启拍摄关键帧
                    val list = saveFrame(image, false)
                    if (!list.isNullOrEmpty()) {
                        shootingResults.add(list)
                    }
                }
                // compareAndSet keeps a state set meanwhile, such as 5 from the done click, from
                // being overwritten.
                captureState.compareAndSet(3, 4)
            }
            4->{ // 拍摄退货中帧
                val after = model.config?.after
                if (after?.open == true){
                    val frequency = model.config?.after?.frequency ?: 1
                    val interval = (1000/ frequency.toLong())
                    val flashlightNum = model.config?.after?.flashlight_num ?: 0
                    // Keeps saving after frames at the configured rate until the done click sets
                    // state 5.
                    captureFrameAtInterval(interval,image, flashlightNum, afterResults)
                }
            }
            5->{ // 合并结果并完成
                // Moving to 6 first means later frames do nothing, so the merge runs once.
                captureState.set(6)

                // Becomes null when collecting device info throws.
                model.deviceInfo = collectDeviceInfo()
                model.mergeCameraImages(beforeResults,shootingResults,afterResults,savedImagePath)
            }
        }
    }

    private fun collectDeviceInfo(): RefundCameraDeviceInfo? {
        // Combines Camera2 data for every camera id with CameraX data for the bound camera; any
        // exception yields null.
        return try {
            val devices = mutableListOf<RefundCameraDeviceItem>()
            val cameraManager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraIds = cameraManager.cameraIdList
            for(id in cameraIds){
                val character = cameraManager.getCameraCharacteristics(id)
                // A missing or unrecognised facing value becomes "unknown".
                val facing = when(character.get(CameraCharacteristics.LENS_FACING)){
                    CameraCharacteristics.LENS_FACING_BACK -> "back"
                    CameraCharacteristics.LENS_FACING_FRONT -> "front"
                    CameraCharacteristics.LENS_FACING_EXTERNAL -> "external"
                    else -> "unknown"
                }
                val flash = character.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
                val size = character.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)
                // A camera without a reported pixel array size is recorded as 0 x 0.
                val w = size?.width ?: 0
                val h = size?.height ?: 0
                devices.add(RefundCameraDeviceItem(
                    cameraId = id,
                    lensFacing = facing,
                    hasFlash = flash,
                    sensorWidth = w,
                    sensorHeight = h
                ))
            }
            RefundCameraDeviceInfo(
                hasBackCamera = hasBackCamera(),
                hasFlashUnit = hasFlash(),
                torchUsed = torchOn,
                cameraCount = cameraIds.size,
                cameras = devices
            )
        }catch (e: Exception){
            Log.e(TAG, "collectDeviceInfo failed", e)
            null
        }
    }


    private suspend fun setUpCamera() {
        // Suspends until the provider is ready; the rest of setup needs it.
        cameraProvider = ProcessCameraProvider.awaitInstance(requireContext())
        lensFacing = when {
            hasBackCamera() -> 1
            else -> -1
        }
        // Without a back camera the activity returns result code 0 with key_err_code -1002 and
        // finishes, so bindCamera is never reached.
        if (lensFacing == -1){
            Toast.makeText(requireContext(),"Back camera are unavailable", Toast.LENGTH_SHORT).show()
            activity?.let {
                val resultIntent = Intent()
                resultIntent.putExtra("key_err_code", -1002)
                activity?.setResult(0, resultIntent)
            }
            requireActivity().finish()
            return
        }
        bindCamera()
    }

    /**
     * 间隔指定频率采集视频帧
     * 开启闪光灯时交替开关手电筒
     */
    private fun captureFrameAtInterval(interval:Long,image: ImageProxy,flashlightNum: Int, list:ArrayList<String>){
        // Throttled by lastFrameTime; with a flash and positive flashlight_num, each save sets the
        // torch for the next frame, on when the list size is even and off when it is odd. Starting
        // empty, frame 0 is saved and the torch turns on, so frame 1 is saved lit and the torch
        // turns off. A failed save does not grow the list, so the same parity repeats.
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastFrameTime < interval) return
        if (hasFlash() && flashlightNum > 0){
            if (list.size%2==0){
                val memo = saveFrame(image, true)
                if (!memo.isNullOrEmpty()) {
                    list.add(memo)
                }
            }else{
                val memo = saveFrame(image, false)
                if (!memo.isNullOrEmpty()) {
                    list.add(memo)
                }
            }
        }else{
            val frame = saveFrame(image, false)
            if (!frame.isNullOrEmpty()) {
                list.add(frame)
            }
        }
    }

    private fun saveFrame(
        image: ImageProxy,
        isFlashlight: Boolean
    ): String? {
        // The frame is not rotated here; its rotation degrees are passed to saveBitmap.
        val bitmap = image.toBitmap()
        val imageRotationDegrees = image.imageInfo.rotationDegrees
        Log.e("imageRotationDegrees","imageRotationDegrees=${imageRotationDegrees}")
        val path = CameraUtils.saveBitmap(bitmap, imageRotationDegrees,"frame_${System.currentTimeMillis()}.jpg")
        // Stamped after the save, so the next interval counts from the end of this save.
        lastFrameTime = System.currentTimeMillis()
        // The torch change applies to later frames, not the one just saved.
        setTorch(isFlashlight)
        return path
    }

    private fun takePicture(){
        val photoName = "cover_${System.currentTimeMillis()}.jpg"
        // Cover photos go under filesDir/refund_camera, named with the current millisecond time.
        val saveDir = File(requireContext().filesDir,"refund_camera")
        if (!saveDir.exists()){
            saveDir.mkdirs()
        }
        val destFile = File(saveDir, photoName)
        val outputOption = ImageCapture.OutputFileOptions.Builder(destFile).build()
        // Callbacks arrive on cameraExecutor, so UI work inside them is moved back through
        // lifecycleScope.
        imageCapture?.takePicture(outputOption, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
            // On failure the exception is recorded, a toast is shown and the activity finishes;
            // captureState stays 2, so no further capture starts.
            override fun onError(exception: ImageCaptureException) {
                Log.e(TAG, "Photo capture failed: ${exception.message}", exception)
                try{
                    CrashlyticsHolder.getInstance().recordException(exception)
                }catch (ex:Exception){
                    ex.printStackTrace()
                }
                lifecycleScope.launch {
                    Toast.makeText(requireContext(),"Photo capture failed, Please retry", Toast.LENGTH_LONG).show()
                    requireActivity().finish()
                }
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                Log.d(TAG, "Photo capture succeeded: ${output.savedUri}")
                // Stored before state 3 is set, so the path is available before the merge can be
                // requested.
                savedImagePath = destFile.absolutePath
                lifecycleScope.launch {
                    overlayBinding?.ivCover?.let {
                        it.visibility = View.VISIBLE
                        Glide.with(it).load(destFile).into(it)
                    }
                    overlayBinding?.cameraCaptureButton?.visibility = View.GONE
                    overlayBinding?.tvDone?.visibility = View.VISIBLE
                    overlayBinding?.tvDone?.isEnabled = true
                    // Set last, after the UI shows the cover, so the next frame takes the final
                    // shooting frame.
                    captureState.set(3)
                }
            }
        })
    }
}
