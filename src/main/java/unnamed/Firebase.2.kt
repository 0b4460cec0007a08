package unnamed

/**
 * Receiver of the Firebase extension properties and functions.
 */
object Firebase
