package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and JSON keys that are
 * absent leave an empty list rather than null. Each list holds the hosts of one role (its JSON key).
 */
data class DomainConfigListSet(
    @SerializedName(
        "bizApi"
    )
    val bizApiList: MutableList<String> = ArrayList(),

    @SerializedName(
        "cdnImgS3"
    )
    val cdnImgS3List: MutableList<String> = ArrayList(),

    @SerializedName(
        "cdnImgS4"
    )
    val cdnImgS4List: MutableList<String> = ArrayList(),

    @SerializedName(
        "configApi"
    )
    val configApiList: MutableList<String> = ArrayList(),

    @SerializedName(
        "dot1"
    )
    val dot1List: MutableList<String> = ArrayList(),

    @SerializedName(
        "dot2"
    )
    val dot2List: MutableList<String> = ArrayList(),

    @SerializedName(
        "cdnVideo"
    )
    val cdnVideoList: MutableList<String> = ArrayList(),

    @SerializedName(
        "lion"
    )
    val lionList: MutableList<String> = ArrayList(),

    @SerializedName(
        "netMetrics"
    )
    val netMetricsList: MutableList<String> = ArrayList()
)
