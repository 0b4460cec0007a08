/*
 * Holds the captcha screen's phone number and wraps the two SignApi calls, sending a code and
 * verifying one, each in viewModelPromise so the caller attaches its callbacks and executes them.
 */
package com.fd.mod.captcha

import com.fd.lib.extension.PromiseResult
import com.fd.lib.extension.viewModelPromise
import com.fd.mod.login.model.CaCaptchaVerifyRes
import com.fd.mod.login.net.SignApi
import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.ViewModelBase

class CaptchaViewModel : ViewModelBase() {


    var phoneNumber: String? = null


    /**
     * captcha verify
     */
    fun verifyCaptcha(captcha: String, phoneNumber: String): PromiseResult<CaCaptchaVerifyRes> {
        return viewModelPromise {
            // The API takes the phone number first and the code second, the reverse of this
            // method's parameters.
            ServiceProvider.getService(SignApi::class.java).caCaptchaVerify(phoneNumber, captcha)
        }
    }

    /**
     * send captcha
     */
    fun sendCaptcha(phoneNumber: String): PromiseResult<Boolean> {
        return viewModelPromise {
            ServiceProvider.getService(SignApi::class.java).caCaptchaSend(phoneNumber)
        }
    }
}
