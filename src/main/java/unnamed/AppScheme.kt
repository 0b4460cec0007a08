package unnamed

/** The app's URL scheme, as the refund and sign-in pages build their static urls from it. */
object AppScheme {
    @JvmStatic
    fun getScheme(): String = classTag
}
