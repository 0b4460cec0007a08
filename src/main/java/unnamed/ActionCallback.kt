/*
 * Declares a callback with no arguments and no result, usable as a lambda.
 */
package unnamed

fun interface ActionCallback {
    fun invoke()
}
