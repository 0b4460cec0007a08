/*
 * Declares customer-center gateway calls for binding email, sending SMS captchas, checking a bound
 * address phone, and sending and checking COD verification codes. Each path joins serviceName with
 * a method name and version, pinned to 2 where the constant does not apply. The companion offers
 * no factory, so the implementation must be built elsewhere.
 */
package com.fd.mod.trade.serviceapi

import com.fd.mod.login.model.BindAddressPhoneCheckRes
import com.fd.mod.login.model.CheckAndSendEmailRes
import com.fd.mod.login.model.SmsSendParam
import com.fd.mod.trade.model.SendEmailRes
import unnamed.FormEncoded
import unnamed.Get
import retrofit2.http.Field as ParamName
import unnamed.ParameterAnnotation
import unnamed.QueryName
import unnamed.Resource
import unnamed.Summary

interface CustomerApi {
    companion object {
        const val serviceName = "dwp.customerCenter"
        const val version = "1"
    }

    /**
     * This path hardcodes version 2 rather than using version, so changing the constant leaves it
     * untouched.
     */
    @Get("gw/$serviceName.sendBindingMail/2")
    fun sendBindingMail(@QueryName("email") email:String):Resource<SendEmailRes>

    @Get("gw/$serviceName.checkAndSendBindingMail/$version")
    fun checkAndSendBindingMail(@QueryName("email") email:String):Resource<CheckAndSendEmailRes>

    /**
     * The whole SmsSendParam object is sent as the parameter, not split into separate fields.
     */
    @Summary("gw/$serviceName.captchaSend/2")
    fun smsSend(@ParameterAnnotation param: SmsSendParam):Resource<Boolean>

    /**
     * Both values go as form fields; hasRiskAuth is serialized from the Boolean.
     */
    @Summary("gw/$serviceName.bindAddressPhoneCheck/$version")
    @FormEncoded
    fun bindAddressPhoneCheck(@ParamName("hasRiskAuth") hasRiskAuth:Boolean, @ParamName("orderNo") orderNo:String):Resource<BindAddressPhoneCheckRes>

    /**
     * A Kotlin caller that omits type sends TEXT, while scene has no default and must always be
     * passed.
     */
    @Get("gw/$serviceName.codVerifySend/$version")
    fun codVerifySend(@QueryName("number") number:String, @QueryName("orderNo") orderNo:String,@QueryName("type")type:String? = "TEXT",@QueryName("scene")scene:Int):Resource<Any>

    /**
     * quickCod defaults to false for Kotlin callers; the number, code and orderNo pair identifies
     * the verification being checked.
     */
    @Get("gw/$serviceName.codVerify/$version")
    fun codVerify(@QueryName("number") number:String, @QueryName("code")code:String,@QueryName("orderNo")orderNo:String,@QueryName("quickCod") quickCod:Boolean? = false):Resource<Any>

}
