package unnamed

/** The app's profile and region bridge under the name some callers give it (ApplicationHolder.Repository()). */
typealias AppRepository = ProfileRefreshEvent
