package com.brimeto.android.ui.comment.ui

import unnamed.ValueObserver

/** Forwards every observed value to [function]. */
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : ValueObserver<T> {
    /**
     * There is no filtering, so repeated or null values reach function every time.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
