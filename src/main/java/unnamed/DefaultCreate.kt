/*
 * Create function that returns null for any key, so cache misses stay empty.
 */
package unnamed

object DefaultCreate : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
