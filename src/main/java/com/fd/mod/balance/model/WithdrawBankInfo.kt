/*
 * Withdrawal bank data with bank details, form configuration and a channel list; Gson fills
 * bankInfo from either the bankInfo or bankInfoDTO key, and every field defaults to null.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WithdrawBankInfo(
    val withdrawId: String? = null,
    val transactionRecordId: String? = null,
    @SerializedName(value = "bankInfo", alternate = ["bankInfoDTO"])
    val bankInfo: BankInfo? = null,
    val formConfig: BankInfoFormConfig? = null,
    val withdrawChannelDict: List<WithdrawChannelDTO>? = null,
    val defaultWithdrawChannel: String? = null,
    val callingCode: String? = null

)
