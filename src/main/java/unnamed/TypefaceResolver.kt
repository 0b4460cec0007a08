/*
 * Reads a font attribute from a TypedArray as a Typeface on API 26 and later.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(Build.VERSION_CODES.O)
object TypefaceResolver {
    /**
     * Reads the font attribute at [index] of [typedArray].
     */
    @JvmStatic
    @DoNotInline
    fun readFont(typedArray: TypedArray, @StyleableRes index: Int): Typeface {
        // The !! throws when getFont returns null, such as when the attribute is not defined.
        return typedArray.getFont(index)!!
    }
}
