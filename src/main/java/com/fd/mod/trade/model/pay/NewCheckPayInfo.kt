/*
 * Holds a payment check response and turns its redirectParam JSON into a string-to-string map on
 * demand. parseParam stores the decoded map in param, so later calls skip parsing.
 */
package com.fd.mod.trade.model.pay

import com.drabebex.android.base.netclient.util.GsonHolder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

data class NewCheckPayInfo(
    val state: Int,
    val failMsg: String?,
    val redirectUrl: String?,
    val redirectParam: String?,
    val formDomain: String?,
    val threeDSecure: Boolean?,
    val redirectMethod: String?,
    val support3ds2: Boolean = false,
    /**
     * 3DS 流程类型.
     */
    val threeDSFlow: Int? = null,
    val threeDS2Action: String?,
    val threeDS2ClientId: String?,

    /**
     * 支付接入方式
     */
    val payChannel: Int = 0,
    val payNo: String? = "",
    val checkRedirect: Boolean = false,
    val checkDuration: Int = 0,
    val additionalUrl: String? = null, // 额外参数
    val taxRequired: Boolean? = null, //true 弹窗输入税号
    val taxDialogTitle: String? = null,//Enter your information
    val taxLabel: String? = null,//Тax number
    val taxRequiredText: String? = null,//Enter Тax number
    val taxRemark: String? = null
) {
    /**
     * Cache read and filled by parseParam; anything assigned here is returned as-is, even if it
     * differs from redirectParam.
     */
    var param: Map<String, String>? = null

    fun parseParam(): Map<String, String>? {
        param?.also {
            return it
        }

        redirectParam ?: return null

        try {
            // Builds the Map<String, String> type explicitly, since a class literal alone carries
            // no type arguments for Gson.
            val type = TypeToken.getParameterized(
                Map::class.java,
                String::class.java,
                String::class.java,
            ).type

            param = GsonHolder.gson().fromJson<Map<String, String>>(redirectParam, type)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is only logged; param stays null, so this call returns null and a
            // later call parses again.
            e.printStackTrace()
        }

        return param
    }
}
