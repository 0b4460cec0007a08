package unnamed

/**
 * The app's service bridge (AnalyticsService2: scheme, channel, application ...) under the name that
 * FordealBaseActivity and the page trackers use. ServiceHolder.kt, a copy of kotlin-stdlib's
 * PlatformImplementations holder, stays out of the build.
 */
object ServiceHolder {

    @JvmStatic
    fun getService(): AnalyticsService2 = ServiceHolder2.getOrCreate()
}
