/*
 * Declares the gateway calls for balance features: a cashback group flag, withdrawal bank details,
 * the bank list, applying for a withdrawal, updating bank details, a withdrawal tip, and getting
 * or updating bank details for a self reverse. Each method is tied to its gateway path by an
 * annotation and returns a Resource that wraps the model for that call. Calls that take a single
 * value give it a field name through @FieldName, and calls that take a whole request object mark
 * it with @ParameterAnnotation.
 */
package com.fd.mod.balance

import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.BankListItem
import com.fd.mod.balance.model.SelfReverseUpdateBankInfoParam
import com.fd.mod.balance.model.SelfReverseUpdateBankInfoResult
import com.fd.mod.balance.model.WithdrawApplyInfo
import com.fd.mod.balance.model.WithdrawBankInfo
import com.fd.mod.balance.model.WithdrawTipInfo
import com.fd.mod.balance.model.WithdrawUpdateBankInfo
import unnamed.FieldName
import unnamed.ParameterAnnotation
import unnamed.Resource
import unnamed.RetrofitService
import unnamed.Secure
import unnamed.Get
import unnamed.Summary

@RetrofitService(key = "GW_SERVICE")
interface BalanceApiService {

    @Summary("gw/dwp.trade-center-api.cashBackABGroup/1")
    fun cashBackABGroup(): Resource<Boolean>

    @Summary("gw/dwp.cscrm.withdrawBankInfo/3")
    @Secure
    fun getWithdrawBankInfo(@FieldName("transactionRecordId") transactionRecordId: Long): Resource<WithdrawBankInfo>

    @Summary("gw/dwp.cscrm.withdrawBankList/1")
    fun getWithdrawBankList(): Resource<List<BankListItem>>

    @Summary("gw/dwp.cscrm.withdrawApply/5")
    fun withdrawApply(@ParameterAnnotation info: WithdrawApplyInfo): Resource<BankInfo>

    @Summary("gw/dwp.cscrm.withdrawUpdateBankInfo/4")
    fun withdrawUpdateBankInfo(@ParameterAnnotation info: WithdrawUpdateBankInfo): Resource<BankInfo>

    @Get("gw/dwp.cscrm.withdrawTip/2")
    fun withdrawTip(): Resource<WithdrawTipInfo>

    /**
     * The reverse number may be null, and this interface passes it on as it is.
     */
    @Summary("gw/dwp.trade-center-api.selfReverseGetBankInfo/1")
    @Secure
    fun selfReverseGetBankInfo(@FieldName("reverseNo") reverseNo: String?): Resource<WithdrawBankInfo>

    @Summary("gw/dwp.trade-center-api.selfReverseUpdateBankInfo/1")
    fun selfReverseUpdateBankInfo(@ParameterAnnotation info: SelfReverseUpdateBankInfoParam): Resource<SelfReverseUpdateBankInfoResult>
}
