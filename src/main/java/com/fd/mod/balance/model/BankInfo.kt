package com.fd.mod.balance.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Kept from shrinking so field names survive for reflection; every field defaults to null, so a
 * no-arg constructor exists and absent values stay null.
 */
@Keep
data class BankInfo(
    var name: String? = null,//银行名称
    var address: String? = null,//银行地址
    var branchName: String? = null,//支行名称
    var accountNumber: String? = null,//银行账号
    var ownerName: String? = null,//银行账户名称
    var firstName: String? = null,//first name
    var lastName: String? = null,//last name
    var swiftCode: String? = null,//SWIFT-BIC
    var iban: String? = null,//IBAN
    var nameCode: String? = null,//国家/地区代码
    var phone: String? = null,//手机
    var bsbNumber: String? = null,//BSB Number
    var birthday: String? = null,//birthday
    var withdrawChannel: String? = null,//withdraw mode 提现渠道
    var withdrawId: String? = null,// withdraw id
) : Serializable
