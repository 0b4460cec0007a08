/*
 * Contract for a single action that takes no arguments and returns nothing.
 */
package unnamed

interface Interface {
    fun run()
}
