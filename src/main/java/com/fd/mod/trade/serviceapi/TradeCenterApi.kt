/*
 * Declares the client calls to the dwp.trade-center-api gateway for checkout, coupons, the
 * cashier, payment, payment checks and order or profile updates made during payment. Each method
 * names its full path and version in an annotation and returns a Resource of a model type. Bodies
 * go either as one object marked @ParameterAnnotation or as separate @FormField values under
 * @FormEncoded, and payDot alone uses @GetRequest with query fields. An implementation comes from
 * getApi, which passes the interface class to ServiceProvider.createService.
 */
package com.fd.mod.trade.serviceapi

import com.fd.mod.trade.model.cart.CartCheckRes
import com.fd.mod.trade.model.cart.StockCheckParam
import com.fd.mod.trade.model.pay.AdyenAuthRqBody
import com.fd.mod.trade.model.pay.BizumPayInfo
import com.fd.mod.trade.model.pay.CapitecPayInfo
import com.fd.mod.trade.model.pay.CashPayRequest
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.CashierData
import com.fd.mod.trade.model.pay.CashierRequest
import com.fd.mod.trade.model.pay.ChangePhoneInfo
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutCouponParam
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutRequestBody
import com.fd.mod.trade.model.pay.ConfirmOrderInfo
import com.fd.mod.trade.model.pay.ConfirmOrderRequest
import com.fd.mod.trade.model.pay.IdentifyInfo
import com.fd.mod.trade.model.pay.KlarnaSession
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayRequest
import com.fd.mod.trade.model.pay.PayResult
import com.fd.mod.trade.model.pay.RemoveCartReq
import com.fd.mod.trade.model.pay.RemoveCartResp
import com.fd.mod.trade.model.pay.RiskPayRes
import com.fd.mod.trade.model.pay.SaveEmailRes
import com.fd.mod.trade.model.pay.SaveTaxRes
import com.fd.mod.trade.survey.PaymentSurveyProbeReq
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.pay.PayPixInfo
import com.google.gson.JsonObject
import unnamed.FormEncoded
import unnamed.FormField
import unnamed.GetRequest
import unnamed.ParameterAnnotation
import com.google.firebase.annotations.PublicApi
import unnamed.QueryName
import unnamed.Resource
import unnamed.Summary

interface TradeCenterApi {
  companion object TradeCenterApiProvider {
    const val serviceName: String = "dwp.trade-center-api"
    /**
     * This is the prefix shared by every path below. The annotations write each path as a full
     * literal and do not build on this constant, so editing it changes none of them.
     */
    const val basePath: String = "gw/dwp.trade-center-api"
    /**
     * These match the trailing /1 and /2 path segments. cashier and pay exist at both versions,
     * and payCheck exists only at /2.
     */
    const val version1: String = "1"
    const val version2: String = "2"

    @PublicApi
    fun getApi(): TradeCenterApi {
      return ServiceProvider.createService(TradeCenterApi::class.java)
    }
  }

  @Summary("gw/dwp.trade-center-api.checkoutCoupon/1")
  fun checkoutCoupon(
    @ParameterAnnotation checkoutCouponParam: CheckoutCouponParam
  ): Resource<CheckoutCouponInfo>

  @Summary("gw/dwp.trade-center-api.cashier/1")
  fun cashier(@ParameterAnnotation cashierRequest: CashierRequest): Resource<CashierData>

  /**
   * Takes the same CashierRequest as cashier but calls the /2 path and parses the reply as
   * NewCashierData.
   */
  @Summary("gw/dwp.trade-center-api.cashier/2")
  fun cashierV2(@ParameterAnnotation cashierRequest: CashierRequest): Resource<NewCashierData>

  @Summary("gw/dwp.trade-center-api.checkout/1")
  fun checkout(@ParameterAnnotation json: CheckoutRequestBody): Resource<CheckoutInfo>

  @Summary("gw/dwp.trade-center-api.confirmOrder/1")
  fun confirmOrder(@ParameterAnnotation data: ConfirmOrderRequest): Resource<ConfirmOrderInfo>

  @Summary("gw/dwp.trade-center-api.pay/1")
  fun pay(@ParameterAnnotation payRequest: PayRequest): Resource<PayResult>

  /**
   * 使用adyen付款，需要先向支付接口请求支付信息，在此接口做认证
   */
  @Summary("gw/dwp.trade-center-api.payAuth/1")
  fun payAuth(@ParameterAnnotation adyenAuthRq: AdyenAuthRqBody): Resource<Any>

  /**
   * This is the only GET here, and it sends orderNo and code as query parameters instead of a body
   * or form fields.
   */
  @GetRequest("gw/dwp.trade-center-api.payDot/1")
  fun payDot(
    @QueryName("orderNo") orderNo: String,
    @QueryName("code") code: String
  ): Resource<Any>

  @Summary("gw/dwp.trade-center-api.payBizumInfo/1")
  @FormEncoded
  fun payBizumInfo(@FormField("payNo") payNo: String?, @FormField("orderNo") orderNo: String?): Resource<BizumPayInfo>

  /**
   * lastCheck defaults to null, so callers may pass only payNo.
   */
  @Summary("gw/dwp.trade-center-api.payCheck/2")
  @FormEncoded
  fun payCheckV2(@FormField("payNo") payNo: String?, @FormField("lastCheck") lastCheck: Boolean? = null): Resource<NewCheckPayInfo>

  @Summary("gw/dwp.trade-center-api.itemStockCheck/2")
  fun itemStockCheck(@ParameterAnnotation param: StockCheckParam): Resource<CartCheckRes>

  @Summary("gw/dwp.trade-center-api.readInterceptDialog/1")
  fun readInterceptDialog(): Resource<Any>

  /**
   * The method name differs from the path. The request goes to modifyCartGoods with a
   * RemoveCartReq body.
   */
  @Summary("gw/dwp.trade-center-api.modifyCartGoods/1")
  fun removeCartGoods(@ParameterAnnotation param: RemoveCartReq): Resource<RemoveCartResp>

  @Summary("gw/dwp.trade-center-api.quitCashier/1")
  @FormEncoded
  fun quitCashier(@FormField("orderNo") orderNo: String): Resource<Any>

  @Summary("gw/dwp.trade-center-api.payRiskConfirm/1")
  @FormEncoded
  fun payRiskConfirm(@FormField("payOrderSn") payOrderSn: String): Resource<RiskPayRes>

  @Summary("gw/dwp.trade-center-api.saveTax/1")
  @FormEncoded
  fun saveTax(@FormField("payOrderSn") payOrderSn: String?, @FormField("taxNumber") taxNumber: String?): Resource<SaveTaxRes>

  @Summary("gw/dwp.trade-center-api.saveEmail/1")
  @FormEncoded
  fun saveEmail(
      @FormField("payOrderSn") payOrderSn: String?,
      @FormField("email") email: String?
  ): Resource<SaveEmailRes>

  @Summary("gw/dwp.trade-center-api.payCapitecPayInfo/1")
  @FormEncoded
  fun payCapitecPayInfo(
    @FormField("payNo")
    payNo: String?,
    @FormField("orderNo")
    orderNo: String?
  ): Resource<CapitecPayInfo>

  /**
   * Sends the same CashPayRequest type as payV2, but the reply is a ResultRes wrapping a
   * KlarnaSession.
   */
  @Summary("gw/dwp.trade-center-api.prePay/1")
  fun prePay(@ParameterAnnotation cashPayRequest: CashPayRequest): Resource<com.fd.mod.trade.model.pay.ResultRes<KlarnaSession>>

  @Summary("gw/dwp.trade-center-api.pay/2")
  fun payV2(@ParameterAnnotation cashPayRequest: CashPayRequest): Resource<CashPayResult>

  @Summary("gw/dwp.trade-center-api.changeOrderPhone/1")
  @FormEncoded
  fun changeOrderPhone(
    @FormField("orderNo") orderNo: String, @FormField("callingCode") callingCode: String,
    @FormField("phoneNumber") phoneNumber: String,
    @FormField("otp") otp: Boolean
  ): Resource<ChangePhoneInfo>

  /**
   * addressId is sent under the form field "id", and lastName under "lastname".
   */
  @Summary("gw/dwp.trade-center-api.updateIdentify/1")
  @FormEncoded
  fun updateIdentify(
      @FormField("id") addressId: String,
      @FormField("identify") identify: String,
      @FormField("firstname") firstname: String,
      @FormField("lastname") lastName: String
  ): Resource<IdentifyInfo>

  /**
   * code defaults to null, so the call can be made with no arguments.
   */
  @Summary("gw/dwp.trade-center-api.invalidStoredCardInfo/1")
  @FormEncoded
  fun invalidStoredCardInfo(@FormField("code") code: Int? = null): Resource<Boolean>

  /**
   * Takes a raw Gson JsonObject, so the caller builds the field names instead of filling in a
   * model class.
   */
  @Summary("gw/dwp.trade-center-api.payPixInfo/1")
  fun payPixInfo(
      @ParameterAnnotation
      json: JsonObject
  ): Resource<PayPixInfo>

  /**
   * Checkout 完成后的二次问卷调查
   */
  @Summary("gw/dwp.trade-center-api.checkChat/1")
  fun probe(@ParameterAnnotation req: PaymentSurveyProbeReq): Resource<String>
}
