package com.brimeto.android.player

/** Told by ExoPlayerFactory when a load of the url it was added for fails, with the error's message. */
fun interface ErrorListener {
    fun onError(message: String?)
}
