package unnamed

/**
 * The entry point of Firebase SDKs.
 */
object Firebase
