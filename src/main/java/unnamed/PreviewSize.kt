package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A photo or video size of the camera; a full-screen size fills the window instead of keeping its ratio. A size
 * with a vertical bias is shown a little below the top bar instead of hanging from it.
 */
data class PreviewSize(val width: Int, val height: Int, val isFullScreen: Boolean = false, val hasVerticalBias: Boolean = false) {

    private val ratio: Float get() = max(width, height).toFloat() / min(width, height).coerceAtLeast(1)

    /** 16:9 (or wider). */
    fun isWideAspect(): Boolean = ratio >= 16f / 9f - 0.05f

    fun isSquareAspect(): Boolean = abs(ratio - 1f) < 0.05f

    /** The resolution button of this size's ratio (4:3 unless wide or square). */
    fun toResolutionOption(): ResolutionOption = when {
        isSquareAspect() -> ResolutionOption(R.id.photo_1x1, R.drawable.ic_photo_1x1)
        isWideAspect() -> ResolutionOption(R.id.photo_16x9, R.drawable.ic_photo_16x9)
        else -> ResolutionOption(R.id.photo_4x3, R.drawable.ic_photo_4x3)
    }
}
