/*
 * Selector fragment for videos only: newInstance() stores MediaType.VIDEO under the "mediaType"
 * argument key, and shouldShowCamera() returns false.
 */
package com.fd.mod.media.mediapicker.lib

import android.os.Bundle
import com.fd.mod.media.mediapicker.lib.config.MediaType

class VideoSelectorFragment: PhotoSelectorMainFragment() {

    companion object {

        fun newInstance(): VideoSelectorFragment {
            val videoFragment = VideoSelectorFragment()
            val bundle = Bundle()

            bundle.putSerializable("mediaType", MediaType.VIDEO)
            videoFragment.arguments = bundle

            return videoFragment
        }
    }

    override fun shouldShowCamera(): Boolean {
        return false
    }
}
