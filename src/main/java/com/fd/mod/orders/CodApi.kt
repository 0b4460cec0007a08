/*
 * Declares the COD order confirmation call, which sends orderNo as a form field, and a provide()
 * that fetches the implementation from ServiceProvider.
 */
package com.fd.mod.orders

import com.fd.mod.orders.models.CodConfirmInfo
import com.brimeto.android.di.service.client.ServiceProvider
import retrofit2.http.Field
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import unnamed.Secure
import unnamed.Summary

interface CodApi {
    /**
     * 是否cod订单离线支付二次确认
     * @param orderNo 订单号
     */
    @Summary("gw/dwp.transformers.codOrderPassApi/1")
    @Secure
    fun codConfirm(@Field("orderNo") orderNo: String): Resource<CodConfirmInfo>

    companion object {
        @JvmStatic
        @PublicApi
        fun provide(): CodApi = ServiceProvider.getService(CodApi::class.java)

        // These constants repeat the parts of the codConfirm path before and after the method
        // name.
        const val BASE_PATH = "gw/dwp.transformers"
        const val VERSION = "1"
    }
}
