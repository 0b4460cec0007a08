/*
 * Each call builds a fresh OkHttpClient whose last interceptor answers instead of the network,
 * with a chosen HTTP code, body and gateway headers. That interceptor also reads the stat entry
 * registered for the call. ReportingInterceptor runs before it with a recording reporter and a
 * code list that includes 1001, the code the first reply counts as success.
 */
package unnamed

import android.app.Application
import com.drabebex.android.base.netclient.stat.ReportType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The API client's call reports, wired as HostNetworkManager wires them: each request carries its stat entry
 * (OkHttpClientWrapper), ReportingInterceptor fills it and reports; the reply's business code decides success.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportingInterceptorTest {
    /**
     * Every report the interceptor sends, paired with its force flag. The test clears the list
     * between calls.
     */
    private val reports = mutableListOf<Pair<StatTypeProvider, Boolean>>()
    /**
     * The stat entry read during the latest call, showing what the interceptor wrote for that
     * call.
     */
    private var entry: RawStatData? = null

    /** One call; the gateway's gw-* headers come with the reply, the others go with the request. */
    private fun call(httpCode: Int, body: String, vararg headers: Pair<String, String>) {
        // Headers starting with gw- go onto the reply and all others onto the request, so one
        // vararg serves both sides.
        val (replyHeaders, requestHeaders) = headers.partition { it.first.startsWith("gw-") }
        val reporter = object : ApiEventReporter {
            override fun reportApiEvent(data: StatTypeProvider, force: Boolean) {
                reports += data to force
            }
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(ReportingInterceptor(RuntimeEnvironment.getApplication(), reporter, listOf(1001, 6304)) { "uuid" })
            .addInterceptor { chain ->
                entry = CallRegistry.lookup(chain.call())
                // The entry is read after ReportingInterceptor has already passed the call on, so
                // it holds whatever the interceptor stored for it. The reply is then built from
                // this call's own request.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(httpCode).message("m")
                    .apply { replyHeaders.forEach { header(it.first, it.second) } }
                    .body(body.toResponseBody()).build()
            }
            .build()
        // The wrapper gives each call its stat entry and fills the page fields through this
        // lambda. The HTTP error case later reads home back as pageName.
        val wrapper = OkHttpClientWrapper(client, { it.page_name = "home"; it.page_url = "app://home" })
        val request = Request.Builder().url("https://api.example/gw/dwp.item_api.get/1")
        requestHeaders.forEach { request.header(it.first, it.second) }
        // execute runs both interceptors synchronously, and close releases the reply body.
        wrapper.newCall(request.build()).execute().close()
    }

    @Test
    fun businessCodeDecidesSuccessAndHttpErrorsOnlyMarkTheEntry() {
        // Worked case: HTTP 200 with code 1001 gives exactly one unforced NET_API_SUCCESS report,
        // and the same object is stored on the entry.
        call(200, """{"code":1001,"msg":"ok","data":{}}""")
        val ok = reports.single().first as BizReportData
        assertEquals(ReportType.NET_API_SUCCESS, ok.type())
        assertEquals(1001, ok.bizCode)
        assertEquals(false, reports.single().second)
        assertEquals(ok, entry!!.apiEvent)

        reports.clear()
        // Code 500 is a business error, and its report is sent with force true.
        call(200, """{"code":500,"msg":"no"}""")
        assertEquals(ReportType.NET_API_BIZ_ERROR, reports.single().first.type())
        assertEquals(true, reports.single().second)

        // sampled replies are sent only when the gateway samples them
        reports.clear()
        // A gw-trace-sampling value of 0 on the reply stops the business-error report entirely.
        call(200, """{"code":500}""", "gw-trace-sampling" to "0")
        assertEquals(listOf<Pair<StatTypeProvider, Boolean>>(), reports)

        reports.clear()
        // HTTP 502 sends no report. It only marks the entry with NET_API_HTTP_ERROR, the code and
        // the page from the wrapper.
        call(502, "bad gateway")
        assertEquals(listOf<Pair<StatTypeProvider, Boolean>>(), reports)
        val http = entry!!.apiEvent!!
        assertEquals(ReportType.NET_API_HTTP_ERROR, http.type())
        assertEquals(502, http.httpCode)
        assertEquals("home", http.pageName)

        // escape_stat: true leaves the call out of the stats
        call(200, """{"code":500}""", "escape_stat" to "true")
        assertEquals(listOf<Pair<StatTypeProvider, Boolean>>(), reports)
        // Unlike the HTTP error case, the entry is not marked at all.
        assertNull(entry!!.apiEvent)
    }
}
