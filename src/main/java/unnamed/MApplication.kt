package unnamed

import com.fd.lib.BaseApplication

/** The app's Application: BaseApplication's start, and the app's deep-link scheme. */
class MApplication : BaseApplication() {
    companion object {
        @JvmStatic
        fun get(): MApplication = sContext as MApplication
    }

    fun scheme(): String = BridgeRegistry.getInstance(AnalyticsService2::class.java).getScheme()
}
