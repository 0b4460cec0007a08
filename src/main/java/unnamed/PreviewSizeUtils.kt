package unnamed

import android.content.res.Resources

/** The size a media is shown at in the previewer: scaled down, aspect kept, to fit the screen. */
object PreviewSizeUtils {

    /** [width, height]; an unknown (zero or negative) size is returned as it is. */
    @JvmStatic
    fun calculateDisplaySize(width: Int, height: Int): IntArray {
        if (width <= 0 || height <= 0) return intArrayOf(width, height)
        val metrics = Resources.getSystem().displayMetrics
        val scale = minOf(1f, metrics.widthPixels.toFloat() / width, metrics.heightPixels.toFloat() / height)
        return intArrayOf((width * scale).toInt(), (height * scale).toInt())
    }
}
