package com.drabebex.android.base.netclient.exception

import java.io.IOException

/**
 * A failed request: the message to show, the failure's code (an HTTP or reply code, or the network layer's
 * own, e.g. -1002), and the exception it came from, if any.
 */
open class ApiError(message: String?, val code: Int, val rawError: Throwable?) : IOException(message, rawError) {

    val msg: String? get() = message
}
