package unnamed

/** Fails a diff that reached a case its callback never expects. */
object DiffAssertions {
    @JvmStatic
    fun fail(): Nothing = throw AssertionError()
}
