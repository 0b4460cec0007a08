package unnamed

import com.drabebex.android.base.netclient.stat.StatType
import com.google.gson.annotations.SerializedName

/**
 * 图片加载统计上报实体
 *
 * @param reportType [StatTypeProvider]类型标识
 * @param url 请求url 默认""
 * @param eventTs 请求时间
 * @param duration 请求用时(ms)，默认值-1
 * @param flow 请求资源大小(byte)
 * @param errorCode 请求结果code，默认200
 * @param errorMessage 错误信息
 * @param pageName 页面名
 * @param pageUrl 页面url
 *
 */
data class ImgStatData(
        @Exclude val reportType: StatType,// 类型
        @SerializedName("req_url") val url: String = "",
        @SerializedName("event_ts") val eventTs: String = "",
        @SerializedName("rt_ts") val duration: Long = -1,// -1 : 默认值
        @SerializedName("size") val flow: Long = 0L,// 0 : 默认请求资源大小为0
        @SerializedName("code") val errorCode: Int = 200,
        @SerializedName("error_msg") val errorMessage: String = "",
        @SerializedName("page_name") val pageName: String? = "",
        @SerializedName("page_url") val pageUrl: String? = "",
) : StatTypeProvider {
        /**
         * reportType carries no serialized name, unlike the other fields, and is exposed only
         * through this method.
         */
        override fun type(): StatType {
                return reportType
        }
}
