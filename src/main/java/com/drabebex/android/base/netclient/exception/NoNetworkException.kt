package com.drabebex.android.base.netclient.exception

import java.io.IOException

/** A request that failed while the device had no network (result code -10005). */
class NoNetworkException : IOException("no network")
