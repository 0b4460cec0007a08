/*
 * Holds the use_system_ua key and its key:true form as compile-time constants.
 */
package unnamed

object SystemUaConstants {
    const val systemUaKey = "use_system_ua"
    const val systemUaValue = "use_system_ua:true"
}
