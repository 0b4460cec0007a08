/*
 * Holds optional settings for each field of a bank information form, one BankInfoFormItemControl
 * per field. Every field defaults to null, so any field left unset has no settings at all.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

/**
 * Keep tells the code shrinker not to remove or rename this class or its members, so the field
 * names stay as written.
 */
@Keep
data class BankInfoFormConfig constructor(
    val bankAccountNumberControl: BankInfoFormItemControl? = null,// "银行账户号码"
    val bankBranchNameControl: BankInfoFormItemControl? = null,// "银行支行名称"
    val bankNameControl: BankInfoFormItemControl? = null,// "银行名称"
    val bankAddressControl: BankInfoFormItemControl? = null,// "银行地址"
    val bankAccountOwnerControl: BankInfoFormItemControl? = null,// "银行账户所有者"
    val firstNameControl: BankInfoFormItemControl? = null,// "名字"
    val lastNameControl: BankInfoFormItemControl? = null,// "姓"
    val swiftCodeControl: BankInfoFormItemControl? = null,// "银行识别代码"
    val ibanControl: BankInfoFormItemControl? = null,// "国际银行账户号码"
    val phoneControl: BankInfoFormItemControl? = null,// "手机号"
    val bsbNumberControl: BankInfoFormItemControl? = null,// "BSB号码"
    val birthdayControl: BankInfoFormItemControl? = null,// "出生日期"
)
