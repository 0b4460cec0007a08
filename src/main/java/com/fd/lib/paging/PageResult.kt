/*
 * Holds the outcome of one page fetch; consumed is the only field that can be reassigned.
 */
package com.fd.lib.paging

import androidx.annotation.Keep

@Keep
data class PageResult<T>(
    val isError: Boolean,
    val err: Any? = null, val refresh: Boolean = false, val total: Int = 0, val isEnd: Boolean = false,
    val list: List<T> = mutableListOf(),
    var consumed: Boolean = false,
)
