/*
 * Top-level UI and file helpers that read resources through AppContext and log caught failures
 * through tryException. parseSizeFromUrl finds a width-x-height pair in an image URL, and
 * applyAspectRatio turns it into a ConstraintLayout ratio. The color parsers wrap Color.parseColor
 * with different fallbacks, and the file helpers read and write text under the app's files
 * directory.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * Returns without change for an empty URL, a URL with no parsable size, or a view not in a
 * ConstraintLayout; otherwise height 0 with an "H,w:h" ratio, e.g. "H,750.0:1000.0", makes the
 * height follow the width.
 */
fun ImageView.applyAspectRatio(url: String?) {
    if (url.isNullOrEmpty()) return
    val size = parseSizeFromUrl(url) ?: return
    val lp = layoutParams as? ConstraintLayout.LayoutParams ?: return
    lp.height = 0
    lp.dimensionRatio = "H,${size.first}:${size.second}"
    layoutParams = lp
}

/**
 * Converts with the current density and truncates, so 1.5 dp at density 2.75 gives 4.125 and
 * returns 4.
 */
fun dpToPx(dpVal: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, AppContext.getContext().resources.displayMetrics).toInt()
}

fun Float.dpToPxFloat(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, AppContext.getContext().resources.displayMetrics)
}

/**
 * 为 null 或0 给 0值
 */
fun Float?.dpToPxOrZero(): Float {
    if (this == null || this == 0f) return 0f
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, AppContext.getContext().resources.displayMetrics)
}

fun createRoundedDrawable(color: Int, corner: Float): Drawable {
    val drawable = GradientDrawable().apply {
        cornerRadius = corner.dpToPxOrZero()
        setColor(color)
    }
    return drawable
}

/**
 * corners: FloatArray(8), x/y radius pairs for
 *          top-left, top-right, bottom-right, bottom-left
 */
fun String?.createCornerDrawable(defColor: String? = null, corners: FloatArray): Drawable? {
    if (this == null) return null
    val drawable = GradientDrawable()
    parseColorOrNull(defColor)?.let { drawable.setColor(it) }
    drawable.cornerRadii = corners
    return drawable
}


fun File.readFileText(): String? {
    return try {
        readText()
    } catch (e: Exception) {
        tryException("fdui_file", "read content", e)
        null
    }
}

fun getScreenWidth(): Int {
    return AppContext.getContext().resources.displayMetrics.widthPixels
}

fun isRtl(): Boolean {
    return AppContext.isRtl()
}

/**
 * The fallback is used only when the receiver fails to parse; a null or empty defColor gives null,
 * but an invalid non-empty one throws out of this function.
 */
fun String?.parseColorOrNull(defColor: String? = null): Int? {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        defColor?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }
    }
}

fun String?.parseColorOrDefault(@ColorInt defColor: Int): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) { defColor }
}

/**
 * Unlike parseColorOrDefault, the fallback is parsed too, so an invalid defColor throws
 * IllegalArgumentException to the caller.
 */
fun String?.parseColorOrFallback(defColor: String): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        return Color.parseColor(defColor)
    }
}

fun parseSizeFromUrl(url: String?): Pair<Float, Float>? {
    val underscored: Pair<Float, Float>? = parseSizeWithDelimiter(url, "_")
    val hasDash: Boolean = url != null && url.indexOf('-') >= 0
    return underscored ?: if (hasDash) parseSizeWithDelimiter(url, "-") else null
}

fun parseSizeWithDelimiter(url: String?, delimiter: String = "_"): Pair<Float, Float>? {
    if (url.isNullOrEmpty()) return null
    try {
        // Takes the text between the first "." and the first delimiter, e.g. "img.750x1000_q.jpg"
        // gives "750x1000", which splits case-insensitively into (750.0, 1000.0); if either half
        // is not a float, null is returned.
        val sizeStr = url.substringBefore(delimiter).substringAfter(".")
        val parts = sizeStr.split("x", ignoreCase = true, limit = 2)
            .mapNotNull { it.toFloatOrNull() }
        if (parts.size == 2) {
            return Pair(parts[0], parts[1])
        }
    } catch (e: Exception) {
        tryException("tonys", "parseSize", e)
    }
    return null
}

/**
 * Returns null for a null or empty list or an index at or past the end; a negative index still
 * reaches data[index] and throws.
 */
fun <T> getOrNull(data: List<T>?, index: Int): T? {
    if (data.isNullOrEmpty()) return null
    return if (data.size > index) data[index] else null
}


/**
 * 若创建文件夹或文件失败，返回false
 */
fun saveTextToFile(fileName: String, content: String?): Boolean {
    if (content == null) return false
    var writer: BufferedWriter? = null
    try {
        if (content.isEmpty()) return false
        val file = File(AppContext.getContext().filesDir, fileName)
        file.parentFile?.mkdirs()
        writer = BufferedWriter(FileWriter(file))
        writer.write(content)
        return true
    } catch (e: Exception) {
        tryException("fdui_file", "save", e)
    } finally {
        try {
            writer?.close()
        } catch (e: IOException) {
            tryException("fdui_file", "save close", e)
        }
    }
    return false
}

/**
 * Under RTL start and end swap sides, so start 16 with end 0 becomes left 0 and right 16.
 */
fun ViewGroup.MarginLayoutParams.setMarginsRespectRtl(start: Int, top: Int, end: Int, bottom: Int) {
    val isRtl = isRtl()
    if (isRtl) {    //仅RTL生效
        setMargins(end, top, start, bottom)
    } else {
        setMargins(start, top, end, bottom)
    }
}

/** Logs an exception that the helpers above catch and go on from. */
internal fun tryException(tag: String, msg: String, e: Throwable) {
    Logger4.e(tag, msg, e)
}
