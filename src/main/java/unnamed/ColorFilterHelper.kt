/*
 * Builds a SRC_ATOP tint filter from a resolved color, and counts format placeholders in a string.
 */
package unnamed

import android.content.Context
import android.graphics.ColorFilter
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import java.util.regex.Pattern

object ColorFilterHelper {
    /**
     * 获取一个颜色滤镜
     */
    fun getTintFilter(context: Context, color: Int): ColorFilter? {
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ColorResolver.getColor(context, color), BlendModeCompat.SRC_ATOP)
    }


    fun countFormatArgs(text: String?): Int {
        // Each match runs from a '%' through non-'%' characters to a digit; for example "%1$s and
        // %2$d" matches "%1" and "%2", giving 2.
        val pattern = Pattern.compile("%[^%]*\\d")
        // A null text leaves matcher null, so the loop never runs and the count is 0.
        val matcher = text?.let { pattern.matcher(it) }
        var count = 0
        while (matcher?.find() == true) {
            count++
        }
        return count
    }
}
