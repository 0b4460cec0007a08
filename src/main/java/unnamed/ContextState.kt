package unnamed

/**
 * Which fields an event collects: the remote configuration's entry for the event's type lists the fields that are
 * switched off ("pageTitle": "0"); a field that it doesn't name is collected.
 */
class ContextState(private val fields: List<RemoteConfig.Endpoint>) {
    fun isEnabled(field: String): Boolean = ListUtils.find(fields, field)?.let { ListUtils.isEnabled(it.value) } ?: true
}

/** The remote configuration's entry for one event type: the version of the event's format that the server takes. */
data class EventItemConfig(val itemVersion: String)

/** The event format versions that this SDK writes: numbers. */
fun isSupportedVersion(version: String?): Boolean = version?.toIntOrNull() != null

/** The event's data as sent: a copy, so that later changes to the event's data don't change a sent body. */
fun normalizeJson(data: org.json.JSONObject): org.json.JSONObject = org.json.JSONObject(data.toString())

/** The size in bytes of the event as sent. */
fun eventSize(event: BaseEvent): Int = event.toEventJson().toString().toByteArray(Charsets.UTF_8).size
