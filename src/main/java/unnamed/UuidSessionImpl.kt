package unnamed

/** The session over a uuid source: its id is the source's uuid. */
internal class UuidSessionImpl(private val source: UuidSettings) : UuidSession {
    override fun getSessionId(): String = source.getUuid()
}
