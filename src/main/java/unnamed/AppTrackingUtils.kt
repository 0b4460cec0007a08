package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import java.util.Locale
import java.util.TimeZone

/**
 * The facts the app attaches to its tracking: the device id, region, store, language and time
 * zone, the ad click ids and the deep link the app was opened from (kept in preferences, so they
 * outlive the process), whether notifications are on, and the app's user agent.
 */
object AppTrackingUtils {

    private const val PREFS = "app_tracking"

    @JvmField
    val FILE_PROVIDER_AUTHORITY: String = "com.brimeto.android.fileprovider"

    private fun prefs(): SharedPreferences =
        AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun read(key: String): String? = prefs().getString(key, null)

    private fun write(key: String, value: String?) {
        prefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getUuid(): String = DeviceIdProvider.getDeviceId()

    /** The device's uuid, as the settings page's debug info shows it (device_uuid). */
    @JvmStatic
    fun getSessionId(): String = UuidProvider.getDeviceUuid()

    /** Makes sure the device id exists from the first screen on. */
    @JvmStatic
    fun initFuuid() {
        getUuid()
    }

    @JvmStatic
    fun getRegion(): String = AppInfoUtils.getRegion()

    @JvmStatic
    fun getAppStore(): String? = AppInfoUtils.getAppStore()

    @JvmStatic
    fun getLanguage2(): String = Locale.getDefault().language

    @JvmStatic
    fun getTimezoneId(): String = TimeZone.getDefault().id

    @JvmStatic
    fun isRtl(context: Context): Boolean = AppContext.isRtl(context)

    @JvmStatic
    fun isRemotePush(): Boolean = NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled()

    @JvmStatic
    fun setFbClickId(id: String?) = write("fb_click_id", id)

    @JvmStatic
    fun setGgClickId(id: String?) = write("gg_click_id", id)

    @JvmStatic
    fun setTtClickId(id: String?) = write("tt_click_id", id)

    fun getFbClickId(): String? = read("fb_click_id")

    fun getGgClickId(): String? = read("gg_click_id")

    fun getTtClickId(): String? = read("tt_click_id")

    /** Keeps the deep link the app was opened from, its source and its "f" parameter, now, for the getters below. */
    @JvmStatic
    fun setDeeplink(deepLink: String?, dpSource: String?, f: String?) {
        write("f_deeplink", deepLink)
        write("f_dpSource", dpSource)
        write("f", f)
        write("f_ts", System.currentTimeMillis().toString())
    }

    /** The deep link the app was last opened from, its source, its "f" parameter and when it came. */
    @JvmStatic
    fun getDeeplink(): String? = read("f_deeplink")

    @JvmStatic
    fun getDpSource(): String? = read("f_dpSource")

    @JvmStatic
    fun getParam(): String? = read("f")

    @JvmStatic
    fun getTouchTimestamp(): Long? = read("f_ts")?.toLongOrNull()

    /** "appName/versionName (Android release; model)". */
    @JvmStatic
    fun buildUserAgent(): String {
        val context = AppContext.getContext()
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return "shopapp/${version ?: ""} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }
}
