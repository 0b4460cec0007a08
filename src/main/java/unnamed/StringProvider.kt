/*
 * Single-method source of a string value that may be null.
 */
package unnamed

interface StringProvider {
    fun getString(): String?
}
