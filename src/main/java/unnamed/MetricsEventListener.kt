/*
 * Times the phases of each OkHttp call and reports them. Start callbacks store System.nanoTime in
 * instance fields, and the matching end callbacks turn the difference into whole milliseconds on
 * the per-call TimeStat looked up through CallRegistry. callStart and callEnd/callFailed bracket a
 * SpeedMonitor trace. callEnd or callFailed then copies the collected timing into the call's api
 * event and passes it to the reporter.
 */
package unnamed

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * 请求监听器
 */
class MetricsEventListener(
    private val reporter: ApiEventReporter,
    private val successCodes: List<Int>
) : EventListener() {

    /**
     * Each field holds the nanoTime of the latest matching start event on this instance, not per
     * call, and stays 0 until that event fires.
     */
    private var responseBodyStartNanos: Long = 0L
    private var responseHeadersStartNanos: Long = 0L
    private var requestBodyStartNanos: Long = 0L
    private var requestHeadersStartNanos: Long = 0L
    private var callStartNanos: Long = 0L
    private var connectStartNanos: Long = 0L
    private var dnsStartNanos: Long = 0L
    private var secureConnectStartNanos: Long = 0L

    override fun callEnd(call: Call) {
        // Calls with no registered info are skipped, and timing is applied and reported only when
        // an api event exists.
        val event = CallRegistry.getCallInfo(call) ?: return
        val monitor = SpeedMonitor.getInstance()
        monitor.endTrace(CallRegistry.getCallInfo(call)?.page_name, CallRegistry.getCallInfo(call)?.page_url, call.request().url.toString())
        val biz = event.apiEvent ?: return
        biz.applyTimeStat(event.timeStatData)
        val responseCode = (biz as? BizReportData)?.getCode()
        // The second argument is true unless the code is in successCodes. An event that is not
        // BizReportData has a null code and so is reported with true. Example: with successCodes
        // [200], code 200 gives false.
        reporter.reportApiEvent(biz, !successCodes.contains(responseCode))
    }

    override fun callFailed(call: Call, ioe: IOException) {
        val event = CallRegistry.getCallInfo(call) ?: return
        val monitor = SpeedMonitor.getInstance()
        monitor.endTrace(CallRegistry.getCallInfo(call)?.page_name, CallRegistry.getCallInfo(call)?.page_url, call.request().url.toString())
        // Total duration is set here because responseBodyEnd, which sets it on success, may not
        // run for a failed call.
        event.timeStatData.setTotalDuration((System.nanoTime() - callStartNanos) / 1000000)
        val biz = event.apiEvent ?: return
        biz.applyTimeStat(event.timeStatData)
        // A failed call is always reported with true, whatever the response code.
        reporter.reportApiEvent(biz, true)
    }

    override fun callStart(call: Call) {
        callStartNanos = System.nanoTime()
        val monitor = SpeedMonitor.getInstance()
        monitor.startTrace(CallRegistry.getCallInfo(call)?.page_name, CallRegistry.getCallInfo(call)?.page_url, call.request().url.toString())
        // The start time is wall-clock milliseconds, while every duration uses monotonic nanoTime.
        CallRegistry.getTimeStat(call)?.setStartTime(System.currentTimeMillis())
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        // Dividing by 1000000 truncates nanoseconds to whole milliseconds: 2,700,000 ns records 2.
        CallRegistry.getTimeStat(call)?.setConnectDuration((System.nanoTime() - connectStartNanos) / 1000000)
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        // A failed connect attempt still records its elapsed time as the connect duration.
        CallRegistry.getTimeStat(call)?.setConnectDuration((System.nanoTime() - connectStartNanos) / 1000000)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        connectStartNanos = System.nanoTime()
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        // Only set when no DNS lookup has recorded it yet
        if (CallRegistry.getTimeStat(call)?.getQueueDuration() == -1L) {
            CallRegistry.getTimeStat(call)?.setQueueDuration((System.nanoTime() - callStartNanos) / 1000000)
        }
    }

    override fun connectionReleased(call: Call, connection: Connection) {}

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        CallRegistry.getTimeStat(call)?.setDnsDuration((System.nanoTime() - dnsStartNanos) / 1000000)
    }

    override fun dnsStart(call: Call, domainName: String) {
        dnsStartNanos = System.nanoTime()
        // Queue duration is the wait from call start to the DNS lookup. connectionAcquired fills
        // it instead when no lookup happens and the value is still -1.
        CallRegistry.getTimeStat(call)?.setQueueDuration((dnsStartNanos - callStartNanos) / 1000000)
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        CallRegistry.getTimeStat(call)?.setRequestBodyDuration((System.nanoTime() - requestBodyStartNanos) / 1000000)
    }

    override fun requestBodyStart(call: Call) {
        requestBodyStartNanos = System.nanoTime()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        CallRegistry.getTimeStat(call)?.setRequestHeadersDuration((System.nanoTime() - requestHeadersStartNanos) / 1000000)
    }

    override fun requestHeadersStart(call: Call) {
        requestHeadersStartNanos = System.nanoTime()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        CallRegistry.getTimeStat(call)?.setResponseBodyDuration((System.nanoTime() - responseBodyStartNanos) / 1000000)
        // Total duration is measured at the end of the response body, not at callEnd.
        CallRegistry.getCallInfo(call)?.timeStatData?.setTotalDuration((System.nanoTime() - callStartNanos) / 1000000)
    }

    override fun responseBodyStart(call: Call) {
        responseBodyStartNanos = System.nanoTime()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        CallRegistry.getTimeStat(call)?.setResponseHeadersDuration((System.nanoTime() - responseHeadersStartNanos) / 1000000)
        // A missing header, or a value that is not a plain integer, gives -1.
        CallRegistry.getTimeStat(call)?.setGatewayTime(response.header("gw-rt")?.toLongOrNull() ?: -1L)
        CallRegistry.getTimeStat(call)?.setServiceTime(response.header("service-rt")?.toLongOrNull() ?: -1L)
    }

    override fun responseHeadersStart(call: Call) {
        responseHeadersStartNanos = System.nanoTime()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        CallRegistry.getTimeStat(call)?.setSecureConnectDuration((System.nanoTime() - secureConnectStartNanos) / 1000000)
    }

    override fun secureConnectStart(call: Call) {
        secureConnectStartNanos = System.nanoTime()
    }
}
