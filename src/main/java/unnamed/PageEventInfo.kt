package unnamed

/** A tracked page under the name that some pages use: the same type as ActivityAware. */
typealias PageEventInfo = ActivityAware
