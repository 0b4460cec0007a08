package unnamed

/**
 * Buffer size constants
 */
object BufferSizes {
    /**
     * Small buffer size
     */
    const val SMALL_BUFFER_SIZE = 512

    /**
     * Medium buffer size
     */
    const val MEDIUM_BUFFER_SIZE = 4096

    /**
     * Large buffer size
     */
    const val LARGE_BUFFER_SIZE = 8192
}
