/*
 * Holds video state in a ViewModel: an in-memory muted flag, separate from the persisted isMute
 * preference, a volume LiveData starting at 0, and one lazily built player.
 */
package com.brimeto.android.adapter.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.fd.lib.utils.ContextUtils
import com.brimeto.android.player.ExoPlayerFactory
import com.brimeto.android.util.PreferenceUtils
import com.brimeto.fdui.widget.video.VideoPlayer

class VideoViewActModel : ViewModel() {
    var muted = false
        @JvmName("setMuted")
        set(value) {
            field = value
        }
        @JvmName("getMuted")
        get() = field

    private val volume = MutableLiveData<Float>().apply { value = 0f }

    @JvmName("getVolume")
    fun getVolume() = volume

    // Mute setting persisted in preferences
    var isMute: Boolean by PreferenceUtils.create("ITEM_DETAIL_MUTE", false)

    /**
     * Built on first read, using the context from ContextUtils.
     */
    val player by lazy { VideoPlayer(ExoPlayerFactory.createPlayer(ContextUtils.getContext())) }

}
