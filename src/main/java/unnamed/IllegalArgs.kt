package unnamed

object IllegalArgs {

    /**
     * Always throws an IllegalArgumentException with no message. It never returns normally, so
     * Kotlin callers can use it where a value is expected.
     */
    @JvmStatic
    fun throwIllegal(): Nothing {
        throw IllegalArgumentException()
    }
}
