/*
 * Holds either an Error or typed Data; consumed sits outside each constructor, so equality and
 * copy ignore it.
 */
package com.brimeto.android.model

sealed interface UiState<out D> {

    data class Error(val error: Any? = null) : UiState<Nothing> {
        var consumed = false
    }

    data class Data<out D>(val data: D) : UiState<D> {
        var consumed = false
    }
}
