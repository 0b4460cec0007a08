package unnamed

/** A device-id session: the id it hands out. */
interface UuidSession {
    fun getSessionId(): String
}
