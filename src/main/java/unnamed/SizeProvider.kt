/*
 * Requires implementers to report a count, an index and an enabled flag.
 */
package unnamed

interface SizeProvider {
    fun getCount(): Int
    fun getIndex(): Int
    fun isEnabled(): Boolean
}
