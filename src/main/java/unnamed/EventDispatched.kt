package unnamed

/**
 * Equality and hash depend only on aldabexEvent; the fixed state 0 plays no part.
 */
class EventDispatched(val aldabexEvent: BaseEvent) : EventState(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDispatched) return false

        if (aldabexEvent != other.aldabexEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return aldabexEvent.hashCode()
    }

    override fun toString(): String {
        return "EventDispatched(aldabexEvent=$aldabexEvent)"
    }

}
