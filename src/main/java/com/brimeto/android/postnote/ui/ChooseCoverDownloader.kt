/*
 * Downloads the chosen cover media into the temp cache directory under its own file name while a
 * waiting dialog is shown. On success the media is pointed at the local copy and handed to the
 * activity; on failure an error is toasted.
 */
package com.brimeto.android.postnote.ui

import com.fd.mod.itemdetail.R
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.player.VideoDownloader
import com.brimeto.android.view.Toaster
import java.io.File
import unnamed.CacheBitmapSaver
import unnamed.fileName

internal suspend fun downloadChooseCover(
    media: LocalMedia,
    activity: NotePostActivity,
) {
    // Media without a path is ignored, and no dialog appears.
    val url = media.absolutePath ?: return
    activity.waitingDialog.showSafely(activity.supportFragmentManager, "GifWaittingDialog")
    val fileName = url.fileName()
    val targetFile = File(CacheBitmapSaver.getTempDirectory(activity), fileName)
    val result = VideoDownloader.downloadToFile(url, targetFile)
    // The dialog is dismissed before the result is checked, so it closes on success and on failure
    // alike.
    activity.waitingDialog.dismissAllowingStateLoss()
    if (result.isSuccess) {
        media.absolutePath = checkNotNull(result.getOrNull()).absolutePath
        activity.onMediaPicked(media)
    }
    if (result.isFailure) {
        Toaster.show(R.string.data_error)
    }
}
