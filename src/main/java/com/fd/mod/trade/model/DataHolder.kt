/*
 * Wraps a replaceable payload with a fixed integer type tag and an optional untyped extra.
 */
package com.fd.mod.trade.model

class DataHolder<DATA>(val type: Int, var data: DATA) {
    var extra: Any? = null

}
