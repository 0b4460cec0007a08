/*
 * Holds an app-load stat record with its total time and launch type, reported under APP_LOAD_STAT.
 * totalTime starts at -1.
 */
package com.brimeto.android.util.monitor

import androidx.annotation.Keep
import com.drabebex.android.base.netclient.stat.ReportType
import unnamed.StatTypeProvider

@Keep
class AppMonitorInfo : StatTypeProvider {
    var totalTime: Long = -1
    var launchType = 0
    override fun type(): ReportType = ReportType.APP_LOAD_STAT
}
