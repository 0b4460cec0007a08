package unnamed

import android.app.Application
import android.content.Context
import com.fd.api.globalapi.model.Lang

/**
 * The app's identity (scheme, channel, names, languages) and its tracking hooks, reached through
 * BridgeRegistry. AppInfoProvider is the implementation that MainLifeCycle registers.
 */
interface AnalyticsService2 : DefaultPageActions {

    fun getApplication(): Application

    fun getContext(): Context = getApplication()

    /** The context that the local box store opens its files with. */
    fun getStoreContext(): Context = getApplication()

    /**
     * The deep-link scheme that page urls and in-app links are built with.
     */
    fun getScheme(): String = "shopapp"

    /**
     * Picks the host configuration in NetConfigManager.
     */
    fun getChannel(): String = "almart"

    fun getLanguage(): String = AppInfoUtils.getLocale()

    fun getProviderAuthority(): String

    fun getSessionToken(): String

    fun getAppId(): String

    fun getAppName(): String

    fun getSupportLanguages(): List<Lang>

    fun setF(deeplink: String?, dpSource: String?, f: String?)

    fun trackCtms(ctms: Collection<String>, url: String?, customerTrace: String?, ctime: Long)
}
