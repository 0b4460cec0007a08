package unnamed

import okhttp3.Call

/**
 * Each call's stat entry: the RawStatData that OkHttpClientWrapper tags every request with (page name and url, the
 * call's timings, the event reported for it).
 */
object CallRegistry {
    fun lookup(call: Call): RawStatData? = call.request().tag(RawStatData::class.java)

    fun getCallInfo(call: Call): RawStatData? = lookup(call)

    fun getTimeStat(call: Call): TimeStatData? = lookup(call)?.timeStatData
}

// The names MetricsEventListener records the phases of a call by (durations in ms).
fun TimeStatData.setStartTime(time: Long) { event_ts = time }
fun TimeStatData.getQueueDuration(): Long = task_ts
fun TimeStatData.setQueueDuration(ms: Long) { task_ts = ms }
fun TimeStatData.setDnsDuration(ms: Long) { dns_ts = ms }
fun TimeStatData.setConnectDuration(ms: Long) { conn_ts = ms }
fun TimeStatData.setSecureConnectDuration(ms: Long) { ssl_ts = ms }
fun TimeStatData.setRequestHeadersDuration(ms: Long) { reqH_ts = ms }
fun TimeStatData.setRequestBodyDuration(ms: Long) { reqB_ts = ms }
fun TimeStatData.setResponseHeadersDuration(ms: Long) { resH_ts = ms }
fun TimeStatData.setResponseBodyDuration(ms: Long) { resB_ts = ms }
fun TimeStatData.setTotalDuration(ms: Long) { rt_ts = ms }
fun TimeStatData.setGatewayTime(ms: Long) { gw_rt = ms }
fun TimeStatData.setServiceTime(ms: Long) { service_rt = ms }
