/*
 * Holds a page-load stat record with its total time and page identity, reported under
 * PAGE_LOAD_STAT.
 */
package com.brimeto.android.util.monitor

import androidx.annotation.Keep
import com.drabebex.android.base.netclient.stat.ReportType
import unnamed.StatTypeProvider

@Keep
class PageMonitorInfo : StatTypeProvider {
    var totalTime: Long = -1
    var identity: String? = ""
    override fun type(): ReportType = ReportType.PAGE_LOAD_STAT
}
