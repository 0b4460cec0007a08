/*
 * Gathers the launch parameters from the intent's data URI and extras into one bundle, shows
 * AddNoteDialog, and then waits for the dialog's fragment result. A "click_photo" result opens a
 * media camera presenter limited to 8 files. The picked album files are converted to LocalMedia
 * and handed to NotePostActivity along with those parameters. A "click_video" result does nothing,
 * and dismissing the dialog finishes this activity.
 */
package com.brimeto.android.note.ui

import android.os.Bundle
import android.text.TextUtils
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.postnote.ui.NotePostActivity
import com.brimeto.common.camera.AlbumFile
import unnamed.MediaConverter
import unnamed.MediaPickerConfig

class AddNoteActivity : FordealBaseActivity(), AddNoteDialog.DismissListener {

    /**
     * Filled by readIntentParams before the dialog is shown and passed unchanged to
     * NotePostActivity by postSelectedMedia.
     */
    val params = Bundle()

    private fun observeDialogResult() {
        supportFragmentManager.setFragmentResultListener("AddNoteDialog", this) { key, bundle ->
            val result = bundle.getString("result_key")
            // A missing or empty result string returns early, so neither branch runs.
            if (TextUtils.isEmpty(result)) {
                return@setFragmentResultListener
            }
            when (result) {
                "click_photo" -> {
                    MediaPickerConfig.createMediaCameraPresenter(this)
                        .build()
                        .limit(8)
                        .mode(3)
                        .onResult { files ->
                            postSelectedMedia(this@AddNoteActivity, files)
                        }
                        .start()
                }

                "click_video" -> {

                }
            }
        }
    }

    private fun readIntentParams() {
        intentData?.apply {
            // Query parameters are written first and extras are merged after them, so an extra
            // with the same key replaces the URI value.
            queryParameterNames?.forEach {
                params.putString(it, intentData?.getQueryParameter(it))
            }
        }
        intent.extras?.let {
            params.putAll(it)
        }
        // When neither source supplied a non-empty "from", it falls back to "album".
        if (params.getString("from").isNullOrEmpty()) {
            params.putString("from", "album")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentParams()
        AddNoteDialog.show(supportFragmentManager)
        observeDialogResult()
    }

    companion object {
        fun postSelectedMedia(activity: AddNoteActivity, files: ArrayList<AlbumFile>) {
            val list = mutableListOf<LocalMedia>()
            // Each file becomes one LocalMedia, and the picker's order is kept.
            files.forEach {
                list.add(MediaConverter.toLocalMedia(it))
            }
            NotePostActivity.startWithMedia(activity, list, activity.params)
        }
    }

    override fun onDismissed() {
        finish()
    }
}
