package com.fd.mod.trade.utils

import unnamed.PerformanceReporter

/** Reports an unexpected error of the trade pages (its code, where it happened and its stack) to the stat service. */
object ErrorReporter {

    @JvmStatic
    @JvmOverloads
    fun report(code: Int, extra: String?, e: Throwable? = null) {
        PerformanceReporter.instance.report(ErrorInfo(code, extra, e?.stackTraceToString() ?: ""), true)
    }
}
