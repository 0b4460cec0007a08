/*
 * Selector fragment for images and videos together: newInstance() stores MediaType.ALL under the
 * "mediaType" argument key, and shouldShowCamera() returns false.
 */
package com.fd.mod.media.mediapicker.lib

import android.os.Bundle
import com.fd.mod.media.mediapicker.lib.config.MediaType

/**
 * 图片 + 视频 选择页
 */
class AllMediaSelectorFragment : PhotoSelectorMainFragment() {

    companion object {

        fun newInstance(): AllMediaSelectorFragment {
            val fragment = AllMediaSelectorFragment()
            val bundle = Bundle()

            bundle.putSerializable("mediaType", MediaType.ALL)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun shouldShowCamera(): Boolean {
        return false
    }
}
