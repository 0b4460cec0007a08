/*
 * Sealed result of a collect toggle on one id: success with its collected flag, or an error with
 * an optional cause; selected sits outside equals and copy.
 */
package com.fd.common.wall

sealed interface CollectState {
    data class CollectData(val id: String, val collected: Boolean) : CollectState {
        var selected = false
    }

    data class CollectError(val id: String, val collected: Boolean, val error: Any? = null) :
        CollectState {
        var selected = false
    }
}
