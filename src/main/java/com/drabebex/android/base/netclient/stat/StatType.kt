package com.drabebex.android.base.netclient.stat

/** A kind of statistic that the app reports: its key and the sampling rate, in percent, used when no config sets one. */
interface StatType {
    val key: String
    val defaultRate: Float

    /** The app's fixed kinds of report (ReportType.X): keyed by their names, each reported in full unless a config sets a rate. */
    companion object {
        @JvmField
        val APP_LOAD_STAT: StatType = of("app_load_stat")

        @JvmField
        val PAGE_LOAD_STAT: StatType = of("page_load_stat")

        @JvmField
        val FREEZE_FRAME_PERFORMANCE_STAT: StatType = of("freeze_frame_performance_stat")

        @JvmField
        val MEMORY_FPS_PERFORMANCE_STAT: StatType = of("memory_fps_performance_stat")

        @JvmField
        val NET_FLOW_PERFORMANCE_STAT: StatType = of("net_flow_performance_stat")

        @JvmField
        val NET_API_SUCCESS: StatType = of("net_api_success")

        @JvmField
        val NET_API_HTTP_ERROR: StatType = of("net_api_http_error")

        @JvmField
        val NET_API_BIZ_ERROR: StatType = of("net_api_biz_error")

        @JvmField
        val H5_PERFORMANCE_STAT: StatType = of("h5_performance_stat")

        @JvmField
        val H5_OFFLINE_STAT: StatType = of("h5_offline_stat")

        @JvmField
        val UNEXPECTED_ERROR: StatType = of("unexpected_error")
        private fun of(statKey: String): StatType = object : StatType {
            override val key: String = statKey
            override val defaultRate: Float = 100f
        }
    }
}
