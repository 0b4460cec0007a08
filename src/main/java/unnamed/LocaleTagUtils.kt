package unnamed

import android.content.res.Resources
import com.fd.api.globalapi.model.Lang
import java.util.Locale

/**
 * The language the user chose in settings (its Lang id in the public preferences, 0 while the app follows the
 * system language, as CameraProcessActivity reads it) and the locales derived from it.
 */
object LocaleTagUtils {

    private const val PREFERENCES = "public_file"
    private const val KEY_LANG = "MULTI_LANG_SETTING"

    @JvmStatic
    fun getLangId(): Int = PreferenceStore.getPreferences(PREFERENCES).getInt(KEY_LANG, 0)

    @JvmStatic
    fun setLangId(langId: Int) {
        PreferenceStore.getPreferences(PREFERENCES).edit().putInt(KEY_LANG, langId).apply()
    }

    /** The system's locale, whatever the app shows. */
    @JvmStatic
    fun getCurrentLocale(): Locale = Resources.getSystem().configuration.locales[0]

    @JvmStatic
    fun getLocale(): Locale = getCurrentLocale()

    @JvmStatic
    fun getDefaultLocale(): Locale = getCurrentLocale()

    /** The language that matches the system's (by language only), else English. */
    @JvmStatic
    fun getDefaultLang(): Lang =
        Lang.values().find { it.locale.language.equals(getCurrentLocale().language, ignoreCase = true) } ?: Lang.EN

    /** The chosen language; the system's one while none is chosen; English for an unknown id. */
    @JvmStatic
    fun getCurrentLang(): Lang {
        val langId = getLangId()
        return if (langId == 0) getDefaultLang() else Lang.values().find { it.id == langId } ?: Lang.EN
    }

    @JvmStatic
    fun getAppLocale(): Locale = getCurrentLang().locale

    @JvmStatic
    fun toLocaleTag(locale: Locale): String = locale.toLanguageTag()

    /** The app's resources in the chosen language. */
    @JvmStatic
    fun getResources(): Resources = LocaleHelper.wrap(AppContext.getContext()).resources
}
