/*
 * Tags a mutable payload with an int type, plus untyped extra data.
 */
package com.fd.mod.orders.models

class DataHolder<DATA>(
        val type: Int,
        var data: DATA
) {
    var extra: Any? = null
}
