package unnamed

/** A request's timings (RawStatData, RequestStatReport): the same thing as HttpTimeStatData. */
typealias TimeStatData = HttpTimeStatData

// The names RequestStatReport reads them by.
fun TimeStatData.eventTs(): Long = event_ts
fun TimeStatData.rtTs(): Long = rt_ts
fun TimeStatData.connTs(): Long = conn_ts
fun TimeStatData.requestHeadersTs(): Long = reqH_ts
fun TimeStatData.requestBodyTs(): Long = reqB_ts
fun TimeStatData.responseHeadersTs(): Long = resH_ts
fun TimeStatData.responseBodyTs(): Long = resB_ts
fun TimeStatData.dnsMs(): Long = dns_ts
fun TimeStatData.tlsMs(): Long = ssl_ts
fun TimeStatData.tcpMs(): Long = tcp_ts
fun TimeStatData.taskTs(): Long = task_ts
fun TimeStatData.gwRt(): Long = gw_rt
fun TimeStatData.serviceRt(): Long = service_rt
