package unnamed

import java.net.URLEncoder

/**
 * The fraud SDK's fixed values (the protocol version sent as "x-aldabex-concert") and the remote configuration's
 * download: AldabexDefaults.CONFIG_URL with the site and device ids, tried up to the given times; when no answer is
 * usable the configuration has status 0 and the SDK stays off.
 */
class ClientConstants {
    class Value(@JvmField val value: String)

    fun fetch(siteId: String, mobileUid: String, http: HttpClientHolder, attempts: Int): RemoteConfig {
        val url = AldabexDefaults.CONFIG_URL + "?siteId=" + URLEncoder.encode(siteId, "UTF-8") +
            "&mobileUid=" + URLEncoder.encode(mobileUid, "UTF-8")
        repeat(attempts) {
            try {
                http.client.get(url).use { stream ->
                    val response = TokenResponse2(stream)
                    if (response.isSuccessful) return RemoteConfig.parse(response.body, null)
                }
            } catch (e: Exception) {
                com.aldabex.mobile.common.FtrLogger.error("ClientConstants", "remote configuration: ${e.message}")
            }
        }
        return RemoteConfig()
    }

    companion object {
        @JvmField
        val instance = ClientConstants()

        @JvmField
        val concert = Value("3.0.4")
    }
}

/** The HTTP client that the remote configuration is fetched with. */
class HttpClientHolder(val client: MutableHttpClient)

/** An HTTP client over the SDK's default HTTPS connections. */
class MutableHttpClient : HttpClient2(DefaultConnector())
