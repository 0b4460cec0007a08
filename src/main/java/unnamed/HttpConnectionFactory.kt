/*
 * Builds HTTPS connections wrapped by Firebase Performance instrumentation. Each connection uses a
 * lazily created TLS socket factory, a JSON Content-Type and input enabled. Every builder goes
 * through createConnection, so a non-HTTPS URL is logged and then throws IOException. The
 * GET-style builders add optional headers. The POST builders also set the method and enable
 * output. The open methods let subclasses change how connections are created.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

open class HttpConnectionFactory {

    companion object {
        private const val TAG = "ConnectionFactory"
        @JvmStatic
        val sharedInstance = HttpConnectionFactory()
    }

    /**
     * Created on first use and reused for every connection from this instance. If it is null, the
     * connection keeps its default socket factory.
     */
    val sslSocketFactory: SSLSocketFactory? by lazy {
        com.aldabex.mobile.common.DefaultTlsSocketFactory() as SSLSocketFactory?
    }

    @kotlin.Throws(IOException::class)
    open fun createConnection(url: String): HttpsURLConnection {
        // The HTTPS check below is made on the instrumented connection, not the raw one.
        val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
        if (connection is HttpsURLConnection) {
            sslSocketFactory?.let {
                connection.sslSocketFactory = it
            }
            connection.setRequestProperty("Content-Type",
                "application/json; charset=utf-8")
            connection.doInput = true
            return connection
        }
        com.aldabex.mobile.common.FtrLogger.error(TAG, "The server URL must use HTTPS protocol")
        throw IOException("The server URL must use HTTPS protocol: $url")
    }

    @kotlin.Throws(IOException::class)
    open fun createPostConnection(
        url: String,
        headers: MutableMap<String, String>? = null
    ): HttpsURLConnection {
        // Headers are applied after the defaults from createConnection, so a caller-supplied
        // Content-Type replaces the JSON one.
        return createConnection(url).apply {
            applyHeaders(this, headers);
            requestMethod = "POST"
            doOutput = true
        }
    }

    @kotlin.Throws(IOException::class)
    fun getConnection(url: String) : HttpsURLConnection {
        return getConnectionWithHeaders(url)
    }

    @kotlin.Throws(IOException::class)
    fun getConnectionWithHeaders(
        url: String,
        headers: MutableMap<String, String>? = null
    ) : HttpsURLConnection {
        val connection = createConnection(url)
        applyHeaders(connection, headers)
        return connection
    }

    @kotlin.Throws(IOException::class)
    fun postConnection(url: String): HttpsURLConnection {
        return createPostConnection(url)
    }

    private fun applyHeaders(connection: HttpsURLConnection, properties: Map<String, String>?) {
        properties?.let {
            try {
                // If setting any header throws, the error is logged and the remaining headers are
                // skipped, but the connection is still returned.
                it.entries.forEach { entry ->
                    connection.setRequestProperty(entry.key, entry.value)
                }
            } catch (error: Throwable) {
                com.aldabex.mobile.common.FtrLogger.logError(
                    HttpConnectionFactory.TAG,
                    "Failed setting request property",
                    error)
            }
        }
    }
}
