/*
 * Declares a single untyped get() that may supply any value, including null.
 */
package unnamed

interface Provider3 {
    fun get(): Any?
}
