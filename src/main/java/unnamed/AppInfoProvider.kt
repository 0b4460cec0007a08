/*
 * Supplies app-level settings to the AnalyticsService2 contract. The provider authority is read
 * from a string resource through the Application that AppContext returns. The session token is
 * whatever AppTrackingUtils.buildUserAgent produces. The app id and name are fixed strings, and a
 * fixed list of languages is declared as supported. Deeplink values and ctms batches are passed
 * straight on to AnalyticsTracker and CtmTracker.
 */
package unnamed

import android.app.Application
import com.fd.api.globalapi.model.Lang
import com.brimeto.android.R

class AppInfoProvider : AnalyticsService2 {
    override fun onCreate() {
        super.onCreate()
    }

    override fun getProviderAuthority(): String = getApplication().resources.getString(R.string.provider_authorities)

    override fun getSessionToken(): String = AppTrackingUtils.buildUserAgent()

    override fun getApplication(): Application = AppContext.getApplication()

    override fun getAppId(): String = "sampleshop"

    override fun getAppName(): String = "sampleshop"


    /**
     * 需要支持的多语言
     */
    override fun getSupportLanguages(): List<Lang> = listOf(
        Lang.DA,
        Lang.CS,
        Lang.NL,
        Lang.HR,
        Lang.SK,
        Lang.EL,
        Lang.FR,
        Lang.FI,
        Lang.IT,
        Lang.PT,
        Lang.SL,
        Lang.SV,
        Lang.EN,
        Lang.NO,
        Lang.ES,
        Lang.RO,
        Lang.HU,
        Lang.DE,
        Lang.PL,
        Lang.SR,
        Lang.BG,
        Lang.AR,
        Lang.HE,
        Lang.RU
    )

    /**
     * The three values are not stored here; they go unchanged to AnalyticsTracker.instance().track
     * in the same order.
     */
    override fun setF(deeplink: String?, dpSource: String?, f: String?) {
        AnalyticsTracker.instance().track(deeplink, dpSource, f)
    }

    /**
     * The collection and its metadata are forwarded to CtmTracker.track unchanged.
     */
    override fun trackCtms(ctms: Collection<String>, url: String?, customerTrace: String?, ctime: Long) {
        CtmTracker.track(ctms, url, customerTrace, ctime)
    }

}
