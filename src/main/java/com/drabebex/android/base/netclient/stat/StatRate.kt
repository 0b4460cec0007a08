package com.drabebex.android.base.netclient.stat

/** A statistic's key and default sampling rate under the name that StatRates uses: StatType. */
typealias StatRate = StatType
