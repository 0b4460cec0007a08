/*
 * Exception whose message is fetched from the data_error string through Resolver on every read.
 */
package com.brimeto.android.util

import com.fd.lib.common.CommonResources

import com.brimeto.android.util.ColorUtils as Resolver

/*
** 数据异常
* */
class DataException : Exception() {
    override val message: String? get() = Resolver.getString(CommonResources.string.data_error)
}
