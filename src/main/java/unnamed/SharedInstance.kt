/*
 * Declares an empty singleton object with no state or members.
 */
package unnamed

object SharedInstance {
}
