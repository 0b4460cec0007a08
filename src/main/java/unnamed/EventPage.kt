package unnamed

/** A page that events are logged for: the same thing as ActivityAware. */
typealias EventPage = ActivityAware
