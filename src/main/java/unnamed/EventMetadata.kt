package unnamed

/**
 * The metadata of an event
 *
 * @property sessionId Identifier of the session that this event belongs to
 * @property timestamp The time of the event
 * @property additionalCustomKeys Extra key-value pairs attached to the event
 */
data class EventMetadata @ApiEntry @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String> = emptyMap(),
)
