package com.brimeto.common.camera.api

/** Hands a result (a captured or picked AlbumFile, a list of them) back to whoever opened the camera or album. */
fun interface Action<T> {
    fun onAction(result: T)
}
