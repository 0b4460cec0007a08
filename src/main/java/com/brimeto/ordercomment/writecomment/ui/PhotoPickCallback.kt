/*
 * Handles the two choices of the album selection dialog for one review row: taking a photo with
 * the camera, or picking from the album. Both paths end in the companion helpers. These rebuild
 * the row's list of UploadPhotoItem entries, start uploads through the fragment's uploadViewModel
 * and push the new list with fragment.updatePhotoList.
 */
package com.brimeto.ordercomment.writecomment.ui

import android.view.View
import com.brimeto.android.view.Toaster
import com.brimeto.common.camera.AlbumFile
import com.brimeto.ordercomment.R
import com.brimeto.ordercomment.writecomment.model.UploadPhotoItem
import unnamed.MediaPickerConfig
import unnamed.OrderCommentReviewSkuItemBinding
import com.brimeto.android.dialog.AlbumSelectDialog

class PhotoPickCallback(
    val binding: OrderCommentReviewSkuItemBinding,
    val albumFragment: AlbumSelectDialog,
    val fragment: WriteOrderCommentFragment
) : AlbumSelectDialog.AlbumSelectListener {
    override fun onTakePhoto(view: View) {
        // A null item or photo list counts as zero photos. At or above maxPhotoCount, only a tip
        // naming the limit is shown and the camera is not opened.
        if ((binding.item?.photos?.size ?: 0) >= WriteOrderCommentFragment.maxPhotoCount) {
            Toaster.show(
                albumFragment.resources.getString(
                    R.string.upload_image_tip,
                    WriteOrderCommentFragment.maxPhotoCount
                )
            )
        } else {
            MediaPickerConfig
                .createCaptureFactory(albumFragment.activity)
                .createAction()
                .onResult {
                    addPhoto(binding, fragment, it)
                }
                .openCamera()
        }
    }

    override fun onAlbumSelected(view: View) {
        // The row's current photos, matched by local path, become the pre-checked list. The same
        // list is kept as the baseline for working out what the picker added or removed.
        var selected = binding.item?.photos?.map { AlbumFile().apply { path = it.localPath } } ?: listOf()

        MediaPickerConfig
            .createMediaCameraPresenter(fragment.mActivity)
            .createFlow()
            .setCheckedList(ArrayList(selected))
            .setLimitCount(WriteOrderCommentFragment.maxPhotoCount)
            .setSelectionMode(3)
            .onResult { result ->
                syncSelectedPhotos(selected, fragment, binding, result)
            }
            .start()
    }

    companion object {
        fun addPhoto(binding: OrderCommentReviewSkuItemBinding, fragment: WriteOrderCommentFragment, it: AlbumFile) {
            // If the row has no item or photo list, localPhotos is null; the upload still starts
            // and null is passed to updatePhotoList.
            val localPhotos = binding.item?.photos?.toMutableList()?.apply { add(UploadPhotoItem(it.path)) }
            fragment.uploadViewModel.upload(it.path)
            fragment.updatePhotoList(binding, localPhotos)
        }

        fun syncSelectedPhotos(
            selected: List<AlbumFile>,
            fragment: WriteOrderCommentFragment,
            binding: OrderCommentReviewSkuItemBinding,
            photos: ArrayList<AlbumFile>
        ) {
            // 加入已上传数据
            val newItems = photos.map {
                // 原来列表
                val item = binding.item?.photos?.find { dataItem ->
                    dataItem.localPath == it.path && dataItem.state != UploadPhotoItem.State.FAIL
                } ?: fragment.findPhotoItem(it.path)
                // An existing entry is reused only when its path matches and it is not FAIL;
                // otherwise the fragment's lookup is tried. With neither, the entry gets an empty
                // url and WAITING state.
                UploadPhotoItem(
                    it.path,
                    item?.url ?: "",
                    state = item?.state ?: UploadPhotoItem.State.WAITING
                )
            }

            // Set differences by AlbumFile equality. A pure reorder gives two empty sets, so the
            // list below is not replaced.
            val added = photos.subtract(selected)
            val removed = selected.subtract(photos)

            // 发起上传
            added.forEach {
                val found = fragment.findPhotoItem(it.path)
                if (found == null) {
                    fragment.uploadViewModel.upload(it.path)
                }
            }

            if (added.isNotEmpty() || removed.isNotEmpty()) {
                fragment.updatePhotoList(binding, newItems)
            }

            removed.forEach {
                fragment.onPhotoPicked(it.path)
            }
        }
    }

}
