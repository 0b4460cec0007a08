package unnamed

/**
 * Equality and hashing depend only on the wrapped aldabexEvent.
 */
data class EventInProcess(val aldabexEvent: BaseEvent) : ProcessEvent()
