/*
 * Summary of one monitoring window that is sent to the reporter. Its fields stay null until
 * AppHealthUtil sets them, and its times are in milliseconds.
 */
package com.brimeto.android.di.service.health.model

import androidx.annotation.Keep
import com.drabebex.android.base.netclient.stat.ReportType
import unnamed.StatTypeProvider

@Keep
data class NetworkMonitorInfo(
    var start_time: Long? = null,
    var end_time: Long? = null,
    var total_upward_flow: Long? = null,
    var total_downward_flow: Long? = null,
    var highest_real_time_upward_flow: Long? = null,
    var highest_real_time_downward_flow: Long? = null
) : StatTypeProvider {
    /**
     * Tags this record as a network flow performance statistic for the reporter.
     */
    override fun type(): ReportType = ReportType.NET_FLOW_PERFORMANCE_STAT
}
