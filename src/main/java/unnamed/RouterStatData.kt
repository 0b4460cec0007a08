/*
 * Stat record whose reportType is annotated ExcludeFromJson and returned by type(), while
 * page_url, extras and event_ts carry Gson names, with event_ts defaulting to -1.
 */
package unnamed

import com.drabebex.android.base.netclient.stat.StatType
import com.google.gson.annotations.SerializedName

data class RouterStatData(
    @ExcludeFromJson val reportType: StatType,
    @SerializedName("page_url") val page_url: String? = "",
    @SerializedName("extras") val extras: String = "",
    @SerializedName("event_ts") val event_ts: Long = -1
) : StatTypeProvider {
    override fun type(): StatType = reportType
}
