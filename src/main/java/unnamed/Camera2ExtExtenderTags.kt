package unnamed

/**
 * Dummy class with tags for logging.
 */
object Camera2ExtExtenderTags {
    /**
     * Shared tag so all extender log messages filter under one name.
     */
    const val tag: String = "Camera2ExtExtender"
}
