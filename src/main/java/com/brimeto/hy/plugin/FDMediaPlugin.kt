/*
 * Serves two actions sent in from a web page: a photo picker sheet and a refund camera. The photo
 * path goes from execute to showPhotoSelectSheet, where the sheet's camera or album choice feeds
 * uploadSelectedPics and then uploadPics. uploadPics compresses and uploads every file at once on
 * ioScope and reports through a TaskCallback. On success the callback gets JSON holding the image
 * URLs and a source code. The refund path runs on the main thread: it checks risk, parses a Gson
 * config, cancels H5ViewModel's upload job, stores the call on the activity and starts
 * CameraProcessActivity. The host activity is read from cordova on each access.
 */
package com.brimeto.hy.plugin

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import com.fd.mod.camera.activity.CameraProcessActivity
import com.fd.mod.refund.model.RefundCameraConfig
import com.fd.mod.refund.risk.RefundRiskDetector
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.dialog.AlbumSelectDialog
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.TaskCallback
import com.brimeto.common.camera.AlbumFile
import com.brimeto.hy.CallbackContext
import com.brimeto.hy.model.CordovaPluginExecuteParam
import com.brimeto.hy.ui.H5ViewModel
import com.brimeto.hy.ui.WebViewActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.BaseUrlHandler
import unnamed.DefaultUploadMedia
import unnamed.GifWaitingDialog
import unnamed.ImageCompressor
import unnamed.Logger4
import unnamed.MediaPickerConfig
import unnamed.Resource
import java.io.File

class FDMediaPlugin : BaseUrlHandler() {
    /**
     * SupervisorJob keeps one failed upload launch from cancelling the scope, so later uploadPics
     * calls can still launch.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun execute(
        action: String?,
        args: JSONArray?,
        callbackContext: CallbackContext?
    ): Boolean {
        // Returns true only for the two known action strings; false tells the caller this handler
        // did not take the action.
        if (action == PHOTO_SELECT_ACTION) {
            showPhotoSelectSheet(args, callbackContext)
            return true
        }
        if (action == REFUND_CAMERA_ACTION) {
            // showRefundCamera touches the activity and starts another activity, so it runs on a
            // fresh MainScope rather than the caller's thread.
            MainScope().launch {
                showRefundCamera(action, args, callbackContext)
            }
            return true
        }
        return false
    }

    private fun showWaitingDialog(waitingDialog: Ref.ObjectRef<GifWaitingDialog?>) {
        val activity = fordealActivity
        val fm = activity.supportFragmentManager
        val tag = "GifWaittingDialog"
        // An existing dialog found under the same tag is reused, so repeated starts don't stack a
        // second one; the ObjectRef lets the dismiss lambda reach the same instance.
        waitingDialog.element = fm.findFragmentByTag(tag) as? GifWaitingDialog
        if (waitingDialog.element == null) {
            waitingDialog.element = GifWaitingDialog()
        }
        waitingDialog.element?.showSafely(fm, tag)
    }

    private fun dismissWaitingDialog(waitingDialog: Ref.ObjectRef<GifWaitingDialog?>) {
        waitingDialog.element?.dismissAllowingStateLoss()
    }

    private fun onUploadSuccess(
        from: Int,
        callbackContext: CallbackContext?,
        it: List<Pair<ImgUploadResult, AlbumFile>>
    ) {
        val resArr = JSONArray()
        // Only absoluteUrl is sent back, in the order uploadPics collected the results, which
        // matches the picked files.
        val resStr = it.map { it.first.absoluteUrl }
        resStr.forEach {
            resArr.put(it)
        }
        val res = JSONObject()
        res.put("images", resArr)
        // from is 1 for a camera capture and 2 for an album pick, as set in showPhotoSelectSheet.
        res.put("from", from)
        callbackContext?.success(res)
    }

    private fun onUploadError(callbackContext: CallbackContext?, it: Any?) {
        Toaster.show(it?.toString())
        callbackContext?.error("upload error")
    }

    val fordealActivity: FordealBaseActivity
        get() = cordova.getActivity() as FordealBaseActivity

    private fun showPhotoSelectSheet(
        args: JSONArray?,
        callbackContext: CallbackContext?
    ) {
        // Defaults to 9 selectable images; args [5] gives count 5, and attachesMax stays 3 unless
        // a second element is present.
        var count = 9
        var attachesMax = 3
        if (args != null) {
            try {
                if (args.length() > 0) {
                    count = args[0] as Int
                    if (args.length() > 1) {
                        attachesMax = args[1] as Int
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val sheet = AlbumSelectDialog()
        sheet.setListener(object : AlbumSelectDialog.AlbumSelectListener {
            override fun onTakePhoto(view: View) {
                // A single captured image is wrapped in a one-item list so both sources share the
                // upload path.
                MediaPickerConfig.createCaptureFactory(fordealActivity)
                    .image()
                    .onResult { file ->
                        uploadSelectedPics(listOf(file), 1, callbackContext)
                    }
                    .openCamera()
            }

            override fun onAlbumSelected(view: View) {
                // Album picking allows multiple files up to count, shown in 3 columns.
                MediaPickerConfig.createMediaCameraPresenter(fordealActivity)
                    .multipleChoice()
                    .selectCount(count)
                    .columnCount(3)
                    .onResult { list ->
                        uploadSelectedPics(list, 2, callbackContext)
                    }
                    .start()
            }
        })
        sheet.showSafely(fordealActivity.supportFragmentManager, "")
    }

    private fun showRefundCamera(action: String?, args: JSONArray?, callbackContext: CallbackContext?) {
        // Outside a WebViewActivity, and on each early return below, the method ends without
        // calling callbackContext.
        val activity = fordealActivity as? WebViewActivity ?: return

        // When the detector reports a risk, the camera is not opened.
        if (RefundRiskDetector.checkAndReportRisk(activity)) return

        val configText = args?.toString()
        // Trace logging is guarded so a failure there does not stop the camera flow.
        try {
            activity.addTraceEvent("refund_camera_show", configText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger4.log("showRefundCamera config = $configText")
        if (configText.isNullOrEmpty()) return

        // Malformed JSON becomes null and ends the call at the emptiness check below.
        val configList = try {
            Gson().fromJson<List<RefundCameraConfig>>(configText, RefundConfigListType().type)
        } catch (e: Exception) {
            null
        }
        if (configList.isNullOrEmpty()) return

        // Only the first config in the list is used; any others are ignored.
        val config = configList.firstOrNull() ?: return
        // Any upload job still held by the page's H5ViewModel is cancelled before the camera
        // starts.
        ViewModelProvider(activity).get(H5ViewModel::class.java).uploadJob?.cancel()
        // The action, args and callback are kept on the activity, because this method returns
        // without answering the callback.
        activity.pendingExecuteParam =
            CordovaPluginExecuteParam("FDMedia", action, args, callbackContext)

        CameraProcessActivity.start(
            activity,
            REFUND_CAMERA_REQUEST_CODE,
            action,
            config,
            RefundRiskDetector.getConfig()
        )
    }

    /**
     * The subclass keeps the generic list type at runtime so Gson can build
     * List<RefundCameraConfig>.
     */
    class RefundConfigListType : TypeToken<List<RefundCameraConfig>>()

    private fun uploadSelectedPics(
        pics: List<AlbumFile>,
        from: Int,
        callbackContext: CallbackContext?
    ) {
        val arrayList = arrayListOf<AlbumFile>()
        arrayList.addAll(pics)
        /**
         * An empty pick returns before any dialog or upload and leaves the callback unanswered.
         */
        if (arrayList.isEmpty()) return
        val waitingDialog = Ref.ObjectRef<GifWaitingDialog?>()
        uploadPics(
            arrayList,
            TaskCallback(
                fordealActivity.lifecycleScope,
                {
                    showWaitingDialog(waitingDialog)
                },
                {
                    dismissWaitingDialog(waitingDialog)
                },
                { uploadPics ->
                    onUploadSuccess(from, callbackContext, uploadPics)
                },
                { it ->
                    onUploadError(callbackContext, it)
                })
        )
    }

    /**
     * Runs on Dispatchers.IO and returns the service's Resource. The result goes through the
     * caller's await, so an exception here, such as send being null, reaches uploadPics' catch.
     */
    suspend fun uploadPicRemote(albumFile: AlbumFile): Resource<ImgUploadResult> {
        return withContext(Dispatchers.IO) {
            val picFile = File(albumFile.path)
            val send = ImageCompressor(fordealActivity).compressToCache(picFile)
            val picName = picFile.absolutePath
            // The type is the text after the last dot, so "/x/a.png" gives "png". A path with no
            // dot gives "jpeg".
            val picType = if (picName.contains(".")) {
                picName.substringAfterLast(".")
            } else {
                "jpeg"
            }
            val upload = DefaultUploadMedia(
                "trade",
                "YOUR_UPLOAD_APP_KEY",
                send!!,
                picType,
                0L,
                null,
                MediaUploadScene.IMAGES_DMC
            )
            ServiceProvider.getService(MediaUploadApi::class.java).uploadRefundPic(upload)
        }
    }

    fun uploadPics(
        pics: List<AlbumFile>,
        callback: TaskCallback<List<Pair<ImgUploadResult, AlbumFile>>>
    ) {
        // All uploads start concurrently, but they are awaited in input order, so results keep the
        // order of pics.
        ioScope.launch {
            try {
                // coroutineScope makes an exception in any async cancel its siblings and rethrow
                // into the catch, which reports it through callback.error.
                coroutineScope {
                callback.start()
                val deferredList = pics.map { file ->
                    async { uploadPicRemote(file) } to file
                }
                val resList = arrayListOf<Pair<ImgUploadResult, AlbumFile>>()
                deferredList.forEach {
                    val resource = it.first.await()
                    val data = resource.data
                    // A failed or empty Resource is reported through onMessage and skipped. With 3
                    // pics and the second failing, success receives 2 pairs.
                    if (resource.isStatusSuccess() && data != null) {
                        resList.add(data to it.second)
                        Logger4.log("img_upload", "url:${data.absoluteUrl}")
                    } else {
                        callback.onMessage(resource.message)
                    }
                }
                // If no upload succeeded, finish is called instead of success.
                if (resList.size > 0) {
                    callback.success(resList)
                } else {
                    callback.finish()
                }
                }
            } catch (e: Exception) {
                callback.error(e)
            }
        }
    }

    companion object {
        /**
         * Passed to CameraProcessActivity.start as its request code.
         */
        const val REFUND_CAMERA_REQUEST_CODE = 305
        const val PHOTO_SELECT_ACTION = "showPhotoSelectActions"
        const val REFUND_CAMERA_ACTION = "showRefundCamera"
    }
}
