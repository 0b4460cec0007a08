package unnamed

/** The log of the network layer: one tagged line through Logger4. */
object AppLog {

    @JvmStatic
    fun logc(tag: String, msg: String) = Logger4.log(tag, msg)
}
