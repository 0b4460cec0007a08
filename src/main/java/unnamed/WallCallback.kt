package unnamed

/** Told each time a wall list's data state changes, and whether the change comes from a refresh. */
fun interface WallCallback {
    fun onDataStateChanged(isRefresh: Boolean, state: DataState)
}
