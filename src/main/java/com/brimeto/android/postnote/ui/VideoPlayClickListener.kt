/*
 * Opens the video player route on tap. It passes the current cover path, and the media's path
 * parsed as a Uri, in a bundle, and blocks repeat taps until the delayed re-enabler runs.
 */
package com.brimeto.android.postnote.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import unnamed.RouteRegistry

internal class VideoPlayClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: NotePostActivity,
    private val media: LocalMedia,
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        val bundle = Bundle().apply {
            // The cover path is null when no cover Uri is set.
            putString("camera_image_path", activity.viewModel.coverUri.value?.path)
            putParcelable("camera_video_path", Uri.parse(media.availablePath))
        }
        RouteRegistry.getRoute("video_play").withParams(bundle).navigate(activity)
        clickedView.postDelayed(VideoPlayClickReEnabler(clickedView), delayMillis)
    }
}
