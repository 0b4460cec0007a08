package unnamed

import android.graphics.Canvas
import android.graphics.Picture

/**
 * ```
 * val pic = Picture().recordPicture(100, 100) { canvas ->
 *     canvas.drawRect(0f, 0f, 100f, 100f, Paint().apply { color = Color.BLACK })
 * }
 * ```
 */
inline fun Picture.recordPicture(width: Int, height: Int, block: (canvas: Canvas) -> Unit): Picture {
    val canvas = beginRecording(width, height)
    try {
        block.invoke(canvas)
    } finally {
        // endRecording runs even when block throws, so the recording is always closed.
        endRecording()
    }
    return this
}
