package com.fd.mod.balance.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Balance domain model - Account Data
 */
/**
 * 账户明细
 */
@Keep
data class AccountData (
        var accountTag: String? = null, // 账户分类标签（图片Url）
        var accountId: String? = null, //余额账户，虚拟现金券账户 等
        var amount: AmountInfo?=null,
        val minWithdrawAmount: AmountInfo?=null,
        var name: String? =null, //账户名称
        var expiredNotice: String? =null, //到期通知
        val canWithdraw: Boolean? = null //是否支持提现余额（余额账户，不为空默认true）
) : Serializable
