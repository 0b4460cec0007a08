package unnamed

/** Lets each exposure key through once, until [reset]. */
class ExposureFilter {
    private val exposed = HashSet<String>()

    /** True the first time [key] is seen since the last reset. */
    fun shouldExpose(key: String): Boolean = exposed.add(key)

    fun reset() = exposed.clear()
}
