package com.selviren.mobile.sdk.core.natives.network

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import java.net.HttpURLConnection
import java.net.URL

/** Makes the HTTP requests that a component's page asks the app to make for it. */
internal class NetworkManager(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    class Response(val status: Int, val body: String)

    /** Blocks until the answer is in, so it runs off the main thread. */
    fun request(method: String, url: String, headers: Map<String, String>, body: String?): Response {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val status = connection.responseCode
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            return Response(status, stream?.bufferedReader()?.use { it.readText() }.orEmpty())
        } finally {
            connection.disconnect()
        }
    }
}
