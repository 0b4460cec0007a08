/*
 * Holds the constants and parsing helpers shared by the failover classes: thresholds, reason
 * strings, event ids and short type names for each domain family. Its helpers pull the host and
 * port out of configured domain strings.
 */
package com.fd.lib.net.failover

import com.brimeto.android.di.service.model.RetrofitType
import unnamed.RetrofitType2

internal object DomainFailoverDefines {
    /**
     * DomainFailoverEngine rolls each time a counted failure brings the counter to a multiple of
     * this.
     */
    const val FAIL_THRESHOLD = 5
    const val ROLL_RESULT_WINDOW_MS = 60_000L


    /**
     * Internal sentinel for a missing code; reportCode turns it into NO_CODE_REPORTED.
     */
    const val INVALID_CODE = Int.MIN_VALUE
    const val NO_CODE_REPORTED = -99999
    const val HTTP_BAD_REQUEST = 400

    const val ROLL_FAIL_THRESHOLD = "fail_threshold"
    const val ROLL_IMMEDIATE_HOST_FAILED = "immediate_host_failed"

    const val ABORT_BACK_TO_MASTER = "back_to_master"
    const val ABORT_APP_BACKGROUND = "app_background"
    const val ABORT_NO_SAMPLE = "no_sample"

    const val AID_ROLL = "DOMAIN_ROLL"
    const val AID_ROLL_RESULT = "DOMAIN_ROLL_RESULT"
    const val AID_SUMMARY = "DOMAIN_FAILOVER_SUMMARY"

    const val TYPE_BIZS = "bizs"
    const val TYPE_CONF = "conf"
    const val TYPE_DOT_V1 = "dot_v1"
    const val TYPE_DOT_V2 = "dot_v2"
    const val TYPE_MEDIA_LION = "media_lion"
    const val TYPE_IMG_S3 = "img_s3"
    const val TYPE_IMG_S4 = "img_s4"
    const val TYPE_CDN_VIDEO = "cdn_video"

    fun parsePort(raw: String?, defaultPort: Int = 443): Int {
        val p = raw?.trim()?.removePrefix("https://")?.removePrefix("http://")
            ?.substringAfter(":", "")?.toIntOrNull()
        return p ?: defaultPort
    }

    fun parseHost(raw: String?): String? {
        val h = raw?.trim()?.removePrefix("https://")?.removePrefix("http://")
            ?.substringBefore(":")?.takeIf { it.isNotBlank() }
        return h
    }

    fun primaryHostOf(list: List<String>?): String? = parseHost(list?.firstOrNull())

    /**
     * The report service and unknown keys map to null.
     */
    fun typeNameOf(retrofitType: RetrofitType2?): String? = when (retrofitType?.key) {
        RetrofitType.GW_SERVICE.key -> TYPE_BIZS
        RetrofitType.REMOTE_CONFIG_SERVICE.key -> TYPE_CONF
        RetrofitType.USER_TRACE_V1.key -> TYPE_DOT_V1
        RetrofitType.EVENT_SERVICE.key -> TYPE_DOT_V2
        RetrofitType.MEDIA_SERVICE.key -> TYPE_MEDIA_LION
        RetrofitType.REPORT_SERVICE.key -> null
        else -> null
    }

    /** 上报时把内部哨兵转回服务端口径。 */
    fun reportCode(code: Int): Int = if (code == INVALID_CODE) NO_CODE_REPORTED else code
}
