package unnamed

/** The buffer alarm that AldabexClient posts: clears the pending flag, then flushes the buffered events. */
class BufferFlushTask(private val client: AldabexClient) : Runnable {
    override fun run() {
        synchronized(client) {
            client.bufferSending = false
        }
        client.flushBuffer()
    }
}
