package unnamed

/**
 * Swaps 0 and 2 and keeps 1. Any other value is logged and mapped to 0.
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

fun Int.getModeSession(): sl2 {
    return when (this) {
        0 -> sl2.g
        else -> sl2.h
    }
}

fun Int.invertMode(): Int {
    return when (this) {
        0 -> 2
        1 -> 1
        2 -> 0
        // Unlike convertMode, this maps 3 to 2.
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
            // Unknown modes return resource id 0.
            0
        }
    }
}
