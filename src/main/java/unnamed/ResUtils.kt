package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** The app's strings and colours, read through the application context. */
object ResUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = AppContext.getContext().getString(id)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContext.getContext(), id)
}
