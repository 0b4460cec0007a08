package unnamed

/** The app's in-process broadcasts under the name that some pages use: LocalBroadcaster. */
typealias LocalBroadcastHelper = LocalBroadcaster
