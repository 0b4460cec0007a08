/*
 * Declares POST endpoints for sending an SMS captcha to a number and for verifying a number and
 * code pair. Each argument is sent as the field named in its FieldName.
 */
package com.fd.mod.debugsetting.modifyuuid

import unnamed.FieldName
import unnamed.Post
import unnamed.Resource
import unnamed.Summary

interface ModifyNetApi {

    /**
     *	[发送短信接口]
     */
    @Summary("gw/dwp.customerCenter.settingCaptchaSend/1")
    @Post
    fun settingCaptchaSend(@FieldName("number") number: String): Resource<Boolean>


    /**
     *	[验证短信接口]
     */
    @Summary("gw/dwp.customerCenter.settingCaptchaVerify/1")
    @Post
    fun settingCaptchaVerify(
        @FieldName("number") number: String,
        @FieldName("captchaCode") captchaCode: String
    ): Resource<PhoneRes>

}
