package unnamed

/** The app's string of this resource id. */
fun Int.resString(): String = ColorResolver.getString(this)
