/*
 * Describes where and how to redirect during a payment step, parcelable so it can be passed
 * between screens, with the JSON in redirectParam parsed on demand into a string map and cached.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import androidx.annotation.Keep
import com.drabebex.android.base.netclient.util.GsonHolder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RedirectInfo(
    /**
     * 需要跳转的地址
     */
    val redirectUrl: String,

    /**
     * 跳转方式
     */
    val redirectMethod: String?,

    /**
     * 跳转方式必须的参数json {"parm1":"xxx","parm2":"xxx",....}
     */
    val redirectParam: String?,

    /**
     * 表单提交的域名
     */
    val formDomain: String?,

    /**
     * 支付方式
     */
    val payCode: Int? = null,
) : Parcelable {

    companion object {
        const val METHOD_AIRWALLEX_GPAY = "AIRWALLEX_GPAY"
    }

    /**
     * 解析后的 redirectParam 缓存，不参与序列化
     */
    @IgnoredOnParcel
    var param: Map<String, String>? = null

    /**
     * 转换 paramJson
     */
    fun parseParam(): Map<String, String>? {
        // The cached map is returned once parsing has succeeded; a missing or failed parse leaves
        // it null, so a later call tries again.
        if (param != null) {
            return param;
        }
        if (redirectParam == null) {
            return null
        }
        // Malformed JSON is only printed below, so callers get null instead of an exception; other
        // exception types still propagate.
        try {
            val type = TypeToken.getParameterized(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ).getType();

            param = GsonHolder.gson().fromJson(redirectParam, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return param
    }
}
