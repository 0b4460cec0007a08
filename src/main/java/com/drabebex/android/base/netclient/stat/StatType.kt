package com.drabebex.android.base.netclient.stat

/** A kind of statistic that the app reports: its key and the sampling rate, in percent, used when no config sets one. */
interface StatType {
    val key: String
    val defaultRate: Float
}
