/*
 * Sends order requests through TradeApi, CodApi and CartApi and hands results back in one of two
 * styles. The functions cancelOrder2, batchAddCart2, getOrderList3 and getOrderReviews return the
 * raw Resource for the caller to check. The task functions wrap a call in a ResultTask added to a
 * WeakListenerRegistry, or in a returned HandlerTask, and report success or a server error through
 * that task's post methods; all but codConfirmTask also catch IOException. loadOrderDetail also
 * flattens one OrderDetailInfo into an ordered list of view-typed CommonItem entries.
 */
package com.fd.mod.orders

import com.fd.mod.orders.models.AddCartBatchRequest
import com.fd.mod.orders.models.AddCartReq
import com.fd.mod.orders.models.BatchAddCartDTO
import com.fd.mod.orders.models.CancelOrderRequest
import com.fd.mod.orders.models.CancelOrderResult
import com.fd.mod.orders.models.OrderDetailInfo
import com.fd.mod.orders.models.OrderListInfo
import com.fd.mod.orders.models.OrderReviewInfo
import com.fd.mod.orders.models.SpaceData
import com.brimeto.android.model.CommonItem
import java.io.IOException
import unnamed.HandlerTask
import unnamed.ResultTask
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import unnamed.WeakListenerRegistry

object OrderRepository {

    /**
     * Adds a ResultTask to the registry; the task fetches the detail for orderNo and posts a pair
     * of the detail and its display list, or an error.
     */
    @JvmStatic
    @PublicApi
    fun loadOrderDetail(liveData: WeakListenerRegistry<Pair<OrderDetailInfo?, List<CommonItem>?>>, orderNo: String) {
        liveData.addListener(object : ResultTask<Pair<OrderDetailInfo?, List<CommonItem>?>>() {
            override fun doTask() {
                try {
                    val res = TradeApi.provide().orderDetail(orderNo)
                    // A non-success status posts the server's code and message and returns before
                    // data is read, so no list is built.
                    if (!res.isStatusSuccess) {
                        postError(res.code, res.message)
                        return
                    }
                    val d = res.data
                    // A success response without data is still an error, posted with code 0 and no
                    // message.
                    if (d == null) {
                        postError(0, null)
                    } else {
                        // each entry pairs a list view type with its data
                        val lst: MutableList<CommonItem> = mutableListOf()

                        // Type 16 is always the first entry; every later entry depends on a field
                        // of d, in this fixed order, and most of them carry the whole detail
                        // object rather than a piece of it.
                        lst.add(CommonItem(16, d))

                        // timeline
                        if (!d.fulfillData?.infoV2.isNullOrEmpty()) {
                            lst.add(CommonItem(12, d))
                        }

                        if (d.address != null) {
                            lst.add(CommonItem(2, d))
                        }
                        // Added only when the FAQ list has at least one entry, not merely when
                        // faqItem exists.
                        if (d.faqItem != null && !d.faqItem?.list.isNullOrEmpty()) {
                            lst.add(CommonItem(20, d))
                        }
                        if (d.orderFeeMoney != null) {
                            lst.add(CommonItem(3, d))
                        }
                        if (d.cashBack != null) {
                            lst.add(CommonItem(1, d))
                        }
                        // Each non-empty sku group adds a header entry carrying d, then one type 6
                        // entry per sku with the order sn copied onto it; only the last sku's
                        // entry gets extra = true. Example: two exchange items give 19, 6, 6 with
                        // extra set. A null list counts as empty because null == true is false.
                        if (d.exchangeItems?.isNotEmpty() == true) {
                            lst.add(CommonItem(19, d))
                            d.exchangeItems?.forEachIndexed { index, orderSkuItem ->
                                orderSkuItem.sn = d.sn
                                CommonItem(6, orderSkuItem)
                                    .let {
                                        if (index == d.exchangeItems!!.size - 1) {
                                            it.extra = true
                                        }
                                        lst.add(it)
                                    }
                            }
                        }
                        if (d.refundItems?.isNotEmpty() == true) {
                            lst.add(CommonItem(17, d))
                            d.refundItems?.forEachIndexed { index, orderSkuItem ->
                                orderSkuItem.sn = d.sn
                                CommonItem(6, orderSkuItem)
                                    .let {
                                        if (index == d.refundItems!!.size - 1) {
                                            it.extra = true
                                        }
                                        lst.add(it)
                                    }
                            }
                        }

                        if (d.stockOutItems?.isNotEmpty() == true) {
                            lst.add(CommonItem(18, d))
                            d.stockOutItems?.forEachIndexed { index, orderSkuItem ->
                                orderSkuItem.sn = d.sn
                                CommonItem(6, orderSkuItem)
                                    .let {
                                        if (index == d.stockOutItems!!.size - 1) {
                                            it.extra = true
                                        }
                                        lst.add(it)
                                    }
                            }
                        }
                        // Other items start with a type 11 entry holding a SpaceData rather than a
                        // header carrying d; their sku entries follow the same sn and extra rules.
                        if (d.otherItems?.isNotEmpty() == true) {
                            lst.add(
                                CommonItem(
                                    11,
                                    SpaceData(2, 16f, 8f, -1)
                                )
                            )
                            d.otherItems?.forEachIndexed { index, orderSkuItem ->
                                orderSkuItem.sn = d.sn
                                CommonItem(6, orderSkuItem)
                                    .let {
                                        if (index == d.otherItems!!.size - 1) {
                                            it.extra = true
                                        }
                                        lst.add(it)
                                    }
                            }
                        }
                        // Type 10 needs selfCodConfirm to be exactly true (null counts as false)
                        // and at least one button control.
                        if (d.selfCodConfirm == true) {
                            if (!d.buttonControls.isNullOrEmpty()) {
                                lst.add(CommonItem(10, d))
                            }
                        }
                        // One type 13 entry covers both tips and appears when either is non-empty.
                        if (!d.customerReverseOutOfDateTip.isNullOrEmpty() || d.consolidationCompanyTip?.isNotEmpty() == true) {
                            lst.add(CommonItem(13, d))
                        }
                        // The sn assignments above changed the sku objects inside d as well, so
                        // the posted d carries them too.
                        postResult(d to lst)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Only IOException is caught here; it is posted as an exception rather than as
                    // an error code.
                    postException(e)
                }
            }
        })
    }

    /**
     * 取消订单
     */
    fun cancelOrder2(orderNo: String, reason: String): Resource<CancelOrderResult> {
        //取消订单的参数
        val cancelOrderRequest = CancelOrderRequest(orderNo, reason)
        // Returns the Resource as received, so callers must test isStatusSuccess and data
        // themselves, as cancelOrderTask does.
        return TradeApi.provide()
            .cancelOrder(cancelOrderRequest)
    }

    /**
     * Builds a HandlerTask around cancelOrder2 and returns it to the caller.
     */
    @JvmStatic
    @PublicApi
    fun cancelOrderTask(orderNo: String, reason: String) =
        object : HandlerTask<CancelOrderResult>() {
        override fun doInBackground() {
            try {
                val res = cancelOrder2(orderNo, reason)
                val d = res.data
                // Success needs both an OK status and non-null data; either failure posts the
                // server's code and message.
                if (!res.isStatusSuccess || d == null) {
                    postError(res.code, res.message)
                } else {
                    postSuccess(d)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // The IOException object itself goes to postData rather than to postError.
                postData(e)
            }
        }
    }

    /** cod订单离线支付二次确认 */
    @JvmStatic
    @PublicApi
    fun codConfirmTask(orderNo: String) =
        object : HandlerTask<String?>() {
            // Any OK status counts as success even without data, in which case null text is
            // posted; the task type is String? for this reason.
            override fun doInBackground() {
                val res = CodApi.provide().codConfirm(orderNo)
                if (!res.isStatusSuccess) {
                    postError(res.code, res.message)
                } else {
                    postSuccess(res.data?.text)
                }
            }
        }



    /**
     * "gw/dwp.tradeCartWeb.batchAddCart/1" 批量加购
     */
    fun batchAddCart2(
        skuList: List<AddCartReq>,
        customerTrace: String? = ""
    ): Resource<BatchAddCartDTO> {
        //加购参数
        val batchAddCartRequest =
            AddCartBatchRequest(skuList, customerTrace)

        // Returns the Resource as received, leaving status checks to the caller; customerTrace
        // defaults to an empty string, not null.
        return CartApi.provide(). // 获取api接口实例
            batchAddCart(batchAddCartRequest)
    }

    // 加购
    @JvmStatic
    @PublicApi
    fun addCartBatchLiveData(
        liveData: WeakListenerRegistry<String>,
        skuList: List<AddCartReq>,
        customerTrace: String? = ""
    ) {
        // Builds the same request as batchAddCart2 inline, and on success posts the server's
        // message, ignoring the BatchAddCartDTO data.
        liveData.addListener(object : ResultTask<String?>() {
            override fun doTask() {
                try {
                    val batchAddCartRequest = AddCartBatchRequest(skuList, customerTrace)
                    val res = CartApi.provide().batchAddCart(batchAddCartRequest)
                    if (!res.isStatusSuccess) {
                        postError(res.code, res.message)
                    } else {
                        postResult(res.message)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    postException(e)
                }
            }
        })
    }


    /**
     * 获取订单列表
     */
    fun getOrderList3(
        type: String,
        page: Int,
        pageSize: Int,
        queryDidTag: Boolean
    ): Resource<OrderListInfo> {
        // Passes all four arguments straight to TradeApi and returns its Resource unchecked.
        return TradeApi.provide().getOrderList(type, page, pageSize, queryDidTag)
    }


    fun getOrderReviews(): Resource<OrderReviewInfo> {
        return TradeApi.provide().orderReviews()
    }


    fun reset() {

    }
}
