/*
 * Removal callback that does nothing for any evicted or replaced entry.
 */
package unnamed

object DefaultEntryRemoved :
    QuadFunction<Boolean, Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Boolean,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
    }
}
