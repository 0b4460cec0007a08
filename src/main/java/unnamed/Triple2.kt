/*
 * An immutable holder of three values whose toString prints the name Triple.
 */
package unnamed

data class Triple2<out X, out Y, out Z>(val first: X, val second: Y, val third: Z) {
    override fun toString(): String = "Triple(first=$first, second=$second, third=$third)"
}
