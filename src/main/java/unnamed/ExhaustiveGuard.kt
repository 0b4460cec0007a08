package unnamed

/** The else branch of a `when` that covers every case: reaching it is a fault. */
object ExhaustiveGuard {

    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = fail()
}
