/*
 * Declares the login module's gateway calls: sign-in and sign-out, session checks, SMS, email and
 * ca captcha send and verify, password reset, phone binding and rebinding, account switching,
 * binding mail, open-platform app info and authorization, and order lookups. Every path begins
 * with "gw/" followed by a service name, an operation and a trailing number, and the service name
 * comes either from a companion constant or is written literally. Methods marked GetRequest pass
 * scalar arguments under the keys named in QueryName, most Summary methods pass one whole object
 * marked ParameterAnnotation, and the two FormEncoded methods pass FormField values. Every method
 * is a plain non-suspend function that returns a Resource wrapper around its result model.
 */
package com.fd.mod.login.net

import com.alibaba.fastjson.JSONObject
import com.fd.mod.login.model.BindAddressPhoneCheckRes
import com.fd.mod.login.model.BindAddressPhoneRes
import com.fd.mod.login.model.BindCheckRes
import com.fd.mod.login.model.CaCaptchaVerifyRes
import com.fd.mod.login.model.CaptchaVerifySourceParam
import com.fd.mod.login.model.CaptchaVerifySourceRes
import com.fd.mod.login.model.CheckAndSendEmailRes
import com.fd.mod.login.model.DoSwitchParam
import com.fd.mod.login.model.DoSwitchRes
import com.fd.mod.login.model.OrderViewData
import com.fd.mod.login.model.PhoneOrderData
import com.fd.mod.login.model.PhoneOrderParam
import com.fd.mod.login.model.PhoneRes
import com.fd.mod.login.model.PhoneVerifyParams
import com.fd.mod.login.model.RebindPhoneParam
import com.fd.mod.login.model.SendEmailData
import com.fd.mod.login.model.SignCheckRes
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.model.SmsSendParam
import com.fd.mod.login.model.SwitchAccountData
import com.fd.mod.login.model.SwitchPhoneCodeParam
import com.fd.mod.login.model.SwitchPhoneData
import com.fd.mod.login.model.SwitchPromptRes
import com.brimeto.android.model.auth.AuthSuccessInfo
import com.brimeto.android.model.auth.ThirdAppInfo
import com.google.gson.JsonObject
import unnamed.Resource
import unnamed.Summary
import unnamed.ParameterAnnotation
import unnamed.QueryName
import unnamed.FormField
import unnamed.FormEncoded
import unnamed.GetRequest

/**
 * Some operations differ only by the trailing number: captchaSend/3 is the email send and
 * captchaSend/2 the SMS send, while captchaVerify/2 is the email check and captchaVerify/1 the
 * general one, so changing that number sends a method to a different path. Two JSON libraries
 * appear in parameters: signCheck takes a fastjson JSONObject, while quickBindCheck, phoneCheck,
 * authorize and silentAuthorize take a Gson JsonObject, so callers must build the matching type.
 */
interface SignApi {

    /**
     * These values are const so they can be interpolated into annotation arguments, which Kotlin
     * requires to be compile-time constants.
     */
    companion object {
        /**
         * Service name used by nearly every path here, so editing it changes all of those paths at
         * compile time; the open-platform paths are spelled out literally and are not affected.
         */
        const val customerCenterName = "dwp.customerCenter"
        /**
         * Used only by phoneOrderList, the one call in this interface to the trade center service.
         */
        const val tradeCenterName = "dwp.trade-center-api"
        const val version = "1"
    }

    /**
     * 邮箱验证码发送
     */
    @Summary("gw/$customerCenterName.captchaSend/3")
    fun emailCaptchaSend(@ParameterAnnotation param: SmsSendParam): Resource<Boolean>

    /**
     * 邮箱验证码校验
     */
    @Summary("gw/$customerCenterName.captchaVerify/2")
    fun emailCaptchaVerify(@ParameterAnnotation data: PhoneVerifyParams): Resource<PhoneRes>


    /**
     * 短信验证码发送
     */
    @Summary("gw/$customerCenterName.captchaSend/2")
    fun smsSend(@ParameterAnnotation param: SmsSendParam): Resource<Boolean>

    /**
     * 验证码校验
     */
    @Summary("gw/$customerCenterName.captchaVerify/1")
    fun captchaVerify(@ParameterAnnotation data: PhoneVerifyParams): Resource<PhoneRes>


    /**
     * captchaVerifySource
     */
    @Summary("gw/$customerCenterName.captchaVerifySource/1")
    fun captchaVerifySource(@ParameterAnnotation param: CaptchaVerifySourceParam): Resource<CaptchaVerifySourceRes>

    /**
     * 修改密码
     */
    @Summary("gw/$customerCenterName.resetPassword/1")
    fun resetPassword(@ParameterAnnotation params: SignParams): Resource<Boolean>


    /**
     * edmCheck
     */
    @GetRequest("gw/$customerCenterName.edmSignCheck/1")
    fun edmCheck(@QueryName("targetUrl") url: String?):
            Resource<OrderViewData>


    /**
     * find phone account
     */
    @GetRequest("gw/$customerCenterName.findPhoneAccount/1")
    fun findPhoneAccount(@QueryName("targetUuid") targetUuid: String?):
            Resource<SwitchPhoneData>

    /**
     * 换绑手机号
     */
    @Summary("gw/$customerCenterName.rebindPhone/1")
    fun rebindPhone(@ParameterAnnotation param: RebindPhoneParam):
            Resource<Boolean>

    /**
     * 绑定手机号
     */
    @Summary("gw/$customerCenterName.bindAddressPhoneCheck/1")
    fun bindAddressPhoneCheck(): Resource<BindAddressPhoneCheckRes>

    /**
     * 获取手机号
     */
    @Summary("gw/$customerCenterName.getBindAddressPhone/1")
    fun getBindAddressPhone(): Resource<BindAddressPhoneRes>

    /**
     * phoneNumQuickCheck
     */
    @Summary("gw/$customerCenterName.phoneQuickBindCheck/1")
    fun quickBindCheck(@ParameterAnnotation phone: JsonObject): Resource<BindCheckRes>

    /**
     * phoneCheck
     */
    @Summary("gw/$customerCenterName.checkPhone/1")
    fun phoneCheck(@ParameterAnnotation phone: JsonObject): Resource<Boolean>

    /**
     * 获取三方app信息
     */
    @GetRequest("gw/dwp.open-platform-api.getAppInfo/1")
    fun getAppInfo(@QueryName("appId") appId: String?): Resource<ThirdAppInfo>

    /**
     * 用户登录
     */
    @Summary("gw/$customerCenterName.signIn/1")
    fun signIn(@ParameterAnnotation params: SignParams): Resource<SignRes>

    /**
     * 开放平台授权
     */
    @Summary("gw/dwp.open-platform-api.authorize/1")
    fun authorize(@ParameterAnnotation json: JsonObject): Resource<AuthSuccessInfo>

    /**
     * 开放平台静默授权
     */
    @Summary("gw/dwp.open-platform-api.silentAuthorize/1")
    fun silentAuthorize(@ParameterAnnotation json: JsonObject): Resource<AuthSuccessInfo>

    /**
     * 登录态校验
     */
    @Summary("gw/$customerCenterName.signCheck/1")
    fun signCheck(@ParameterAnnotation checkType: JSONObject): Resource<SignCheckRes>

    /**
     * 退出登录
     */
    @Summary("gw/$customerCenterName.signOut/1")
    fun signOut(): Resource<SignRes>

    /**
     * 检测是否切换账号
     */
    @GetRequest("gw/$customerCenterName.checkAccount/1")
    fun checkAccount(@QueryName("scene") scene: String): Resource<SwitchPromptRes>

    /**
     * 获取可切换手机号列表
     */
    @GetRequest("gw/$customerCenterName.switchAccount/1")
    fun accountList(@QueryName("phoneNumber") phone: String?): Resource<SwitchAccountData>

    /**
     * 切换手机号触发验证码下发
     */
    @Summary("gw/$customerCenterName.switchAccountCaptchaSend/1")
    fun switchCaptchaSend(@ParameterAnnotation data: SwitchPhoneCodeParam):
            Resource<Boolean>

    /**
     * 发送绑定邮件
     */
    @GetRequest("gw/$customerCenterName.sendBindingMail/2")
    fun sendBindingMail(@QueryName("email") email: String):
            Resource<SendEmailData>

    /**
     * 校验并触发邮箱确认邮件
     */
    @GetRequest("gw/$customerCenterName.checkAndSendBindingMail/1")
    fun checkAndSendBindingMail(@QueryName("email") email: String):
            Resource<CheckAndSendEmailRes>

    /**
     * 账号切换
     */
    @Summary("gw/$customerCenterName.doSwitchAccount/1")
    fun switchAccount(@ParameterAnnotation param: DoSwitchParam): Resource<DoSwitchRes>

    /**
     * check订单
     */
    @GetRequest("gw/$customerCenterName.orderListView/1")
    fun onOrderView(
        @QueryName("viewTargetKey")
        viewKey: String,
    ): Resource<OrderViewData>

    /**
     * 按手机号查询订单列表
     */
    @Summary("gw/$tradeCenterName.orderListByPhone/1")
    fun phoneOrderList(@ParameterAnnotation param: PhoneOrderParam): Resource<PhoneOrderData>


    /**
     * Unlike the object-based calls, this sends the phone number as a single form field whose wire
     * key is the literal "number", so renaming the Kotlin parameter leaves the request unchanged.
     */
    @Summary("gw/$customerCenterName.caCaptchaSend/1")
    @FormEncoded
    fun caCaptchaSend(@FormField("number") number: String): Resource<Boolean>

    /**
     * Uses the same "number" key as caCaptchaSend plus a "captchaCode" field, and returns a
     * CaCaptchaVerifyRes instead of a Boolean.
     */
    @Summary("gw/$customerCenterName.caCaptchaVerify/1")
    @FormEncoded
    fun caCaptchaVerify(@FormField("number") number: String, @FormField("captchaCode") captchaCode: String):
            Resource<CaCaptchaVerifyRes>
}
