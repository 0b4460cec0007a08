/*
 * Exposes two compile-time string constants, a name and a revision.
 */
package unnamed

interface ConstantsHolder {
    companion object {
        const val NAME = "gw/dwp.carnival"
        const val REVISION = "1"
    }
}
