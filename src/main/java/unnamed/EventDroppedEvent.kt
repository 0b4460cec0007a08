package unnamed

/**
 * Equality and hashing use only aldabexEvent, so two drops of equal events compare as equal.
 */
class EventDroppedEvent constructor(
    val aldabexEvent: BaseEvent
) : EventBase(0) {
    override fun toString(): String {
        return "EventDropped(aldabexEvent=${this.aldabexEvent})"
    }

    override fun hashCode(): Int {
        return this.aldabexEvent.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDroppedEvent) return false
        if (this.aldabexEvent != other.aldabexEvent) return false
        return true
    }
}
