/*
 * Selector fragment for images only: newInstance() stores MediaType.IMAGE under the "mediaType"
 * argument key, and shouldShowCamera() returns false.
 */
package com.fd.mod.media.mediapicker.lib

import android.os.Bundle
import com.fd.mod.media.mediapicker.lib.config.MediaType

class ImageSelectorFragment : PhotoSelectorMainFragment() {

    companion object {

        fun newInstance(): ImageSelectorFragment {
            val imageFragment = ImageSelectorFragment()
            val bundle = Bundle()

            bundle.putSerializable("mediaType", MediaType.IMAGE)
            imageFragment.arguments = bundle

            return imageFragment
        }
    }

    override fun shouldShowCamera(): Boolean {
        return false
    }
}
