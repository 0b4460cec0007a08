package unnamed

/**
 * The deep links that opened the live activities (keyed by activity hash, ActivityDeepLinkObserver reports
 * them), so that a crash report can name the one in front.
 */
object DeepLinkRouter {
    private val links = LinkedHashMap<Int, String>()

    @JvmStatic
    @Synchronized
    fun dispatch(activityId: Int, uri: String) {
        links.remove(activityId)
        links[activityId] = uri
    }

    @JvmStatic
    @Synchronized
    fun release(activityId: Int) {
        links.remove(activityId)
    }

    /** The deep link of the activity reported last and not released yet, or null. */
    @JvmStatic
    @Synchronized
    fun getPendingDeepLink(): String? = links.values.lastOrNull()
}
