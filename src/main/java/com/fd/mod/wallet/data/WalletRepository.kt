/*
 * Wraps the wallet API calls for account help text, account data, resource banners, paged
 * transactions and the withdraw SMS captcha steps. Each suspend method switches to Dispatchers.IO,
 * fetches a WalletApiService from ServiceProvider on every call, passes its arguments through and
 * returns the service's Resource result unchanged. The class keeps no fields, so its methods share
 * no state here.
 */
package com.fd.mod.wallet.data

import com.fd.mod.balance.model.AccountData
import com.fd.mod.balance.model.AccountHelpData
import com.fd.mod.balance.withdraw.verify.WithdrawCaptchaCheckData
import com.fd.mod.balance.withdraw.verify.WithdrawCaptchaVerifyData
import com.fd.mod.balance.withdraw.verify.WithdrawCaptchaVerifyParam
import com.fd.mod.balance.withdraw.verify.WithdrawPhoneData
import com.fd.mod.wallet.api.WalletApiService
import com.fd.mod.wallet.model.WalletTransactionListDTO
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.ResourceBannerInfo
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Resource

class WalletRepository {

    /**
     * Wallet API
     */
    suspend fun getAccountsHelpText(accountTag: String): Resource<AccountHelpData?> {
        // withContext runs the service call off the caller's dispatcher and resumes the caller
        // with the returned Resource. Nothing here catches exceptions, so any error thrown by the
        // service reaches the caller.
        return withContext(Dispatchers.IO) {
            ServiceProvider
                .getService(WalletApiService::class.java)
                .getAccountsHelpText(accountTag)
        }
    }

    suspend fun getAccountByTagAndCurrency(accountTag: String): Resource<AccountData?> {
        return withContext(Dispatchers.IO) {
            ServiceProvider
                .getService(WalletApiService::class.java)
                .getAccountByTagAndCurrency(accountTag)
        }
    }

    /**
     * pid is forwarded as given to choose which banner resource is requested.
     */
    suspend fun getResourceBanner(
        pid: Int
    ): Resource<CommonDataResult<Any, ResourceBannerInfo>> {
        return withContext(Dispatchers.IO) {
            ServiceProvider
                .getService(WalletApiService::class.java)
                .getResourceBanner(pid)
        }
    }

    /**
     * page is passed through without any range check, so the caller decides where paging starts
     * and when it stops.
     */
    suspend fun getTransactionByAccountId(accountTag: String, page: Int):
            Resource<WalletTransactionListDTO?> {
        return withContext(Dispatchers.IO) {
            ServiceProvider
                .getService(WalletApiService::class.java)
                .getTransactionByAccountId(accountTag, page)
        }
    }

    /**
     * An empty JsonObject serves as the request body; the send and phone calls below pass the same
     * kind of empty body.
     */
    suspend fun walletWithdrawCaptchaCheck(): Resource<WithdrawCaptchaCheckData?> {
        return withContext(Dispatchers.IO) {
            ServiceProvider
                .getService(WalletApiService::class.java)
                .walletWithdrawCaptchaCheck(JsonObject())
        }
    }

    //提现发送短信
    suspend fun walletWithdrawCaptchaSend(): Resource<Boolean?> {
        return withContext(Dispatchers.IO) {
            ServiceProvider
                .getService(WalletApiService::class.java)
                .walletWithdrawCaptchaSend(JsonObject())
        }
    }

    //提现check 验证短信
    suspend fun walletWithdrawCaptchaVerify(captchaCode: String): Resource<WithdrawCaptchaVerifyData?> {
        // The entered code is wrapped in WithdrawCaptchaVerifyParam unchanged, with no trimming or
        // length check before it is sent.
        return withContext(Dispatchers.IO) {
            ServiceProvider
                .getService(WalletApiService::class.java)
                .walletWithdrawCaptchaVerify(WithdrawCaptchaVerifyParam(captchaCode))
        }
    }

    suspend fun walletWithdrawPhone(): Resource<WithdrawPhoneData?> {
        return withContext(Dispatchers.IO) {
            ServiceProvider
                .getService(WalletApiService::class.java)
                .walletWithdrawPhone(JsonObject())
        }
    }
}
