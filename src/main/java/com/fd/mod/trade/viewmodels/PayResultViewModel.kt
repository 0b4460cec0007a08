/*
 * Runs sign-in, phone-code verification, a bind-address-phone check and SMS sending for its
 * caller. The two sign-in methods launch in viewModelScope and pass the activity and callback to
 * the SignService from BridgeRegistry, so their outcome reaches the caller only through that
 * callback, which may be null. The bind check hands its CustomerApi call and the
 * LifecycleBoundData target to startScopeTask, while captchaSend is a suspend call the caller
 * awaits.
 */
package com.fd.mod.trade.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.fd.lib.utils.startScopeTask
import com.fd.mod.login.model.BindAddressPhoneCheckRes
import com.fd.mod.login.model.SmsSendParam
import com.fd.mod.trade.serviceapi.CustomerApi
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BridgeRegistry
import unnamed.LifecycleBoundData
import unnamed.SignCallback
import unnamed.SignService
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

class PayResultViewModel : ViewModel() {

    var resultCode: String? = null
    var resultMessage: String? = null
    fun quickSignIn(ac:AppCompatActivity,phoneNum:String,form:String?,
              callback:SignCallback<Any>?){
        // The coroutine belongs to viewModelScope, so it is cancelled once the ViewModel is
        // cleared.
        viewModelScope.launch {
            BridgeRegistry.get(SignService::class.java).quickSignInEvent(ac,phoneNum,form,callback)
        }
    }

    fun signIn(ac:AppCompatActivity,phoneNum:String,code:String,
               form:String?, callback: SignCallback<Any>?) {
        viewModelScope.launch {
            BridgeRegistry.get(SignService::class.java)
                .verifyPhoneCode(ac, phoneNum, code, form, callback)
        }
    }



    fun checkBindAddressPhone(hasRiskAuth:Boolean, orderNo:String, callback:LifecycleBoundData<BindAddressPhoneCheckRes>) {
        startScopeTask(callback) {
            ServiceProvider.createService(CustomerApi::class.java).bindAddressPhoneCheck(hasRiskAuth, orderNo)
        }
    }

    /**
     * Moves the smsSend call to Dispatchers.IO and returns its result; any exception it throws
     * reaches the calling coroutine.
     */
    suspend fun captchaSend(param: SmsSendParam) = withContext(Dispatchers.IO){
        ServiceProvider.createService(CustomerApi::class.java).smsSend(param)
    }
}
