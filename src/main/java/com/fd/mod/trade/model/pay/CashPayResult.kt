/*
 * Holds the outcome of a cash payment request and lazily turns its JSON redirect parameters into a
 * string map. The Parcelize plugin writes the constructor properties to a Parcel, but not the
 * param cache declared in the body, so parseParam parses again after unparcelling.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import androidx.annotation.Keep
import com.drabebex.android.base.netclient.util.GsonHolder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize

/**
 * 现金支付结果
 */
@Keep
@Parcelize
data class CashPayResult(
    val payNo: String,
    val state: Int,
    val redirectUrl: String?,
    val redirectMethod: String?,
    val redirectParam: String?,
    val reduceInventoryResult: ReduceInventoryResult?,
    /** 支付结果查询间隔 */
    val pollingInterval: Int?,
    /** 支付结果查询阈值 */
    val pollingThreshold: Int?,
    val formDomain: String?,
    /**
     * 支付风控结果
     */
    val payRiskResult: PayRiskResult?,
    /**
     *  谷歌重定向参数
     */
    val googleRedirectParam: String? = null
) : Parcelable {
    /**
     * Cache filled by parseParam; because it sits outside the primary constructor, it also takes
     * no part in equals, hashCode or copy.
     */
    var param: Map<String, String>? = null
    fun parseParam(): Map<String, String>? {
        // A non-null cache is returned as is, even if it was assigned from outside rather than
        // parsed.
        if (param != null) {
            return param
        }
        redirectParam?.let {
            try {
                val type = TypeToken.getParameterized(
                    MutableMap::class.java, String::class.java, String::class.java
                ).type
                param = GsonHolder.getInstance().fromJson(it, type)
            } catch (t: JsonSyntaxException) {
                t.printStackTrace()
            }
        }
        return param
    }
}
