package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable

/** The conversions that the bindings apply to server values before handing them to views. */
object BindingConverters {

    /** A colour string as a colour; black when it is missing or doesn't parse. */
    @JvmStatic
    fun toColor(color: String?): Int = color.parseColorOrDefault(Color.BLACK)

    @JvmStatic
    fun toDrawable(gradient: GradientFactory?): Drawable? = gradient?.toDrawable()
}
