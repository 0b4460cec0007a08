/*
 * Holds one process-wide boolean switch, false until setEnabled changes it.
 */
package unnamed

internal object GlobalFlag {

    private var Flag: Boolean = false

    internal fun isEnabled(): Boolean = Flag

    internal fun setEnabled(enabled: Boolean) { Flag = enabled }
}
