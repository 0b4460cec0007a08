/*
 * Wraps trade and payment endpoints behind a stateless singleton. Most methods build a request
 * object from their arguments, pass it to the matching TradeCenterApi call and return its Resource
 * unchanged. payBalance and payCash reuse pay2 and cashPay with preset request bodies. The COD
 * verification methods use CustomerApi from ServiceProvider instead, and report their outcome
 * through a HandlerTask or a lifecycle-bound callback rather than a return value. No fields are
 * kept, so the methods can be called in any order.
 */
package com.fd.mod.trade.repositorys

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.model.pay.BizumPayInfo
import com.fd.mod.trade.model.pay.CapitecPayInfo
import com.fd.mod.trade.model.pay.CashPayRequest
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.CashierData
import com.fd.mod.trade.model.pay.CashierRequest
import com.fd.mod.trade.model.pay.ChangePhoneInfo
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutCouponItem
import com.fd.mod.trade.model.pay.CheckoutCouponParam
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.CheckoutRequestBody
import com.fd.mod.trade.model.pay.ConfirmOrderInfo
import com.fd.mod.trade.model.pay.ConfirmOrderRequest
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayRequest
import com.fd.mod.trade.model.pay.PayResult
import com.fd.mod.trade.model.pay.Promotion
import com.fd.mod.trade.model.pay.PromotionCode
import com.fd.mod.trade.model.pay.SaveTaxRes
import com.fd.mod.trade.serviceapi.CustomerApi
import com.fd.mod.trade.serviceapi.TradeCenterApi
import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.HandlerTask
import unnamed.LifecycleBoundData
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

object TradeCenterRepository {
    /**
     * 获取收银处信息
     */
    fun getCashier(orderSn: String):Resource<CashierData> {
        // Only orderSn goes into the request here, while getCashierV2 also sends whatsappTag and
        // targets the cashierV2 endpoint.
        val request = CashierRequest(orderSn)
        return TradeCenterApi.getApi().cashier(request)
    }
    /**
     * 获取收银处信息
     */
    fun getCashierV2(orderSn: String, whatsappTag: Boolean):Resource<NewCashierData> {
        val request = CashierRequest(orderSn, whatsappTag)
        return TradeCenterApi.getApi().cashierV2(request)
    }

    /**
     * 修改收货人电话
     */
    fun changePhone( orderNo: String, callingCode: String, phoneNumber: String, otp:Boolean=false):Resource<ChangePhoneInfo> {
        // otp defaults to false, and all four values are forwarded as given.
        return TradeCenterApi.getApi().changeOrderPhone(orderNo, callingCode, phoneNumber, otp)
    }
    /**
     * 订单支付结果
     */
    fun checkPay(payNo: String?, lastCheck: Boolean?=null):Resource<NewCheckPayInfo> {
        // lastCheck defaults to null, so a value is sent only when the caller supplies one.
        return TradeCenterApi.getApi().payCheckV2(payNo, lastCheck)
    }

    /**
     * 订单支付 Checkout
     */
    fun checkout2(
        checkoutItemList: List<CheckoutItem>,
        selectCoupon: Promotion?,
        addressId: String?=null,
        promoCodes: List<PromotionCode>?=null,
        chosenShippingCost: Map<String, String>?=null,
        fromUrl: Boolean = false,
        selectedLastMile: String?=null,
        logisticsProduct: String?=null,
        deliveryType: Int?=null
    ):Resource<CheckoutInfo> {
        // Maps the arguments onto the request body, and optional parameters left at their defaults
        // go as null. fromType is "urlRedirect" only when fromUrl is true. For example,
        // checkout2(items, null, fromUrl = true) sends fromType = "urlRedirect", and every other
        // optional field is null.
        val param = CheckoutRequestBody(
            checkOutItemList = checkoutItemList,
            promotionKey = selectCoupon,
            addressId = addressId,
            promotionCodeList = promoCodes,
            chosenShippingCost = chosenShippingCost,
            fromType = if(fromUrl)"urlRedirect" else null,
            logisticsProduct = logisticsProduct,
            selectedLastMile = selectedLastMile,
            deliveryType = deliveryType
        )
        return TradeCenterApi.getApi().checkout(param)
    }

    /**
     * 订单确认 ConfirmOrder
     */
    fun confirmOrder2(requestData: ConfirmOrderRequest):Resource<ConfirmOrderInfo> {
        return TradeCenterApi.getApi().confirmOrder(requestData)
    }
    /**
     * 订单支付 bizum 参数查询
     */
    fun getBizumPayInfo(payNo: String?, orderNo: String?):Resource<BizumPayInfo> =
        TradeCenterApi.getApi().payBizumInfo(payNo, orderNo)

    /**
     * 根据payNo查询capitec支付参数
     */
    fun getCapitecPayInfo(payNo: String?, orderNo: String?):Resource<CapitecPayInfo> =
        TradeCenterApi.getApi().payCapitecPayInfo(payNo, orderNo)


    /**
     * 获取优惠券信息
     */
    fun getCheckoutCoupon(cur:String?, productDiscountWithOutL2: Long?, groupId:String?, checkoutItemList:List<CheckoutCouponItem>,
                          addressId: String? = null
    ):Resource<CheckoutCouponInfo> =
        TradeCenterApi.getApi()
            .checkoutCoupon(CheckoutCouponParam(cur =  cur, productDiscountWithOutL2 = productDiscountWithOutL2,
                groupId = groupId, checkOutCouponItemList = checkoutItemList.toMutableList(), addressId = addressId))

    /**
     * pay
     */
    fun pay2(payRequest: PayRequest):Resource<PayResult> {
        return TradeCenterApi.getApi().pay(payRequest)
    }

    /**
     * payDot
     */
    fun payDot2(orderNo:String, code:String):Resource<Any> {
        return TradeCenterApi.getApi().payDot(orderNo, code)
    }

    /**
     * 订单支付
     */
    fun cashPay(cashPayRequest: CashPayRequest):Resource<CashPayResult> {
        return TradeCenterApi.getApi().payV2(cashPayRequest)
    }

    /**
     * 支付余额支付
     */
    fun payBalance(orderNo:String):Resource<PayResult> {
        // Balance payment goes through pay2 with a request from PayRequest.createBalancePayRq, so
        // it shares the pay endpoint and the PayResult type.
        return pay2(PayRequest.createBalancePayRq(orderNo))
    }

    /**
     * 支付货到付款
     */
    fun payCash(orderNo:String):Resource<CashPayResult> {
        // Cash on delivery goes through cashPay with only orderNo set, and the other
        // CashPayRequest fields keep their defaults.
        return cashPay(CashPayRequest(orderNo = orderNo))
    }

    /**
     * 保存税号
     */
    fun saveTax2(payOrderSn:String?, taxNumber:String?):Resource<SaveTaxRes> {
        return TradeCenterApi.getApi().saveTax(payOrderSn, taxNumber)
    }

    /**
     * COD发起验证码
     */
    @JvmStatic
    @PublicApi
    fun codVerifySendTask(areaCode:String, phone:String, orderNo:String, type:String?="TEXT",
                          scene: Int):HandlerTask<String> =
        run {
            // The request is issued from the task's doInBackground, not by this method. Results
            // reach the caller through the task's post methods.
            object :HandlerTask<String>(){
                override fun doInBackground() {
                    try {
                        // The phone is sent as areaCode and phone joined with no separator. For
                        // example, "27" and "821234567" become "27821234567".
                        val response =  ServiceProvider.createService(CustomerApi::class.java).codVerifySend(areaCode+phone,orderNo, type, scene)
                        // A non-success status is posted as an error with the server's code and
                        // message. The early return keeps postSuccess from firing as well.
                        if (!response.isStatusSuccess){
                            postError(response.code, response.message)
                            return
                        }
                        postSuccess(response.message)
                    }catch (e:IOException){
                        e.printStackTrace()
                        postData(e)
                    }
                }
            }
        }

    /**
     * COD发起验证码，结果通过 lifeScopeCallback 回调
     */
    fun verifySend(areaCode:String, phone:String, orderNo:String, type:String?="TEXT",
                   scene: Int, lifeScopeCallback: LifecycleBoundData<String>) {
        // Coroutine counterpart of codVerifySendTask. The call runs on Dispatchers.IO, and the
        // result is handled after withContext returns. No exception is caught here.
        LifeScopeTask(lifeScopeCallback).startTask { task ->
            withContext(Dispatchers.IO) {
                ServiceProvider.createService(CustomerApi::class.java).codVerifySend(areaCode+phone,orderNo, type, scene)
            }.also {
                if (!it.isStatusSuccess){
                    task.postError(it.code, it.message)
                }else {
                    // A null success message is posted as an empty string, whereas
                    // codVerifySendTask posts the message as it is.
                    task.postSuccess(it.message?:"")
                }
            }
        }
    }

    /**
     * COD验证码验证
     */
    @JvmStatic
    @PublicApi
    fun codVerifyTask(areaCode: String, phone: String, orderNo: String, externalOpt: Boolean, code: String) =
        object : HandlerTask<String>() {
            override fun doInBackground() {
                try {
                    // The phone is joined the same way as in codVerifySendTask. externalOpt is
                    // passed last, after code.
                    val response = ServiceProvider.createService(CustomerApi::class.java).codVerify(areaCode+phone,orderNo, code,externalOpt)
                    // Uses the same split as codVerifySendTask: it posts an error and returns, or
                    // else it posts success with the server message.
                    if (!response.isStatusSuccess){
                        postError(response.code, response.message)
                        return
                    }
                    postSuccess(response.message)
                }catch (e:IOException){
                    e.printStackTrace()
                    // IOException goes to postData, matching codVerifySendTask.
                    postData(e)
                }
            }
        }
}
