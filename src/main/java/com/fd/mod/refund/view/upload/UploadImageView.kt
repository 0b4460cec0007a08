/*
 * Shows a horizontal row of upload slots and fills them with images picked from the camera or
 * album, then uploaded. The slot count and required minimum come from the styled attributes in
 * init. Each slot's holder reports back through the DataCallback methods. onSuccess opens the
 * picker, and uploadFiles sends only newly picked files to UploadViewModel while a waiting dialog
 * is shown. onPicsSelected then rebinds the slots and reports whether the minimum is met. viewRef
 * must be set before any slot is tapped.
 */
package com.fd.mod.refund.view.upload

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.fd.mod.refund.R
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.TaskCallback
import com.brimeto.common.camera.AlbumFile

import kotlin.Pair
import kotlin.jvm.internal.Ref

import unnamed.ActivityProvider
import unnamed.AlbumSelectDialog
import unnamed.CameraOpenAction
import unnamed.DataCallback
import unnamed.GifWaitingDialog
import unnamed.MediaPickerConfig
import unnamed.UploadItemHolder
import unnamed.UploadViewData
import unnamed.dpToPx

// UI：上传图片控件
class UploadImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DataCallback {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * One holder per slot, in display order; each holder's data is the state that every list
     * operation reads and rebuilds.
     */
    private val itemViews = mutableListOf<UploadItemHolder>()

    /**
     * Lists only slots whose data has an uploaded URL, so empty slots are skipped.
     */
    val urls
        get() = itemViews.mapNotNull { it.data?.imgUrl }

    /**
     * uploadFiles and showWaitingDialog dereference this with !!, so an upload throws if it is
     * still null.
     */
    var viewRef: ActivityProvider? = null

    private val size: Int
    private val minSize: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.UploadView)
        // Defaults to one slot and a minimum of zero when the attributes are absent.
        size = array.getInt(R.styleable.UploadView_size, 1)
        minSize = array.getInt(R.styleable.UploadView_minSize, 0)
        array.recycle()
        orientation = LinearLayout.HORIZONTAL
        for (i in 0 until size) {
            val holder = UploadItemHolder.create(inflater, this, false)
            holder.bindTo(this)
            itemViews.add(holder)
            // add view
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Only slots after the first get an 8dp start margin, so the row has no leading gap.
            if (i != 0) {
                layoutParams.marginStart = 8.dpToPx()
            }
            addView(holder.root, layoutParams)
        }
        // Gives every slot fresh empty data; with minSize 2 and size 3, slots 0 and 1 show the red
        // dot and slot 2 does not.
        bindItems(emptyList())
    }

    override fun onSuccess(data: UploadViewData) {
        val dialog = AlbumSelectDialog()
        dialog.setListener(object : AlbumSelectDialog.Listener {
            // Passes the currently bound files plus the new capture, so the existing images stay
            // bound.
            override fun onCameraClick(view: View) {
                val config = MediaPickerConfig.createCaptureFactory(context)
                    .imageCapture() as CameraOpenAction
                config.onResult {
                    onCameraPicked(data, it)
                }.start()
            }

            override fun onAlbumClick(view: View) {
                val list =
                    itemViews.mapNotNull { it.data?.albumFile }
                // Pre-checks the bound files, and maxCount(size) caps the whole selection at the
                // number of slots.
                val config = MediaPickerConfig.createMediaCameraPresenter(viewRef?.getHostActivity())
                    .multiSelect()
                    .checkedFiles(ArrayList(list))
                    .maxCount(size)
                    .columnCount(size)
                config
                    .onResult {
                        onAlbumPicked(data, it)
                    }
                    .start()
            }

            private fun onCameraPicked(itemData: UploadViewData, file: AlbumFile) {
                val fileList = itemViews.mapNotNull { it.data?.albumFile }.toMutableList()
                fileList.add(file)
                uploadFiles(itemData, fileList)
            }

            // The album result is treated as the full new selection, so bound files the user
            // unchecked are dropped in onPicsSelected.
            private fun onAlbumPicked(itemData: UploadViewData, list: ArrayList<AlbumFile>) {
                uploadFiles(itemData, list)
            }

        })
        dialog.showSafely(viewRef?.getHostFragmentManager(), "AlbumSelectDialog")
    }


    /**
     * Fetched lazily because viewRef may only be set after construction.
     */
    private var viewModel: UploadViewModel? = null

    private fun ensureViewModel() {
        if (viewModel == null) {
            viewModel = viewRef?.getViewModelProvider()?.get(UploadViewModel::class.java)
        }
    }

    private fun uploadFiles(itemData: UploadViewData, fileList: List<AlbumFile>) {
        val albumFileList = itemViews.mapNotNull { it.data?.albumFile }
        // Files already bound are removed by identity, so only new files are uploaded; the full
        // fileList is kept to decide which bound items survive.
        val addFileList = fileList.filter { !containsFile(albumFileList, it) }
        ensureViewModel()
        // Shares the dialog between the start callback that shows it and the finish callback that
        // dismisses it.
        val ref = Ref.ObjectRef<GifWaitingDialog?>()
        viewModel?.uploadPics(
            addFileList,
            TaskCallback(
                viewRef!!.getHostScope(),
                {
                    showWaitingDialog(ref, this)
                },
                {
                    dismissWaitingDialog(ref)
                },
                {
                    onPicsChosen(this, fileList, it)
                },
                {
                    showToast(it)
                },
            )
        )
    }

    private fun onPicsChosen(
        uploadImageView: UploadImageView,
        fileList: List<AlbumFile>,
        list: List<Pair<ImgUploadResult, AlbumFile>>
    ) {
        uploadImageView.onPicsSelected(fileList, list)
    }

    private fun dismissWaitingDialog(viewModel: Ref.ObjectRef<GifWaitingDialog?>) {
        viewModel.element?.dismissAllowingStateLoss()
    }

    private fun containsFile(fileList: List<AlbumFile>, it: AlbumFile): Boolean {
        // Uses reference identity (===), so two different AlbumFile objects for the same image
        // never match.
        return fileList.any { file -> file === it }
    }

    private fun showWaitingDialog(
        ref: Ref.ObjectRef<GifWaitingDialog?>,
        uploadImageView: UploadImageView
    ) {
        val viewRef = uploadImageView.viewRef!!
        // Reuses a dialog already attached under this tag instead of stacking a second one.
        var dialog: GifWaitingDialog? =
            viewRef.getHostFragmentManager()
                .findFragmentByTag("GifWaittingDialog") as? GifWaitingDialog
        if (dialog == null) dialog = GifWaitingDialog()
        ref.element = dialog
        dialog.showSafely(uploadImageView.viewRef!!.getHostFragmentManager(), "GifWaittingDialog")
    }

    private fun createItemData(item: Pair<ImgUploadResult, AlbumFile>): UploadViewData {
        val uploadViewData = UploadViewData()
        uploadViewData.albumFile = item.second
        uploadViewData.imgUrl = item.first.absoluteUrl
        return uploadViewData
    }

    private fun bindItems(targetList: List<UploadViewData>) {
        itemViews.forEachIndexed { index, holder ->
            var itemData = targetList.getOrNull(index)
            if (itemData == null) {
                itemData = UploadViewData().apply {
                    showRedDot = index < minSize
                }
            }
            holder.data = itemData
            holder.refresh()
        }
    }

    override fun onError(data: UploadViewData) {
        // Removes the failed item by equality; rebinding then shifts later items left, e.g. items
        // A,B,C with B failing become A,C and an empty slot.
        val list = itemViews.mapNotNull { it.data }.toMutableList()
        list.remove(data)
        bindItems(list)
    }

    var uploadListener:((Boolean)->Unit)?=null

    private fun onPicsSelected(
        chosenList: List<AlbumFile>,
        list: List<Pair<ImgUploadResult, AlbumFile>>
    ) {
        // Keeps bound items whose file is still in the chosen list, in slot order, then appends
        // new uploads in result order.
        val boundItems = itemViews.mapNotNull { it.data }
        val targetList = mutableListOf<UploadViewData>()
        boundItems.forEach {
            val file = it.albumFile
            if (file != null && containsFile(chosenList, file)) {
                targetList.add(it)
            }
        }
        list.forEach {
            targetList.add(createItemData(it))
        }
        bindItems(targetList)
        // With minSize 2, one kept item plus one new upload gives size 2, so the listener receives
        // true.
        uploadListener?.invoke(targetList.size>=minSize)
    }

    private fun showToast(it: Any?) {
        Toaster.show(it?.toString())
    }

}
