/*
 * Declares the wallet's remote calls as an interface made only of annotated signatures, and every
 * method returns a Resource wrapping its response model. The withdraw-captcha calls take one whole
 * object as their parameter. The account and transaction calls send separate named fields instead.
 * The paged lists take a page number.
 */
package com.fd.mod.wallet.api

import com.fd.mod.balance.model.AccountData
import com.fd.mod.balance.model.AccountHelpData
import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.balance.withdraw.verify.WithdrawCaptchaCheckData
import com.fd.mod.balance.withdraw.verify.WithdrawCaptchaVerifyData
import com.fd.mod.balance.withdraw.verify.WithdrawCaptchaVerifyParam
import com.fd.mod.balance.withdraw.verify.WithdrawPhoneData
import com.fd.mod.wallet.model.RefundCreditCardDetail
import com.fd.mod.wallet.model.WalletTransactionListDTO
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.ResourceBannerInfo
import com.brimeto.android.model.pay.PaymentBillData
import com.google.gson.JsonObject
import unnamed.Authenticated
import unnamed.FieldName
import unnamed.Get
import unnamed.ParameterAnnotation
import unnamed.QueryName
import unnamed.Resource
import unnamed.Summary

interface WalletApiService {
    /**
     * Of the four withdraw calls, only verify takes a typed parameter. Check, send and phone take
     * a raw JsonObject, so callers build its keys themselves and nothing checks them at compile
     * time.
     */
    @Summary("gw/dwp.customerCenter.walletWithdrawCaptchaVerify/1")
    fun walletWithdrawCaptchaVerify(
        @ParameterAnnotation param: WithdrawCaptchaVerifyParam,
    ): Resource<WithdrawCaptchaVerifyData>

    @Summary("gw/dwp.customerCenter.walletWithdrawCaptchaCheck/1")
    fun walletWithdrawCaptchaCheck(
        @ParameterAnnotation body: JsonObject,
    ): Resource<WithdrawCaptchaCheckData>

    @Summary("gw/dwp.customerCenter.walletWithdrawCaptchaSend/1")
    fun walletWithdrawCaptchaSend(
        @ParameterAnnotation body: JsonObject,
    ): Resource<Boolean>

    @Summary("gw/dwp.customerCenter.walletWithdrawPhone/1")
    fun walletWithdrawPhone(
        @ParameterAnnotation body: JsonObject,
    ): Resource<WithdrawPhoneData>

    @Get("gw/dwp.trade-center-api.payList/1")
    fun payList(
        @QueryName("page") page: Int,
    ): Resource<PaymentBillData>

    @Get("gw/dwp.trade-center-api.openPayList/1")
    fun openPayList(): Resource<Boolean>

    @Authenticated
    @Summary("gw/dwp.trade-center-api.accountsHelpText/1")
    fun getAccountsHelpText(
        @FieldName("accountTag") accountTag: String,
    ): Resource<AccountHelpData>

    @Authenticated
    @Summary("gw/dwp.trade-center-api.getAccountByTagAndCurrency/1")
    fun getAccountByTagAndCurrency(
        @FieldName("accountTag") accountTag: String,
    ): Resource<AccountData>

    /**
     * When a caller omits pageSize, it defaults to 20, so passing only accountTag and page asks
     * for pages of that size.
     */
    @Authenticated
    @Summary("gw/dwp.trade-center-api.getTransactionByAccountId/2")
    fun getTransactionByAccountId(
        @FieldName("accountTag") accountTag: String,
        @FieldName("page") page: Int,
        @FieldName("pageSize") pageSize: Int = 20,
    ): Resource<WalletTransactionListDTO>

    /**
     * The id is nullable, so callers may pass null here.
     */
    @Summary("gw/dwp.trade-center-api.getTransactionDetailV2/1")
    @Authenticated
    fun getTransactionDetail(
        @FieldName("id") id: String?,
    ): Resource<TransactionDetailData>

    /**
     * The reverseNo may be null, and the reply is a list of RefundCreditCardDetail rather than a
     * single object.
     */
    @Authenticated
    @Summary("gw/dwp.trade-center-api.selfReverseGetReverseAssetDetail/2")
    fun getReverseAssetDetail(
        @FieldName("reverseNo") reverseNo: String?,
    ): Resource<List<RefundCreditCardDetail>>

    /**
     * Sends pid as a query value, and the reply is wrapped twice, in Resource and then in
     * CommonDataResult with Any as its first type argument.
     */
    @Get("gw/dwp.cheetah.get/1")
    fun getResourceBanner(@QueryName("pid") pid: Int): Resource<CommonDataResult<Any, ResourceBannerInfo>>
}
