package com.drabebex.android.base.netclient.repository

/** The state of a network resource: finished with data, failed, or still loading. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
