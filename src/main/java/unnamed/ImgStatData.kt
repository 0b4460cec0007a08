package unnamed

import com.drabebex.android.base.netclient.stat.ReportType
import com.google.gson.annotations.SerializedName

/**
 * 图片加载统计上报实体
 *
 * @param reportType [StatTypeProvider]类型标识
 * @param reqUrl 请求url 默认""
 * @param event_ts 请求时间
 * @param rt_ts 请求用时(ms)，默认值-1
 * @param size 请求资源大小(byte)
 * @param code 请求结果code，默认200
 * @param message 错误信息
 * @param page_name 页面名
 * @param page_url 页面url
 *
 */
data class ImgStatData(
        @Exclude val reportType: ReportType,// 类型
        @SerializedName("req_url") val reqUrl: String = "",
        @SerializedName("event_ts") val event_ts: String = "",
        @SerializedName("rt_ts") val rt_ts: Long = -1,// -1 : 默认值
        @SerializedName("size") val size: Long = 0L,// 0 : 默认请求资源大小为0
        @SerializedName("code") val code: Int = 200,
        @SerializedName("error_msg") val message: String = "",
        @SerializedName("page_name") val page_name: String? = "",
        @SerializedName("page_url") val page_url: String? = "",
) : StatTypeProvider {
        /**
         * reportType carries no serialized name, unlike the other fields, and is exposed only
         * through this method.
         */
        override fun type(): ReportType {
                return reportType
        }
}
