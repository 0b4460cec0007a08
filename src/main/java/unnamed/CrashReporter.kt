/*
 * Collects typed key/value pairs. Each put sends its pair to crashlytics, or to builder when
 * crashlytics is null or its call yields null, and build returns builder's result.
 */
package unnamed

class CrashReporter(
    val crashlytics: e77?,
    val builder: rn4.a,
) {

    @Deprecated(message = "Do not construct this directly. Use `setCustomKeys` instead. To be removed in the next major release.")
    constructor(crashlytics: e77) : this(crashlytics, rn4.a())

    /**
     * With no crashlytics given, every put lands in a fresh builder, so build sees all of them.
     */
    constructor() : this(null, rn4.a())

    fun putDouble(key: String, value: Double) {
        crashlytics?.n(key, value) ?: builder.d(key, value)
    }

    fun putFloat(key: String, value: Float) {
        crashlytics?.o(key, value) ?: builder.e(key, value)
    }

    fun putInt(key: String, value: Int) {
        crashlytics?.p(key, value) ?: builder.f(key, value)
    }

    fun putLong(key: String, value: Long) {
        crashlytics?.q(key, value) ?: builder.g(key, value)
    }

    fun putString(key: String, value: String) {
        crashlytics?.r(key, value) ?: builder.h(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        crashlytics?.s(key, value) ?: builder.c(key, value)
    }

    fun build(): rn4 = builder.b()
}
