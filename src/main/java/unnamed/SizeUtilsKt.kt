/*
 * Read-only width and height aliases for the w and h of Size2.
 */
package unnamed

val Size2.width: Double
    get() = w

val Size2.height: Double
    get() = h
