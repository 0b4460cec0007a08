package unnamed

/** Fails a branch that cannot be reached, such as an unknown view type. */
object IllegalStateHandler {
    @JvmStatic
    fun fail(): Nothing {
        throw IllegalStateException()
    }
}
