/*
 * Declares an inline function whose empty body does nothing when called.
 */
package unnamed

internal inline fun noop() {

}
