/*
 * Wraps five suspend network requests and turns each service response into an Output. Every method
 * gets its service from ServiceProvider and runs the request on Dispatchers.IO. It then checks
 * isStatusSuccess: success wraps the data, a missing body falls back to Output(), and a failed
 * status becomes a failure with the server message. The two wallet queries turn exceptions into
 * failures, while the three balance calls let them reach the caller.
 */
package com.fd.mod.balance

import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.balance.model.WithdrawApplyInfo
import com.fd.mod.balance.model.WithdrawBankInfo
import com.fd.mod.balance.model.WithdrawUpdateBankInfo
import com.fd.mod.wallet.api.WalletApiService
import com.fd.mod.wallet.model.RefundCreditCardDetail
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Output

object BalanceTasks {

    /**
     * 获取资产退款详情（纯卡）
     */
    suspend fun getReverseAssetDetail(
        reverseNo: String?
    ): Output<RefundCreditCardDetail> {
        val res = try {
            // The request runs on the IO dispatcher, and its result comes back to the caller's
            // context.
            withContext(Dispatchers.IO) {
                ServiceProvider.getService(WalletApiService::class.java).getReverseAssetDetail(reverseNo = reverseNo)
            }
        } catch (e: Exception) {
            // A thrown request error returns early as a failure, so res below is always a
            // completed response.
            return Output.failure(e)
        }

        // This second try turns exceptions raised while reading the response into failures as
        // well.
        try {
            if (res.isStatusSuccess) {
                // Only the first element of the returned list is used; a null or empty list gives
                // Output().
                val firstData = res.data?.firstOrNull() ?: return Output()
                return Output.success(firstData)
            } else {
                return Output.failure(res.message)
            }
        } catch (e: Exception) {
            return Output.failure(e)
        }
    }

    /**
     * 获取交易详情
     */
    suspend fun getTransactionDetail(
        id: String?
    ): Output<TransactionDetailData> {
        val res = try {
            withContext(Dispatchers.IO) {
                ServiceProvider.getService(WalletApiService::class.java).getTransactionDetail(id = id)
            }
        } catch (e: Exception) {
            return Output.failure(e)
        }

        try {
            if (res.isStatusSuccess) {
                // A null data field yields Output() instead of a success, even when the status is
                // successful.
                val d = res.data ?: return Output()
                return Output.success(d)
            } else {
                return Output.failure(res.message)
            }
        } catch (e: Exception) {
            return Output.failure(e)
        }
    }

    /**
     * 获取提现银行信息
     */
    suspend fun getWithdrawBankInfo(transactionRecordId: Long): Output<WithdrawBankInfo> {
        // With no try here, network or parsing exceptions leave this function and the caller must
        // handle them.
        val res =
            withContext(Dispatchers.IO) {
                ServiceProvider.getService(BalanceApiService::class.java)
                    .getWithdrawBankInfo(transactionRecordId = transactionRecordId)
            }

        if (res.isStatusSuccess) {
            val remark = res.data ?: return Output()
            return Output.success(remark)
        } else {
            return Output.failure(res.message)
        }
    }

    /**
     * 提现申请
     */
    suspend fun withdrawApply(info: WithdrawApplyInfo): Output<BankInfo> {
        val res =
            withContext(Dispatchers.IO) {
                ServiceProvider.getService(BalanceApiService::class.java)
                    .withdrawApply(info = info)
            }

        if (res.isStatusSuccess) {
            val remark = res.data ?: return Output()
            return Output.success(remark)
        } else {
            // 银行信息错误时返回服务端给出的银行信息
            if (res.code == 102000006) {
                val remark = res.data
                if (remark != null) {
                    // For that code the failure holds the BankInfo body instead of a message; a
                    // null body falls through to the message failure below.
                    return Output.failure(remark)
                }
            }
            return Output.failure(res.message)
        }
    }

    /**
     * 提现更新银行卡信息
     */
    suspend fun withdrawUpdateBankInfo(info: WithdrawUpdateBankInfo): Output<BankInfo> {
        val res =
            withContext(Dispatchers.IO) {
                ServiceProvider.getService(BalanceApiService::class.java)
                    .withdrawUpdateBankInfo(info = info)
            }

        if (res.isStatusSuccess) {
            // The response data is not passed on, so callers only learn that the update succeeded.
            return Output(res = null)
        } else {
            // 银行信息错误时返回服务端给出的银行信息
            if (res.code == 102000006) {
                val d = res.data
                if (d != null) {
                    return Output.failure(d)
                }
            }
            return Output.failure(res.message)
        }
    }
}
