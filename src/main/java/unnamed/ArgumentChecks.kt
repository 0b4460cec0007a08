package unnamed

/** The argument failures of the view-model factories and SDK requests. */
object ArgumentChecks {

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportNullArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** Throws with message, its %s filled from args, unless expression holds. */
    @JvmStatic
    fun checkArgument(expression: Boolean, message: String, vararg args: Any?) {
        if (!expression) throw IllegalArgumentException(String.format(message, *args))
    }
}
