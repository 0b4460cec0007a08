/*
 * Holds the constant "email" under the name EMAIL.
 */
package unnamed

object EmailConstants {
    const val EMAIL = "email"
}
