package unnamed

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.widget.TextView
import java.util.Locale

/**
 * Binds a text input to the region the app is set to: the input's text locale (and, where the
 * system has it, the keyboard's locale hint) becomes the app's language in that region.
 */
object RegionTextUtils {

    fun bindRegion(input: TextView, region: String?, context: Context) {
        if (region.isNullOrEmpty()) return
        val locale = Locale(context.resources.configuration.locale.language, region)
        input.textLocale = locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            input.imeHintLocales = LocaleList(locale)
        }
    }
}
