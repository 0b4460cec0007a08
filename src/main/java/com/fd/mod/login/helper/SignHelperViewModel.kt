/*
 * Wraps the sign-in endpoints of signApi for screens: each method runs one request inside
 * launch(callback) and reports the outcome through the given SimpleCallback. The methods differ in
 * how they report a failed response, so callers must not assume onError fires on failure.
 */
package com.fd.mod.login.helper

import com.alibaba.fastjson.JSONObject
import com.fd.mod.login.model.SignCheckRes
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.model.SwitchPromptRes
import com.fd.mod.login.utils.SignRepository
import com.fd.models.sign.SignCheckType
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import com.google.gson.JsonObject

import unnamed.signApi

class SignHelperViewModel : SimpleViewModel() {

    fun checkSwitchAccount(scene: String, callback: SimpleCallback<SwitchPromptRes>) {
        return launch(callback) {
            // On a failed response this block calls neither onSuccess nor onError, so it reports
            // nothing to the callback.
            val response = signApi().checkAccount(scene)
            if (response.isSuccess) {
                callback.onSuccess(response.data!!)
            }
        }
    }

    fun sign(signParams: SignParams, callback: SimpleCallback<SignRes>) {
        return launch(callback) {
            // A new SignRepository is created for each call and is handed the callback, so the
            // repository reports the outcome itself.
            SignRepository().sign(signParams, callback)
        }
    }

    fun signOut(callback: SimpleCallback<SignRes>) {
        return launch(callback) {
            val response = signApi().signOut()
            if (response.isSuccess) {
                callback.onSuccess(response.data!!)
            } else {
                callback.onError(response.message)
            }
        }
    }

    fun checkAndSign(signType: SignCheckType, callback: SimpleCallback<SignCheckRes>) {
        return launch(callback) {
            val json = JSONObject()
            // The name of the enum constant is sent as checkType.
            json["checkType"] = signType.name
            val response = signApi().signCheck(json)
            if (response.isSuccess) {
                callback.onSuccess(response.data!!)
            } else {
                // A failure is reported as success with a default SignCheckRes, so from the
                // callback alone a caller cannot tell a failed check from an empty result.
                callback.onSuccess(SignCheckRes())
            }
        }
    }

    fun checkPhone(phoneNum: String, callback: SimpleCallback<Boolean>) {
        return launch(callback) {
            val json = JsonObject().apply {
                addProperty("number", phoneNum)
                // signFrom is always PROFILE here, whichever caller asks.
                addProperty("signFrom", "PROFILE")
            }
            val response = signApi().phoneCheck(json)
            if (response.isSuccess) {
                callback.onSuccess(response.data!!)
            } else {
                callback.onError(response.message)
            }
        }
    }
}
