/*
 * Fetches withdrawal tip text and, for a self reverse, reads or updates bank details through the
 * balance API service, each call running on the IO dispatcher. Every method turns the response
 * into an Output: a failed status becomes a failure carrying the response message, and missing
 * data becomes a failure with no message.
 */
package com.fd.mod.balance

import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.SelfReverseUpdateBankInfoParam
import com.fd.mod.balance.model.SelfReverseUpdateBankInfoResult
import com.fd.mod.balance.model.WithdrawBankInfo
import com.fd.mod.balance.model.WithdrawTipInfo
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Output

object BankInfoTasks {

    suspend fun getWithdrawTip(): Output<WithdrawTipInfo> {
        val result = withContext(Dispatchers.IO) {
            ServiceProvider.getService(BalanceApiService::class.java).withdrawTip()
        }
        if (!result.isStatusSuccess) {
            return Output.failure(result.message)
        }
        // A successful status with null data still counts as a failure.
        return result.data?.let { Output.success(it) } ?: Output.failure()
    }

    suspend fun selfReverseGetBankInfo(reverseNo: String?): Output<WithdrawBankInfo> {
        val result = withContext(Dispatchers.IO) {
            ServiceProvider.getService(BalanceApiService::class.java).selfReverseGetBankInfo(reverseNo)
        }
        if (!result.isStatusSuccess) {
            return Output.failure(result.message)
        }
        return result.data?.let { Output.success(it) } ?: Output.failure()
    }

    suspend fun selfReverseUpdateBankInfo(param: SelfReverseUpdateBankInfoParam): Output<BankInfo> {
        val result = withContext(Dispatchers.IO) {
            ServiceProvider.getService(BalanceApiService::class.java).selfReverseUpdateBankInfo(param)
        }
        if (!result.isStatusSuccess) {
            return Output.failure(result.message)
        }
        // The update result has a code of its own, which is checked only after the status check
        // passes.
        val data: SelfReverseUpdateBankInfoResult = result.data ?: return Output.failure()
        // Code 4001 forwards errorInfo; if errorInfo is null, 4001 falls through to the bare
        // failure below.
        if (data.code == 4001 && data.errorInfo != null) {
            return Output.failure(data.errorInfo)
        }
        if (data.code == 0) {
            // Code 0 builds an Output with a null res rather than calling Output.success, so no
            // BankInfo is returned.
            return Output(res = null)
        }
        // Any other code, such as 1, gives a failure with no message.
        return Output.failure()
    }

}
