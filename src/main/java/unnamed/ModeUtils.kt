/*
 * Maps integer camera modes to other mode codes, a CameraSelector, or flash icon and button ids.
 * Unknown values are logged as a warning and map to 0.
 */
package unnamed

import android.util.Log
import androidx.camera.core.CameraSelector

/**
 * Swaps 0 and 2 and keeps 1; for example, 2 becomes 0.
 */
fun Int.convertMode(): Int {
    return when (this) {
        0 -> 2
        1 -> 1
        2 -> 0
        else -> {
            "Unknown mode: ".defaultLog(this)
            0
        }
    }
}

/**
 * Only 0 selects the front camera; any other value, including an unknown one, selects the back
 * camera.
 */
fun Int.getModeSession(): CameraSelector {
    return when (this) {
        0 -> CameraSelector.DEFAULT_FRONT_CAMERA
        else -> CameraSelector.DEFAULT_BACK_CAMERA
    }
}

fun Int.invertMode(): Int {
    return when (this) {
        0 -> 2
        1 -> 1
        2 -> 0
        // Same mapping as convertMode, except that 3 also maps to 2.
        3 -> 2
        else -> {
            "Unknown mode: ".defaultLog(this)
            0
        }
    }
}

fun Int.getFlashModeRes(): Int {
    return when (this) {
        0 -> R.drawable.flash_off
        1 -> R.drawable.flash_on
        2 -> R.drawable.flash_auto
        else -> {
            "Unknown mode: ".defaultLog(this)
            0
        }
    }
}

private fun String.defaultLog(mode: Int) {
    Log.w("ModeUtils", this + mode)
}

/** The flash option button of a flash state (off 0, on 1, auto 2). */
fun getFlashButtonId(state: Int): Int {
    // Unlike the other mappings, an unknown state falls back to the off button without logging.
    return when (state) {
        1 -> R.id.flash_on
        2 -> R.id.flash_auto
        else -> R.id.flash_off
    }
}
