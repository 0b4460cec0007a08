package unnamed

/** The event a view reports once it is seen: its event name and its parameters as JSON text. */
data class ExposureData(val action: String, val data: String? = null)
