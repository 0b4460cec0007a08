/*
 * Writes picked photos into the fragment's view model photo list, which is the only state the two
 * actions share: the camera path appends one capture, while the album path replaces the whole list
 * with the returned selection.
 */
package com.brimeto.android.ui.comment.ui

import android.view.View
import com.brimeto.android.view.Toaster
import com.brimeto.common.camera.AlbumFile
import com.brimeto.ordercomment.R
import com.brimeto.android.dialog.AlbumSelectDialog
import unnamed.MediaPickerConfig

/**
 * Handles the camera and album actions of the image picker, keeping at most 9 images.
 */
class ImagePickCallbacks(private val fragment: WriteSkuCommentFragment, private val picker: AlbumSelectDialog) : AlbumSelectDialog.AlbumSelectListener {
    companion object {

        fun setImages(fragment: WriteSkuCommentFragment, images: ArrayList<AlbumFile>) {
            fragment.viewModel.photos.setValue(images)
        }

        fun addImage(fragment: WriteSkuCommentFragment, it: AlbumFile) {
            fragment.viewModel.photos
                .run {
                    getValue()?.run {
                        add(it)
                    }
                    // Setting the same list again notifies observers after the in-place add; if
                    // the list is null, nothing is added and null is set again.
                    setValue(getValue())
                }
        }
    }

    override fun onTakePhoto(view: View) {
        // With 8 photos the camera opens; at 9 a toast shows and it does not. A null list skips
        // this check.
        fragment.viewModel.photos.getValue()?.size?.let { size ->
            if (size >= 9) {
                Toaster.show(picker.resources.getString(R.string.upload_image_tip, 9))
                return
            }
        }

        MediaPickerConfig.createCaptureFactory(picker.activity).image().apply {
            onResult {
                addImage(fragment, it)
            }.openCamera()
        }
    }

    override fun onAlbumSelected(view: View) {
        // The current list is passed as already checked, and the returned selection replaces it
        // through setImages.
        MediaPickerConfig.createMediaCameraPresenter(fragment.requireActivity()).multipleChoice()
            .checkedList(fragment.viewModel.photos.getValue()).selectCount(9).columnCount(3)
            .onResult {
                setImages(fragment, it)
            }
            .start()
    }
}
