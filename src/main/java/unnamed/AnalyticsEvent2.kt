package unnamed

/**
 * A tracking event bound to a view or sent on click: its event name [aid] and its parameters,
 * given either as they are ([apar]) or as a function that makes them when the event is sent
 * ([aparFunc]).
 */
class AnalyticsEvent2 private constructor(
    val aid: String,
    val apar: Any?,
    val aparFunc: (() -> Any?)?
) {
    constructor(aid: String, apar: Any?) : this(aid, apar, null)

    constructor(aid: String, aparFunc: () -> Any?) : this(aid, null, aparFunc)
}
