package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and JSON keys that are
 * absent leave an empty list rather than null.
 */
data class DomainConfigListSet(
    @SerializedName(
        "bizApi"
    )
    val bizApi: List<String> = ArrayList(),

    @SerializedName(
        "cdnImgS3"
    )
    val cdnImgS3: List<String> = ArrayList(),

    @SerializedName(
        "cdnImgS4"
    )
    val cdnImgS4: List<String> = ArrayList(),

    @SerializedName(
        "configApi"
    )
    val configApi: List<String> = ArrayList(),

    @SerializedName(
        "dot1"
    )
    val dot1: List<String> = ArrayList(),

    @SerializedName(
        "dot2"
    )
    val dot2: List<String> = ArrayList(),

    @SerializedName(
        "cdnVideo"
    )
    val cdnVideo: List<String> = ArrayList(),

    @SerializedName(
        "lion"
    )
    val lion: List<String> = ArrayList(),

    @SerializedName(
        "netMetrics"
    )
    val netMetrics: List<String> = ArrayList()
)
