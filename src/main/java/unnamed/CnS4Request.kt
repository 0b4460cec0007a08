package unnamed

import com.drabebex.android.base.netclient.stat.StatType
import com.google.gson.annotations.SerializedName

/** A call whose reply names the cn-s4 static host: the request's url and body (ReportingInterceptor). */
class CnS4Request(
    @SerializedName("req_url") val reqUrl: String,
    @SerializedName("req_body") val reqBody: String,
) : StatTypeProvider {
    override fun type(): StatType = CnS4Stat

    private object CnS4Stat : StatType {
        override val key: String = "android_cn_s4_request"
        override val defaultRate: Float = 100F
    }
}
