package unnamed

/** Takes the value that a cache or loader hands on (ZebraGateCache's subscribers). */
fun interface ValueReceiver<T> {
    fun receive(value: T)
}
