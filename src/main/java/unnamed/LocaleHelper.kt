package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Keeps the app's contexts and resources in the language the user chose (LocaleTagUtils holds the
 * choice), and gives the region and currency the app is set to.
 */
object LocaleHelper {

    private fun appLocale(): Locale = LocaleTagUtils.getAppLocale()

    /** Makes the chosen language the process's default before any context is made. */
    @JvmStatic
    fun prepare(base: Context) {
        // the application is not set yet when attachBaseContext calls this: read the choice through base
        PreferenceStore.init(base)
        Locale.setDefault(appLocale())
    }

    @JvmStatic
    fun initLocale(base: Context) = prepare(base)

    /** A context on base whose resources speak the chosen language. */
    @JvmStatic
    fun wrap(base: Context): Context {
        val config = Configuration(base.resources.configuration)
        config.setLocale(appLocale())
        return base.createConfigurationContext(config)
    }

    @JvmStatic
    fun wrapContext(base: Context): Context = wrap(base)

    /** Switches res to the chosen language when it speaks another one. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun apply(res: Resources) {
        val locale = appLocale()
        val config = res.configuration
        if (config.locales.isEmpty || config.locales[0] != locale) {
            config.setLocale(locale)
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    @JvmStatic
    fun refresh(context: Context) = apply(context.resources)

    @JvmStatic
    fun applyAppLocale(context: Context) = refresh(context)

    /** Puts activity (and the process default) in locale. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyLocale(activity: Activity, locale: Locale) {
        Locale.setDefault(locale)
        val res = activity.resources
        val config = res.configuration
        config.setLocale(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }

    /** The locale of a language id once it is the chosen one (LocaleTagUtils.setLangId). */
    @JvmStatic
    fun forLangId(@Suppress("UNUSED_PARAMETER") langId: Int): Locale = appLocale()

    @JvmStatic
    fun region(): String = AppInfoUtils.getRegion()

    @JvmStatic
    fun currency(): String = AppInfoUtils.getCurrencyUnit()
}
