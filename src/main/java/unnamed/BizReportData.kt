package unnamed

import com.drabebex.android.base.netclient.stat.StatType
import com.google.gson.annotations.SerializedName

/** The report of a call whose reply parsed: besides the HTTP code, the business code of the reply's envelope. */
class BizReportData(
    reportType: StatType,
    reqUrl: String,
    httpCode: Int,
    @field:SerializedName("biz_code") val bizCode: Int,
    originUrl: String,
    method: String?,
    msg: String,
    uuid: String,
    traceId: String,
) : RequestStatReport(reportType, reqUrl, httpCode, originUrl, method, msg, uuid, traceId) {

    /** The business code, by which the listener tells success from error. */
    fun getCode(): Int = bizCode
}
