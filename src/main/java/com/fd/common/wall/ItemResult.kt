/*
 * Sealed success-or-error result for one item id; selected is a body property, so equals and copy
 * ignore it.
 */
package com.fd.common.wall

sealed interface ItemResult {
    data class ItemData(val id: String) : ItemResult {
        var selected = false
    }

    data class ItemError(val id: String, val error: Any? = null) : ItemResult {
        var selected = false
    }
}
