/*
 * Holds a video so the fragment's onVideoReady can be called with it later, when run.
 */
package com.brimeto.android.note.ui

import android.view.View
import com.brimeto.android.note.model.Video

class PostVideoRunnable(
    private val view: View,
    private val fragment: VideoNoteDetailPlayerFragment,
    private val video: Video
) : Runnable {

    override fun run() {
        fragment.onVideoReady(video)
    }
}
