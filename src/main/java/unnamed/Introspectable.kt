/*
 * Declares a single check an object runs on itself, returning a boolean.
 */
package unnamed

interface Introspectable {
    fun introspectSelf(): Boolean
}
