/*
 * Holds one network request's statistics for reporting, with Gson @SerializedName keys on the
 * reported fields and @SerializeIgnore on the report type and sampling. Callers build it from the
 * request details, then chain applyTimeStat to fill the timing fields from TimeStatData. type()
 * returns the StatType the report was built with.
 */
package unnamed

import com.drabebex.android.base.netclient.stat.StatType
import com.google.gson.annotations.SerializedName

open class RequestStatReport(
    @field:SerializeIgnore private val reportType: StatType,
    @field:SerializedName("req_url") private val reqUrl: String,
    @field:SerializedName("http_code") val httpCode: Int,
    @field:SerializedName("page_url") private val pageUrl: String,
    @field:SerializedName("page_name") val pageName: String? = "",
    @field:SerializedName("error_msg") private val errorMsg: String,
    @field:SerializedName("uuid")  private val uuid: String = "",
    @field:SerializedName("gw_trace_id") private val gwTraceId: String = "",
    @field:SerializedName("event_ts") private var eventTs: Long = 0,
    @field:SerializedName("rt_ts") private var rtTs: Long = 0,
    @field:SerializedName("task_ts") private var taskTs: Long = 0,
    @field:SerializedName("req_ts") private var reqTs: Long = 0,
    @field:SerializedName("conn_ts") private var connTs: Long = 0,
    @field:SerializedName("resp_ts") private var respTs: Long = 0,
    @field:SerializedName("dns_ms") var dnsTs: Long = -1,
    @field:SerializedName("tls_ms") var sslTs: Long = -1,
    @field:SerializedName("tcp_ms") var tcpTs: Long = -1,
    @field:SerializedName("gw_rt") var gwRt: Long = -1,
    @field:SerializedName("service_rt") var serviceRt: Long = -1,
    @field:SerializeIgnore var sampling: Int = 0
) : StatTypeProvider {

    /**
     * Null timing data leaves the defaults in place: 0 for the timestamp fields and -1 for the
     * dns, tls, tcp, gateway and service times. Request and response times are each a header time
     * plus a body time; e.g. headers 12 and body 30 give reqTs 42. Returns this for chaining.
     */
    fun applyTimeStat(timeStatData: TimeStatData?): RequestStatReport {
        if (timeStatData != null) {
            eventTs = timeStatData.eventTs()
            rtTs = timeStatData.rtTs()
            connTs = timeStatData.connTs()
            reqTs = timeStatData.requestHeadersTs() + timeStatData.requestBodyTs()
            respTs = timeStatData.responseHeadersTs() + timeStatData.responseBodyTs()
            dnsTs = timeStatData.dnsMs()
            sslTs = timeStatData.tlsMs()
            tcpTs = timeStatData.tcpMs()
            taskTs = timeStatData.taskTs()
            gwRt=timeStatData.gwRt()
            serviceRt=timeStatData.serviceRt()
        }
        return this
    }

    override fun type(): StatType {
        return reportType
    }
}
