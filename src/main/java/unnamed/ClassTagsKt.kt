package unnamed

/** The app's URL scheme (the app bridge's getScheme()), the start of the pages' static urls. */
val classTag: String
    @JvmName("classTag") get() = BridgeRegistry.getInstance(AnalyticsService2::class.java).getScheme()

fun getClassTag(): String = classTag
