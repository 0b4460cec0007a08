/*
 * Bundles an error code, optional extra text and a stack string into a stat record of the
 * unexpected-error type.
 */
package com.fd.mod.trade.utils

import androidx.annotation.Keep
import com.drabebex.android.base.netclient.stat.ReportType
import unnamed.DeviceIdProvider
import unnamed.StatTypeProvider

@Keep
data class ErrorInfo(val error_code: Int, val extra: String?, val stackStr: String) : StatTypeProvider {

    override fun type() = ReportType.UNEXPECTED_ERROR
    /**
     * Declared in the body, so the data-class equals, hashCode and toString ignore it.
     */
    val uuid: String = DeviceIdProvider.createSource().getUuid()
}
