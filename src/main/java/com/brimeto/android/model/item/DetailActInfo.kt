/*
 * Holds a detail page's timed-activity data parsed from JSON through the Gson names above and
 * exposes it through the DetailTimeLimitAct1 methods. The free-form docConf element is re-parsed
 * on each access into SecKillConfig, or read by key, to supply the banner image, titles, tips, url
 * and ctm. Parse failures give an empty string or null instead of an exception. Countdowns need
 * updateExpireTime to be called first: it turns the relative seconds into elapsedRealtime
 * deadlines, and expireTimeMillis then measures against the deadline that status selects.
 */
package com.brimeto.android.model.item

import android.os.SystemClock
import com.drabebex.android.base.netclient.util.GsonHolder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import unnamed.ApiField
import unnamed.RuntimeFieldAnnotation

/**
 * 商详显示 秒杀商品活动信息
 */
data class DetailActInfo(

    @ApiField @SerializedName("warmStartTime") val warmStartTime: Long = 0,
    @ApiField @SerializedName("warmEndTime") val warmEndTime: Long = 0,
    @ApiField @SerializedName("toStartTime") val startTime: Long = 0,
    @ApiField @SerializedName("toEndTimeNow") val endTime: Long = 0,
    @ApiField @SerializedName("promId") val promId: String = "",
    @ApiField @SerializedName("applyItemId") val applyItemId: String = "",
    @ApiField @SerializedName("itemId") val itemId: String = "",
    @ApiField @SerializedName("advPriceStr") val advPriceStr: String = "",
    @ApiField @SerializedName("bizType") val bizType: BizType? = BizType.NONE,
    @ApiField @SerializedName("isSoldOut") val isSoldOut: Boolean? = false,
    @ApiField @SerializedName("bizId") val bizId: String = "",
    @ApiField @SerializedName("status") var status: ActStatus? = ActStatus.NO_START,
    @ApiField @SerializedName("leftStock") val leftStock: Int = 0,
    @ApiField @SerializedName("stock") val stock: Int = 0,
    @ApiField @SerializedName("docConf") val docConf: JsonElement = JsonNull.INSTANCE,

    @ApiField @RuntimeFieldAnnotation var cur: String = ""
) : DetailTimeLimitAct1 {

    /**
     * 活动结束倒计时
     */
    private var endExpireTime: Long = 0
    /**
     * 活动开始倒计时
     */
    private var startExpireTime: Long = 0

    override fun bizType(): BizType? {
        return bizType
    }

    /**
     * When docConf is not a JSON object, the matched branch yields no value and control drops to
     * the final empty-string return. Parse errors also end there.
     */
    override fun img(): String {
        try {
            when (bizType) {
                BizType.BRAND_SEC_KILL,
                BizType.CAT_FLASH_SALE_2,
                BizType.CAT_FLASH_SALE,
                BizType.SEC_KILL,
                BizType.CAT_SEC_KILL -> if (docConf.isJsonObject) {
                    val secKillConfig = GsonHolder.gson().fromJson(docConf, SecKillConfig::class.java)
                    // A null status, or any status other than NO_START, picks the in-progress
                    // banner.
                    return if (status == ActStatus.NO_START) {
                        secKillConfig.noStartBannerImg
                    } else {
                        secKillConfig.ingBannerImg
                    }
                }
                // These types ignore status and always use the not-started banner.
                BizType.NEW_USER_COUPON,
                BizType.ZERO_BUY,
                BizType.PRIME_PRICE -> if (docConf.isJsonObject) {
                    val secKillConfig = GsonHolder.gson().fromJson(docConf, SecKillConfig::class.java)
                    return secKillConfig.noStartBannerImg
                }
                else -> return ""
            }
        } catch (e: Exception) {
        }

        return ""
    }

    /**
     * Result can go negative once the deadline passes. Before updateExpireTime runs, both
     * deadlines are 0, so the result is a large negative number.
     */
    override fun expireTimeMillis(): Long {
        return if (status == ActStatus.NO_START) {
            startExpireTime - SystemClock.elapsedRealtime()
        } else {
            endExpireTime - SystemClock.elapsedRealtime()
        }
    }

    /**
     * Parses docConf again on every read; exceptions become null.
     */
    val docConfig: SecKillConfig?
        get() {
            return try {
                GsonHolder.gson().fromJson(docConf, SecKillConfig::class.java)
            } catch (e: Exception) {
                null
            }

        }

    /**
     * 活动标题
     */
    val statusTips: String?
        get() {
            val docConfig = docConfig
            return if (status == ActStatus.NO_START) {
                docConfig?.startTitle
            } else {
                docConfig?.endTitle
            }
        }

    /**
     * A missing "url" key gives null. A value that has no string form makes asString throw, and
     * that is caught, so it also gives null.
     */
    val clientUrl: String?
        get() {
            try {
                val jsonObject = docConf as? JsonObject
                jsonObject?.get("url")?.let {
                    return it.asString
                }
            } catch (e: Exception) {
            }
            return null
        }

    /**
     * Reads the "ctm" key from docConf with the same null handling as clientUrl.
     */
    val ctm: String?
        get() {
            try {
                val jsonObject = docConf as? JsonObject
                jsonObject?.get("ctm")?.let {
                    return it.asString
                }
            } catch (e: Exception) {
            }
            return null
        }

    /**
     * Call again whenever startTime or endTime are refreshed, since the deadlines are fixed at the
     * moment of this call.
     */
    fun updateExpireTime() {

        // Negative seconds are clamped to 0. Example: startTime 30 at elapsedRealtime 1000 gives
        // 31000, so 10 s later expireTimeMillis returns 20000.
        startExpireTime = SystemClock.elapsedRealtime() + 0L.coerceAtLeast(startTime) * 1000
        endExpireTime = SystemClock.elapsedRealtime() + 0L.coerceAtLeast(endTime) * 1000
    }

    /**
     * Any parse or access failure yields an empty string.
     */
    fun tips(): String {
        return try {
            val secKillConfig = GsonHolder.gson().fromJson(docConf, SecKillConfig::class.java)
            secKillConfig.tips
        } catch (e: Exception) {
            ""
        }

    }
}
