/*
 * OkHttp interceptor that attaches a statistics report to each call's CallRegistry entry and sends
 * some of those reports to ApiEventReporter. If a request has an escape_stat header, the header is
 * stripped, and a value of "true" lets the request through without reporting. Transport failures
 * are mapped to negative codes and rethrown. HTTP errors, non-text bodies and JSON envelopes are
 * handled in reportResponse. Sampling read from gw-trace-sampling on JSON responses is kept in
 * lastSampling and reused for later failure reports.
 */
package unnamed

import android.content.Context
import com.drabebex.android.base.netclient.exception.NoNetworkException
import com.drabebex.android.base.netclient.stat.ReportType
import com.google.gson.Gson
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import javax.net.ssl.SSLException
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.StreamResetException
import okio.Buffer
import okio.GzipSource

class ReportingInterceptor(
    context: Context,
    val reporter: ApiEventReporter,
    val successCodes: List<Int>,
    val uuidFunc: () -> String,
) : Interceptor {

    private val gson: Gson = Gson()
    private val appContext = context.applicationContext
    /**
     * Holds the sampling value from the latest JSON response that carried the header; it starts at
     * 0, is shared by all calls through this instance, and is stamped onto IOException reports.
     */
    private var lastSampling = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // The header is removed before proceeding in both branches, so it is not sent on. Any
        // value other than "true" is still reported.
        val header = request.header("escape_stat")
        if (header != null && header.isNotEmpty()) {
            request = request.newBuilder().removeHeader("escape_stat").build()
            if ("true" == header) {
                return chain.proceed(request)
            }
        }
        val call = chain.call()
        // Failures are only recorded when the call has a registry entry, and the original
        // exception is rethrown either way.
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            val entry = CallRegistry.lookup(call)
            if (entry != null) {
                try {
                    // Without connectivity the code is -10005 whatever the exception. With
                    // connectivity, a canceled call gets -10001 when its message is "timeout" and
                    // -10006 otherwise.
                    val codeRes = if (NetworkUtils3.isInternetAvailable(appContext)) {
                        if (call.isCanceled()) {
                            PairFactory.create(
                                if ("timeout" == e.message)
                                    -10001
                                else
                                    -10006, e as Exception
                            )
                        } else {
                            // For a call that was not canceled, the exception type picks the code:
                            // SocketTimeoutException gives -10001, ConnectException -10002,
                            // UnknownHostException -10003, ProtocolException -10004 for too many
                            // follow-ups and -10007 otherwise, SSLException -10008,
                            // StreamResetException -10009, and anything else -10001.
                            if (e is SocketTimeoutException)
                                PairFactory.create(-10001, e)
                            else if (e is ConnectException)
                                PairFactory.create(-10002, e)
                            else if (e is UnknownHostException)
                                PairFactory.create(-10003, e)
                            else if (e is ProtocolException) {
                                if (e.message != null && e.message!!.startsWith("Too many follow-up requests:")) {
                                    PairFactory.create(-10004, e)
                                } else {
                                    PairFactory.create(-10007, e)
                                }
                            } else if (e is SSLException) PairFactory.create(
                                -10008,
                                e
                            )
                            else if (e is StreamResetException) PairFactory.create(
                                -10009,
                                e
                            )
                            else PairFactory.create(
                                -10001,
                                e as Exception
                            )
                        }
                    } else {
                        PairFactory.create(-10005, NoNetworkException())
                    }
                    // This report is stored on the entry but not sent to the reporter here.
                    // gwTraceId is empty because no response exists.
                    val statReport = RequestStatReport(
                        ReportType.NET_API_HTTP_ERROR,
                        reqUrl = request.url.toString(),
                        httpCode = codeRes.first,
                        pageUrl = entry.page_url ?: "",
                        pageName = entry.page_name,
                        errorMsg = codeRes.second.toString(),
                        uuid = uuidFunc(),
                        gwTraceId = ""
                    )
                    statReport.sampling = lastSampling
                    entry.apiEvent = statReport
                } catch (e1: Exception) {
                }
            }
            throw e
        }
        reportResponse(call, response, request)
        return response
    }

    /**
     * Exceptions thrown while building or sending reports are printed and swallowed, so reporting
     * does not change the response returned to the caller.
     */
    private fun reportResponse(call: Call, response: Response, request: Request) {
        try {
            val traceId = response.header("gw-trace-id") ?: ""

            val requestUrl = request.url.toString()
            val code = response.code
            val msg = response.message

            // A non-2xx response is recorded with its HTTP code and message, plus sampling from
            // the header (0 if missing or not a number). It is stored on the entry but not sent to
            // the reporter.
            if (!response.isSuccessful) {
                val entry = CallRegistry.lookup(call)
                if (entry != null) {
                    val statReport = RequestStatReport(
                        ReportType.NET_API_HTTP_ERROR,
                        reqUrl = requestUrl,
                        httpCode = code,
                        pageUrl = entry.page_url ?: "",
                        pageName = entry.page_name,
                        errorMsg = msg,
                        uuid = uuidFunc(),
                        gwTraceId = traceId
                    )
                    statReport.sampling = response.header("gw-trace-sampling")?.toIntOrNull() ?: 0
                    entry.apiEvent = statReport
                }
                return
            }

            val body = response.body ?: return

            val headers = response.headers

            // Buffer the entire body.
            val source = body.source()
            val contentLength = body.contentLength()
            // Requests the whole body into the source's buffer without consuming it, so the caller
            // can still read the body; the gzip branch decompresses a clone for the same reason.
            source.request(Long.MAX_VALUE)
            var buffer = source.buffer()
            if ("gzip".equals(headers["Content-Encoding"], true)) {
                buffer = GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    Buffer().apply { writeAll(gzippedResponseBody) }
                }
            }
            val contentType = body.contentType()
            val charset = contentType?.charset(Charset.defaultCharset())
                ?: Charset.defaultCharset()

            // A binary body is reported right away with timing data, using the HTTP message as the
            // error text.
            if (!isPlainText(buffer)) {
                val entry = CallRegistry.lookup(call)
                if (entry != null) {
                    val statReport = RequestStatReport(
                        ReportType.NET_API_HTTP_ERROR,
                        reqUrl = requestUrl,
                        httpCode = code,
                        pageUrl = entry.page_url ?: "",
                        pageName = entry.page_name,
                        errorMsg = msg,
                        uuid = uuidFunc(),
                        gwTraceId = traceId
                    )
                    statReport.applyTimeStat(entry.timeStatData)
                    reporter.reportApiEvent(statReport, true)
                    entry.apiEvent = statReport
                }
                return
            }
            // A content length of 0 skips parsing, while -1 (unknown length) still parses the
            // buffered body as a JSON envelope.
            if (contentLength != 0L) {
                val readString = buffer.clone().readString(charset)
                val envelope = gson.fromJson(
                    readString,
                    BaseResponse::class.java
                )
                val bizCode = envelope.code
                val api = envelope.api
                val vers = envelope.v
                val msg = envelope.msg
                val dmsg = envelope.dmsg
                val data = envelope.data
                val entry = CallRegistry.lookup(call)
                if (entry != null) {
                    // The envelope code is checked against successCodes to decide between success
                    // and business error.
                    val reportType = if (successCodes.contains(bizCode))
                        ReportType.NET_API_SUCCESS
                    else ReportType.NET_API_BIZ_ERROR
                    val report = BizReportData(
                        reportType,
                        requestUrl,
                        code,
                        bizCode,
                        originUrl = entry.page_url ?: "",
                        method = entry.page_name,
                        msg = dmsg ?: "",
                        uuid = uuidFunc(),
                        traceId = traceId
                    )
                    report.applyTimeStat(entry.timeStatData)
                    // With the sampling header, the report is sent only when the value is 1
                    // (missing or non-numeric counts as 0), and the value also updates
                    // lastSampling. Without the header the report is always sent, with the second
                    // argument true only for codes outside successCodes.
                    if (headers["gw-trace-sampling"] != null) {
                        val s = headers["gw-trace-sampling"]
                        val sampling = s?.toIntOrNull() ?: 0
                        report.sampling = sampling
                        lastSampling = report.sampling
                        if (report.sampling == 1) {
                            reporter.reportApiEvent(report, true)
                        }
                    } else {
                        reporter.reportApiEvent(report, !successCodes.contains(report.bizCode))
                    }
                    entry.apiEvent = report
                }
                // When the body text contains this fixed marker, the request body is copied into a
                // buffer and reported as UTF-8 along with the URL.
                if (readString.contains("cn-s4.static.example")) {
                    val requestBody = call.request()
                    val cs = Buffer()
                    requestBody.body?.writeTo(cs)
                    reporter.reportApiEvent(CnS4Request(requestUrl, cs.readUtf8()), true)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decodes at most 16 UTF-8 code points from a copy of up to 64 bytes. A non-whitespace control
     * character marks the body as binary, and so does a code point cut off at the 64-byte limit,
     * since the read then throws EOFException. An empty body counts as plain text.
     */
    private fun isPlainText(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false
        }
    }
}
