package com.drabebex.android.base.netclient.stat

/** A statistic's kind under the names the reports and ServiceConfig use: StatType (its constants are StatType's). */
typealias ReportType = StatType

typealias SampleRateType = StatType

typealias StatReportType = StatType

/** The key under which ServiceConfig keeps the sampling rate that the config set for this kind. */
fun StatType.spKey(): String = "sample_rate_$key"
