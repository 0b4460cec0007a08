package unnamed

/** Reads the fraud SDK's remote switches (RemoteConfig.Endpoint). */
object ListUtils {
    /** "true" or a number other than 0 turns a switch on. */
    fun isEnabled(value: String?): Boolean =
        value != null && (value.equals("true", ignoreCase = true) || (value.toIntOrNull() ?: 0) != 0)

    fun find(list: List<RemoteConfig.Endpoint>, name: String): RemoteConfig.Endpoint? = list.firstOrNull { it.name == name }
}
