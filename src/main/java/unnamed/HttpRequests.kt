/*
 * Turns a listener-based queue request into a suspend call. send() builds the request around a
 * listener that completes a deferred, queues it, and suspends until the answer arrives. get() and
 * post() only differ in how they build the request.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.net.URLEncoder

/** The authentication requests, sent through the SDK's network queue; each call waits for the answer. */
object HttpRequests {
    suspend fun get(client: NetworkRequestQueue, url: String, queries: Map<String, String>): TokenResponse2 {
        // Only the values are URL-encoded, not the keys. For example {"a": "x y"} gives
        // "url?a=x+y", and an empty map gives "url?".
        val query = queries.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        return send(client) { listener -> HttpRequest(com.aldabex.mobile.common.HttpMethod.GET, "$url?$query", listener) }
    }

    suspend fun post(client: NetworkRequestQueue, url: String, json: JSONObject, headers: HttpHeaders): TokenResponse2 =
        send(client) { listener -> JsonRequest(url, json, listener).apply { addHeaders(headers.value) } }

    private suspend fun send(client: NetworkRequestQueue, request: (ActionListener) -> HttpRequest): TokenResponse2 {
        val answer = CompletableDeferred<TokenResponse2>()
        // If the queue refuses the request, the listener will never fire, so the answer is
        // completed right away with code -1.
        if (!client.addRequest(request(ActionListener { _, response -> answer.complete(response) }))) {
            answer.complete(TokenResponse2(-1, "the request could not be queued"))
        }
        // Suspends until the listener or the refusal completes the answer; no timeout is set here.
        return answer.await()
    }
}
