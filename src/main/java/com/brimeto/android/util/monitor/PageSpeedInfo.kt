/*
 * Copies a PageLoadTracker's name, url and timings into a report record under the
 * performance_page_speed key. The defaults are replaced in init: t1, t2 and t3 take the
 * create-to-draw, API and render durations.
 */
package com.brimeto.android.util.monitor

import androidx.annotation.Keep
import com.drabebex.android.base.netclient.stat.StatReportType
import unnamed.PageLoadTracker
import unnamed.StatTypeProvider

@Keep
class PageSpeedInfo(page: PageLoadTracker) : StatTypeProvider {
    var t1: Long = -1
    var t2: Long = -1
    var t3: Long = -1
    var total: Long = -1
    var pageName: String = ""
    var pageUrl: String = ""
    /**
     * Returns a new config on each call; init still runs at construction even though it is
     * declared below.
     */
    override fun type(): StatReportType {
        return PageSpeedStatConfig()
    }

    init {
        pageName = page.pageName
        // a page with neither a link nor a route has no url (FordealBaseActivity.getPageUrl)
        pageUrl = page.pageUrl ?: ""
        t1 = page.createToDrawTime
        t2 = page.apiDuration
        t3 = page.renderTime
        total = page.totalTime
    }

    internal class PageSpeedStatConfig : StatReportType {
        override val key: String
            get() {
            return "performance_page_speed"
        }

        override val defaultRate: Float
            get() {
            // The page-speed report uses a default rate of 20, lower than the 50 used for app
            // startup.
            return 20f
        }
    }
}
