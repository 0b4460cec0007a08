/*
 * Selector fragment for live photos: newInstance() stores MediaType.LIVE_PHOTO under the
 * "mediaType" argument key, and shouldShowCamera() returns false.
 */
package com.fd.mod.media.mediapicker.lib

import android.os.Bundle
import com.fd.mod.media.mediapicker.lib.config.MediaType

class LivePhotoSelectorFragment : PhotoSelectorMainFragment() {

    companion object {

        fun newInstance(): LivePhotoSelectorFragment {
            val livePhotoFragment = LivePhotoSelectorFragment()
            val bundle = Bundle()

            bundle.putSerializable("mediaType", MediaType.LIVE_PHOTO)
            livePhotoFragment.arguments = bundle

            return livePhotoFragment
        }
    }

    override fun shouldShowCamera(): Boolean {
        return false
    }
}
