/*
 * Resolves resources through the single Context that context() returns, and parses colour text
 * with fallbacks. Many methods are aliases that delegate to getString, getColor, getDimen,
 * getDrawable, resolve or parseColor, so changing one base method changes all of its aliases.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Reads strings, colours, dimens and drawables from the application's resources, and parses
 * colour strings with a fallback.
 */
object ColorResolver {

    private fun context(): Context = AppContext.getContext()

    @JvmStatic
    fun getString(resId: Int): String = context().getString(resId)

    @JvmStatic
    fun resolveString(resId: Int): String? = context().getString(resId)

    @JvmStatic
    fun resolveText(resId: Int): CharSequence = context().getText(resId)

    /**
     * A missing id throws Resources.NotFoundException rather than returning a default.
     */
    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(context(), resId)

    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun resolve(resId: Int): Int = getColor(resId)

    @JvmStatic
    fun resolveColor(resId: Int): Int = getColor(resId)

    /**
     * getDimension returns pixels for the current display metrics, as a Float without rounding.
     */
    @JvmStatic
    fun getDimen(resId: Int): Float = context().resources.getDimension(resId)

    @JvmStatic
    fun getDimension(resId: Int): Float = getDimen(resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context(), resId)

    @JvmStatic
    fun drawableOf(resId: Int): Drawable? = getDrawable(resId)

    /** [color] parsed, or the colour resource [defColorRes] when it is null or unparsable. */
    @JvmStatic
    fun resolve(color: String?, defColorRes: Int): Int = parseOrNull(color) ?: getColor(defColorRes)

    @JvmStatic
    fun resolveColor(color: String?, defColorRes: Int): Int = resolve(color, defColorRes)

    @JvmStatic
    fun colorOrDefault(color: String?, defColorRes: Int): Int = resolve(color, defColorRes)

    @JvmStatic
    fun parseColor(color: String?, defColorRes: Int): Int = resolve(color, defColorRes)

    /** [color] parsed, or [defColor] parsed; a default without its '#' is read as hex too. */
    @JvmStatic
    fun parseColor(color: String?, defColor: String): Int =
        parseOrNull(color) ?: parseOrNull(defColor) ?: Color.parseColor("#$defColor")

    /**
     * Example: parseColorOrDefault("bad", "FF0000") fails on "bad", then on "FF0000", then parses
     * "#FF0000"; if that also fails, the IllegalArgumentException reaches the caller.
     */
    @JvmStatic
    fun parseColorOrDefault(color: String?, defColor: String): Int = parseColor(color, defColor)

    @JvmStatic
    fun parseOr(color: String?, defColor: String): Int = parseColor(color, defColor)

    private fun parseOrNull(color: String?): Int? =
        try {
            // Null and empty text give null without calling Color.parseColor; the text is not
            // trimmed, so " #FF0000" is refused.
            color?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException, which Color.parseColor throws for unknown text, is
            // turned into null.
            null
        }
}
