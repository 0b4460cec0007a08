package unnamed

/** The app's own facts (scheme, application, language, ...) as a bridge: AnalyticsService2. */
typealias AppEnvironment = AnalyticsService2
