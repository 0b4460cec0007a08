/*
 * Holds an aid and nullable apar as a stat record, always reported as H5_OFFLINE_STAT.
 */
package com.brimeto.hy.offline

import androidx.annotation.Keep
import com.drabebex.android.base.netclient.stat.ReportType
import unnamed.StatTypeProvider

@Keep
data class OfflineLog(val aid:String, val apar:String?) :
    StatTypeProvider {

    /**
     * The report type ignores aid and apar.
     */
    override fun type(): ReportType  = ReportType.H5_OFFLINE_STAT

}
