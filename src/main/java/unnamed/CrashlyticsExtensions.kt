/*
 * Helpers around CrashlyticsHolder: fetch its shared instance, or fill a fresh CrashReporter
 * through a block and record its build() result with an exception or alone.
 */
package unnamed

/** 获取当前 App 的 Crashlytics 实例。 */
fun AppHolder.crashlyticsInstance(): CrashlyticsHolder {
    val instance = CrashlyticsHolder.getInstance()
    return instance
}

fun CrashlyticsHolder.recordExceptionWith(throwable: Throwable, block: CrashReporter.() -> Unit) {
    val reporter = CrashReporter()
    block(reporter)
    recordException(throwable, reporter.build())
}

fun CrashlyticsHolder.recordLogWith(block: CrashReporter.() -> Unit) {
    val reporter = CrashReporter()
    block(reporter)
    val info = reporter.build()
    recordInfo(info)
}
