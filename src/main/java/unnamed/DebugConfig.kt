/*
 * Global mutable flag, true by default; init does nothing.
 */
package unnamed

@ExperimentalApi3
object DebugConfig {

    @JvmField
    var enabled: Boolean = true

    fun init() {}
}
