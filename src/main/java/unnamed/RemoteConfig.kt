package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * The fraud SDK's remote configuration: a status (1 = usable), the SDK configuration it carries, and the named
 * endpoints (switches with their child settings: "awm", "eventAuth", "analytics", ...) that the server sends.
 */
class RemoteConfig {
    var status: Int = 0
    var config: BufferLimits? = null
    var isDefault: Boolean = false
    var response: String? = null
    var endpoints: List<Endpoint> = emptyList()

    /** One named switch or setting: its value ("true"/"1" = enabled, or a number, or a URL) and its children. */
    data class Endpoint(val name: String, val value: String, val params: List<Endpoint>)

    fun endpoint(name: String): Endpoint? = ListUtils.find(endpoints, name)

    fun currentConfig(): BufferLimits? = config

    /** The limits that events are checked against: the configuration, or the defaults before there is one. */
    val settings: BufferLimits
        get() = config ?: BufferLimits(null, null, null)

    @Synchronized
    fun updateConfig(newConfig: BufferLimits) {
        config = newConfig
    }

    companion object {
        /** Reads the server's answer: {"status": 1, "endpoints": [{"name", "value", "params": [...]}]}. */
        @JvmStatic
        fun parse(json: String, config: BufferLimits?): RemoteConfig = RemoteConfig().apply {
            val root = JSONObject(json)
            status = root.optInt("status")
            endpoints = parseEndpoints(root.optJSONArray("endpoints"))
            response = json
            this.config = config
        }

        private fun parseEndpoints(array: JSONArray?): List<Endpoint> =
            (0 until (array?.length() ?: 0)).map { i ->
                val endpointJson = array!!.getJSONObject(i)
                Endpoint(endpointJson.optString("name"), endpointJson.optString("value"), parseEndpoints(endpointJson.optJSONArray("params")))
            }
    }
}
