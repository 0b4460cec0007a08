package unnamed

/** Hands a result (a captured or picked AlbumFile, a list of them) back to whoever opened the camera or album. */
fun interface Callback<T> {
    fun onAction(result: T)
}
