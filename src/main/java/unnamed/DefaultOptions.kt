/*
 * Declares DefaultOptions as a subclass of LockUtils adding no members.
 */
package unnamed

class DefaultOptions : LockUtils()
