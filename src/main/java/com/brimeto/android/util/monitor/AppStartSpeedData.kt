/*
 * Snapshots a LaunchRecord's startup timings and launch flags into a report record. At
 * construction it also reads the device's core frequencies and total memory. The -1 and 0 defaults
 * are overwritten in init, so each instance carries the record's values. type() supplies the
 * report key and default rate.
 */
package com.brimeto.android.util.monitor

import androidx.annotation.Keep
import com.drabebex.android.base.netclient.stat.StatReportType
import unnamed.LaunchRecord
import unnamed.AppContext
import unnamed.StatTypeProvider
import unnamed.DeviceUtils

@Keep
class AppStartSpeedData(info: LaunchRecord) : StatTypeProvider {
    var t0: Long = -1
    var t1: Long = -1
    var t2: Long = -1
    var t3: Long = -1
    var total: Long = -1
    var interactive: Long = -1
    var permissionRequestTime: Long = -1
    var launchType = 0
    var splashType = 0
    var launchMode = 0
    var launchAction = 0
    var launchState = 0
    var blockFirstWindowDraw = false
    var appBackGroundBeforeFirstWindowDraw = false
    var smallCoreMaxFreq = 0
    var bigCoreMaxFreq = 0
    var totalMemory: Long = 0

    init {
        t0 = info.t0
        t1 = info.t1
        t2 = info.t2
        t3 = info.t3
        total = info.total
        interactive = info.interactive
        launchType = info.launchType
        splashType = info.splashType
        launchMode = info.launchMode
        launchAction = info.launchAction
        launchState = info.launchState
        blockFirstWindowDraw = info.isBlockFirstWindowDraw
        appBackGroundBeforeFirstWindowDraw = info.isAppBackGroundBeforeFirstWindowDraw
        permissionRequestTime = info.permissionRequestTime
        // The device is queried on every construction. The pair's first value goes to the
        // small-core field and its second to the big-core field.
        val maxFreqPair = DeviceUtils.getCoreMaxFreqs()
        smallCoreMaxFreq = maxFreqPair.first
        bigCoreMaxFreq = maxFreqPair.second
        totalMemory = DeviceUtils.getTotalMemory(AppContext.getContext())
    }

    /**
     * Builds a new config object on each call rather than returning a shared one.
     */
    override fun type(): StatReportType {
        return AppStartSpeedStatConfig()
    }

    internal class AppStartSpeedStatConfig : StatReportType {
        override val key: String
            get() {
            return "performance_app_start_up"
        }

        override val defaultRate: Float
            get() {
            // The startup report uses a default rate of 50, against 20 for the page-speed report.
            return 50f
        }
    }
}
