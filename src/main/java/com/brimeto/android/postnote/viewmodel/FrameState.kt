/*
 * Models one frame-fetch outcome as either a decoded bitmap with progress flags or an error, each
 * carrying a mutable consumed/handled marker.
 */
package com.brimeto.android.postnote.viewmodel

import android.graphics.Bitmap

sealed class FrameState{

    data class Success(val bitmap: Bitmap, val isDone: Boolean, val isFirstFrame: Boolean): FrameState() {
        /**
         * 当前进度条状态是否已被消耗
         */
        var consumed = false
    }

    data class Error(val err: Any? = null): FrameState() {
        /**
         * 当前错误是否已被消耗
         */
        var handled = false
    }

}
