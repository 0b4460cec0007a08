/*
 * Shows a cancelable bottom dialog with camera, album and cancel buttons, and hands the caller one
 * picked image as a Uri. Each button has its own listener that blocks repeat taps for 1000 ms.
 * Camera and album taps launch a picker through MediaPickerConfig, and each picker gets a callback
 * that holds this dialog. The callback turns the first returned file path into a file Uri, passes
 * it to onImageSelected and dismisses the dialog. Callers should set the three lambdas before the
 * buttons are tapped, because they are read at tap or result time.
 */
package com.fd.mod.account.profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brimeto.android.R
import com.brimeto.common.camera.AlbumFile
import java.io.File
import unnamed.BaseBottomDialog
import unnamed.BindingUtil
import unnamed.DialogImageSelectBinding
import unnamed.MediaPickerConfig
import com.brimeto.common.camera.api.Action

class ImageSelectDialog : BaseBottomDialog<DialogImageSelectBinding>() {

    var onCameraClick: (() -> Unit)? = null
    var onAlbumClick: (() -> Unit)? = null
    /**
     * Receives the chosen image as a Uri built from the picked file path. If it is left null, a
     * selection still dismisses the dialog.
     */
    var onImageSelected: ((Uri) -> Unit)? = null

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_image_select
    }

    override fun getTitle(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets a back press or an outside tap dismiss the dialog with no image chosen.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored with setDataBinding before it is returned, because onViewCreated
        // and every listener read it back through getDataBindingChecked.
        val binding = BindingUtil.inflate<DialogImageSelectBinding>(
            LayoutInflater.from(activity), getContentLayoutId(),
            container, false
        )
        setDataBinding(binding)
        return getDataBindingChecked().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener receives the dialog itself so it can reach mActivity, the caller's lambdas
        // and dismiss.
        getDataBindingChecked().btnCamera.setOnClickListener(
            CameraClickListener(getDataBindingChecked().btnCamera, 1000, this)
        )

        getDataBindingChecked().btnAlbum.setOnClickListener(
            AlbumClickListener(getDataBindingChecked().btnAlbum, 1000, this)
        )

        getDataBindingChecked().btnCancel.setOnClickListener(
            CancelClickListener(getDataBindingChecked().btnCancel, 1000, this)
        )
    }

    // Each click listener disables its view and re-enables it after delayMillis to drop repeated taps.
    private class CameraClickListener(
        private val view: View,
        private val delayMillis: Long,
        private val dialog: ImageSelectDialog
    ) : View.OnClickListener {
        private class CameraReenableRunnable(private val systemView: View) : Runnable {
            override fun run() {
                systemView.isClickable = true
            }
        }

        override fun onClick(v: View) {
            // A tap at 0 ms and another at 400 ms launch only one picker. A tap at 1100 ms works
            // again.
            view.isClickable = false

            // The picker starts before onCameraClick runs. The hook therefore fires as the camera
            // opens, not when a photo comes back.
            MediaPickerConfig.createCaptureFactory(dialog.mActivity)
                .image()
                .onResult(SingleAlbumCallback<AlbumFile>(dialog))
                .openCamera()

            dialog.onCameraClick?.invoke()

            view.postDelayed(CameraReenableRunnable(view), delayMillis)
        }
    }

    private class AlbumClickListener(
        private val view: View,
        private val delayMillis: Long,
        private val dialog: ImageSelectDialog
    ) : View.OnClickListener {
        private class AlbumReenableRunnable(private val systemView: View) : Runnable {
            override fun run() {
                systemView.isClickable = true
            }
        }

        override fun onClick(v: View) {
            view.isClickable = false

            // The picker allows several picks in a 3-column grid, but MultiAlbumCallback keeps
            // only the first file.
            MediaPickerConfig.createMediaCameraPresenter(dialog.mActivity)
                .multipleChoice()
                .columnCount(3)
                .onResult(MultiAlbumCallback<ArrayList<AlbumFile>>(dialog))
                .start()

            dialog.onAlbumClick?.invoke()

            view.postDelayed(AlbumReenableRunnable(view), delayMillis)
        }
    }

    private class CancelClickListener(
        private val view: View,
        private val delayMillis: Long,
        private val dialog: ImageSelectDialog
    ) : View.OnClickListener {
        private class CancelReenableRunnable(private val systemView: View) : Runnable {
            override fun run() {
                systemView.isClickable = true
            }
        }

        override fun onClick(v: View) {
            view.isClickable = false
            // Dismissing while allowing state loss lets the tap close the dialog even after the
            // host's state has been saved.
            dialog.dismissAllowingStateLoss()
            view.postDelayed(CancelReenableRunnable(view), delayMillis)
        }
    }

    private class SingleAlbumCallback<T>(
        private val fragment: ImageSelectDialog
    ) : Action<T> {
        override fun onAction(result: T) {
            // The result is cast unchecked to a single AlbumFile. SingleAlbumCallback is only
            // given to the camera capture.
            handleSingleFile(result as AlbumFile)
        }

        fun handleSingleFile(file: AlbumFile) {
            val uri = Uri.fromFile(File(file.path))
            fragment.onImageSelected?.invoke(uri)
            fragment.dismissAllowingStateLoss()
        }
    }

    private class MultiAlbumCallback<T>(
        private val fragment: ImageSelectDialog
    ) : Action<T> {
        override fun onAction(result: T) {
            handleSelectedFiles(result as ArrayList<AlbumFile>)
        }

        fun handleSelectedFiles(files: ArrayList<AlbumFile>) {
            // An empty list leaves the dialog open and calls nothing. With three picked files,
            // only files[0] reaches onImageSelected.
            if (!files.isEmpty()) {
                val uri = Uri.fromFile(File(files[0].path))
                fragment.onImageSelected?.invoke(uri)
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TAG = "ImageSelectDialog"

        fun create(): ImageSelectDialog {
            return ImageSelectDialog()
        }
    }
}
