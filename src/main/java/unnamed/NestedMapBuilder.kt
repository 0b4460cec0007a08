/*
 * Runs a block on a new NestedMapScope and returns its nested map.
 */
package unnamed

object NestedMapBuilder {
    @JvmStatic
    fun build(init: NestedMapScope.() -> Unit): Map<String, Map<String, Any>> {
        val builder = NestedMapScope().apply(init)
        return builder.toMap()
    }
}
