/*
 * Models the extra parameters sent with a payment: card fields, holder and wallet data, device
 * details and browser properties. Constructor defaults for the mobile ID, app version, brand,
 * model and black box are evaluated each time an instance is built. The companion builders create
 * an instance and, except for historyCardParam, then call initWebParam to copy browser fields from
 * an ExtParam. Those browser fields are declared in the class body, so equals, hashCode, copy and
 * toString ignore them.
 */
package com.fd.mod.trade.model.pay

import android.os.Build
import com.fd.lib.utils.AldabexUtils
import unnamed.BridgeRegistry
import unnamed.CacheKeys
import unnamed.CartNavigator
import unnamed.DeviceInfo2

data class PayExtParam(
    //加密的支付参数
    val encryptedCardNo: String? = null,
    val encryptedExpiryYear: String? = null,
    val encryptedExpiryMonth: String? = null,
    val encryptedSecurityCode: String? = null,

    //持卡人
    val firstName: String? = null,
    val lastName: String? = null,
    val storePaymentMethod: Boolean? = null,
    val storedPaymentMethodId: String? = null,
    //银行
    val issuerId: String? = null,
    //Aldabex
    val aldabexMobileUID: String? = AldabexUtils.getMobileId(),
    val mobileAppVersion: String? = DeviceInfo2.getVersionName(),
    val mobileOSType: String = "ANDROID",
    val mobileDeviceBrand: String? = Build.BRAND,
    val mobileDeviceModel: String? = DeviceInfo2.getModelNoSpace(),

    val installments: Int? = null,

    //第三方支付统一参数
    val fullName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val authCode: String? = null,

    val walletTokenData: Map<String, Any>? = null,
    val walletType: String? = null,
    val blackBox: String? = BridgeRegistry.getInstance(CartNavigator::class.java).getBlackBox(),

    val paypalTokenCode: String? = null,

    var blikCode: String? = null,
    val capitecAccount: String? = null,
    val accountPhone: String? = null
) {
    companion object {

        /**
         * Each of the four card values passes through CacheKeys.encode before it is stored. store
         * defaults to false here, while the constructor defaults storePaymentMethod to null.
         */
        fun buildDefault(
            encryptedCardNo: String,
            encryptedExpiryYear: String,
            encryptedExpiryMonth: String,
            encryptedSecurityCode: String,
            firstName: String,
            lastName: String,
            store: Boolean? = false,
            storedPaymentMethodId: String? = null,
            webViewParam: ExtParam?,
            installments: Int?,
        ) = PayExtParam(
            encryptedCardNo = CacheKeys.encode(encryptedCardNo),
            encryptedExpiryYear = CacheKeys.encode(encryptedExpiryYear),
            encryptedExpiryMonth = CacheKeys.encode(encryptedExpiryMonth),
            encryptedSecurityCode = CacheKeys.encode(encryptedSecurityCode),
            firstName = firstName,
            lastName = lastName,
            storePaymentMethod = store,
            storedPaymentMethodId = storedPaymentMethodId,
            installments = installments,
        ).initWebParam(webViewParam)

        /**
         * Only constructor defaults and browser fields are set, so every card, holder and wallet
         * field stays null.
         */
        fun buildWebParam(webViewParam: ExtParam?) = PayExtParam().initWebParam(webViewParam)

        /**
         * initWebParam is not called, so the browser fields keep their defaults: null, and false
         * for javaEnabled.
         */
        fun historyCardParam(storedPaymentMethodId: String) =
            PayExtParam(storedPaymentMethodId = storedPaymentMethodId)
    }

    //iframe抓取参数
    var acceptHeader: String? = null
    var colorDepth: Int? = null
    /**
     * Unlike the other browser fields this is non-null, so it defaults to false rather than null.
     */
    var javaEnabled: Boolean = false
    var screenHeight: Int? = null
    var screenWidth: Int? = null
    var language: String? = null
    var timeZoneOffset: Int? = null
    var userAgent: String? = null

    /**
     * Mutates this instance and returns it so builders can chain the call. A null webViewParam
     * leaves all eight fields unchanged.
     */
    fun initWebParam(webViewParam: ExtParam?): PayExtParam {
        webViewParam?.let { param ->
            acceptHeader = param.acceptHeader
            colorDepth = param.colorDepth
            javaEnabled = param.javaEnabled
            screenHeight = param.screenHeight
            screenWidth = param.screenWidth
            language = param.language
            timeZoneOffset = param.timeZoneOffset
            userAgent = param.userAgent
        }
        return this
    }
}
