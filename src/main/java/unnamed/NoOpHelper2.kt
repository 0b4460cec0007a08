/*
 * Provides a top-level function that takes no arguments and does nothing.
 */
package unnamed

fun noOp() {}
