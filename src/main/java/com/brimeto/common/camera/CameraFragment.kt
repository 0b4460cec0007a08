/*
 * Headless fragment that captures one photo with the system camera and hands it to a callback as
 * an AlbumFile. attach adds a fresh instance to the activity, and onCreate requests permissions
 * once. A grant launches the camera with an output URI from createImageUri, and onActivityResult
 * either turns that URI into an AlbumFile or deletes the empty media row. A refusal shows
 * CameraPermissionDialog as a child, which can call requestCameraPermissions again, and pendingUri
 * carries the target URI from launchCamera to the result.
 */
package com.brimeto.common.camera

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.brimeto.common.camera.api.Action as Callback
import unnamed.AlbumFileFactory
import unnamed.AppContext
import unnamed.ImageCacheHelper
import unnamed.PermissionRequester2
import com.google.firebase.annotations.PublicApi
import unnamed.StorageSupport
import unnamed.lifecycleScope

/**
 * 相机选择器的实现
 * 采用Fragment实现，其核心的输入还是Context对象
 */
class CameraFragment : Fragment() {

    companion object {
        const val REQUEST_CAMERA = 9001

        const val ARG_CONSUMED = "consumed"

        const val FRAGMENT_TAG = "com.brimeto.common.camera.CameraFragment"

        /**
         * 启动拍照
         */
        @JvmStatic
        @PublicApi
        fun attach(context: Context?, action: Callback<AlbumFile>?) {
            try {
                // Only a FragmentActivity can host the fragment; any other or null context makes
                // the call do nothing.
                val activity = if (context is FragmentActivity) context else null
                // 查找并删除已有的实例
                activity?.supportFragmentManager?.findFragmentByTag(FRAGMENT_TAG)?.let {
                    // Removing an older instance first keeps one camera flow per activity under
                    // FRAGMENT_TAG.
                    activity.supportFragmentManager.beginTransaction().remove(it).commit()
                }
                // 创建并添加新实例
                activity?.supportFragmentManager?.run {
                    val cameraFragment = CameraFragment()
                    cameraFragment.arguments = Bundle().apply { putBoolean(ARG_CONSUMED, false) }
                    // The callback is held in a plain field rather than in arguments, while
                    // ARG_CONSUMED starts false so that onCreate starts the permission request.
                    cameraFragment.callback = action
                    beginTransaction().add(cameraFragment, FRAGMENT_TAG).commit()
                    // Runs the add now, so the fragment is attached before attach returns.
                    executePendingTransactions()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    var callback: Callback<AlbumFile>? = null
    private var pendingUri: Uri? = null

    private fun onPermissionResult(granted: Boolean, granteds: List<String>, denieds: List<String>) {
        if (granted) {
            // The dialog lives in childFragmentManager, so it is looked up there; a grant closes
            // it before the camera opens.
            CameraPermissionDialog.dismissIfShowing(childFragmentManager)
            launchCamera()
        } else {
            CameraPermissionDialog.showIfAbsent(childFragmentManager)
        }
    }

    private fun processPendingUri() {
        val uri = pendingUri ?: return
        if (uri.scheme == "content") {
            readContentUri(uri)
        } else {
            val path = uri.path
            this@CameraFragment.handleImagePath(path)
        }
        // Cleared after dispatch so a later result cannot reuse the same URI; readContentUri
        // already holds its own reference.
        pendingUri = null
    }

    private fun launchCamera() {
        try {
            val filename = "${System.currentTimeMillis()}.jpg"
            // The millisecond timestamp gives each capture its own display name; the inserted
            // row's URI is kept so the result handler knows where the camera wrote.
            pendingUri = createImageUri(filename)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingUri)
            // The grant flags let the camera app write to the content URI it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, REQUEST_CAMERA)
        } catch (e: Exception) {
            e.printStackTrace()
            pendingUri = null
        }
    }

    fun createImageUri(filename: String): Uri? {
        val uri: Uri?
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
        // On scoped storage the row is placed under DCIM/Camera with a capture time; otherwise no
        // relative path is given.
        if (StorageSupport.isScopedStorage) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
        }
        // Q and later insert into the primary external volume; older versions fall back to the
        // internal store when external storage is not mounted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = AppContext.getApplication().contentResolver.insert(
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                values
            )
        } else if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            uri = AppContext.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            uri = AppContext.getApplication().contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
        return uri
    }

    fun readContentUri(uri: Uri) {
        // launchWhenResumed delays the work until the fragment is resumed; only the copy itself
        // moves to the IO dispatcher, and the callback runs back in the lifecycle scope.
        lifecycleScope.launchWhenResumed {
            try {
                val contentFile = ImageCacheHelper.createImageFile()
                withContext(Dispatchers.IO) {
                    ImageCacheHelper.copyUriToFile(uri, contentFile)
                }
                val value = AlbumFileFactory().createAlbumFile(contentFile.absolutePath)
                // The AlbumFile points at the private copy while the original content URI is
                // recorded on it; any failure is printed and the callback is not called.
                value.setOriginalUri(uri.toString())
                this@CameraFragment.callback?.onAction(value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun handleImagePath(filePath: String?) {
        filePath?.let { f ->
            // The photo is scanned into the gallery.
            MediaScannerConnection.scanFile(requireContext(), arrayOf(f), null, null)
            val value = AlbumFileFactory().createAlbumFile(f)
            this@CameraFragment.callback?.onAction(value)
        }
    }

    fun requestCameraPermissions() {
        // Below Q the storage permissions are requested as well.
        val requestPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(Manifest.permission.CAMERA)
        } else {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        val requester = PermissionRequester2.with(this)
            .permissions(requestPermissions)
        requester.request { granted, granteds, denieds ->
            this@CameraFragment.onPermissionResult(granted, granteds, denieds)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CAMERA -> {
                // A cancelled capture removes the empty media store row and clears pendingUri.
                if (resultCode == Activity.RESULT_OK) {
                    processPendingUri()
                } else {
                    pendingUri?.takeIf { it.scheme == "content" }?.let { uri ->
                        try {
                            AppContext.getApplication().contentResolver.delete(uri, null, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    pendingUri = null
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment skips this, and ARG_CONSUMED in the arguments makes the request run
        // once per instance; launchWhenStarted waits until the fragment is started.
        if (savedInstanceState == null) {
            val bundle = arguments
            if (bundle?.getBoolean(ARG_CONSUMED) != true) {
                bundle?.putBoolean(ARG_CONSUMED, true)
                lifecycleScope.launchWhenStarted { this@CameraFragment.requestCameraPermissions() }
            }
        }
    }
}
