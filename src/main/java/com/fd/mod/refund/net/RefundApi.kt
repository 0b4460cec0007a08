/*
 * Declares the refund and after-sales calls to the trade-center gateway, each returning its
 * payload wrapped in Resource. Every path is the base path plus a method name and a "/n" version
 * suffix. Calls either send one parameter object through @ParameterAnnotation or are form-encoded
 * from @Field values, so adding a call means picking one style. Instances come from getRefundApi.
 */
package com.fd.mod.refund.net

import com.fd.mod.refund.model.ApplyParams
import com.fd.mod.refund.model.ApplyRes
import com.fd.mod.refund.model.CancelParam
import com.fd.mod.refund.model.FillParam
import com.fd.mod.refund.model.FillRes
import com.fd.mod.refund.model.LeaveMsgParam
import com.fd.mod.refund.model.LeaveMsgRes
import com.fd.mod.refund.model.LogisticParam
import com.fd.mod.refund.model.NegotiationHistory
import com.fd.mod.refund.model.ReasonParam
import com.fd.mod.refund.model.ReasonRes
import com.fd.mod.refund.model.RefundAssetDetail
import com.fd.mod.refund.model.RefundDetail
import com.fd.mod.refund.model.RefundListParam
import com.fd.mod.refund.model.RefundOrderList
import com.fd.mod.refund.model.RefundSkuList
import unnamed.FormEncoded
import retrofit2.http.Field
import unnamed.ParameterAnnotation
import unnamed.Resource
import unnamed.Summary

interface RefundApi {
    /**
     * basePath expands to "gw/dwp.trade-center-api", so refundList resolves to
     * "gw/dwp.trade-center-api.selfReverseGetPrepareSkuData/1".
     */
    companion object Constants {
        const val serviceName = "dwp.trade-center-api"
        const val basePath = "gw/$serviceName"
        const val version = "1"
    }

    @Summary("$basePath.selfReverseGetPrepareSkuData/1")
    fun refundList(@ParameterAnnotation
                   param: RefundListParam): Resource<RefundSkuList>

    /**
     * This call uses version suffix 2 rather than 1, so its path differs beyond the method name.
     */
    @Summary("$basePath.selfReverseGetSkuDataBySkuId/2")
    fun getSkuDataBySkuId(@ParameterAnnotation
                          param: FillParam): Resource<FillRes>

    /**
     * Both this call and updateRefund send ApplyParams, but the update returns only a Boolean
     * instead of ApplyRes.
     */
    @Summary("$basePath.selfReverseApply/1")
    fun applyRefund(@ParameterAnnotation
                    param: ApplyParams): Resource<ApplyRes>

    @Summary("$basePath.selfReverseUpdateApplyInfo/1")
    fun updateRefund(@ParameterAnnotation
                     param: ApplyParams): Resource<Boolean>

    /**
     * 1.售后协商历史页
     */
    @Summary("$basePath.selfReverseHistory/1")
    @FormEncoded
    fun negotiationHistory(@Field("reverseNo") reverseNo: String): Resource<NegotiationHistory>

    /**
     * 2.售后进度列表
     */
    @Summary("$basePath.selfReverseQueryReverseList/1")
    @FormEncoded
    fun refundProgressList(
        @Field("tag") type: String,
        @Field("orderNo") orderNo: String?,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int = 10,
    ): Resource<RefundOrderList>

    /**
     * confirm address
     */
    @Summary("$basePath.selfReverseAddressConfirm/1")
    @FormEncoded
    fun confirmAddress(@Field("addressId") addressId: Long,
                       @Field("reverseNo") reverseNo: String
    ): Resource<Boolean>

    /**
     * 取消退款退货
     */
    @Summary("$basePath.selfReverseCancel/1")
    fun cancelRefund(@ParameterAnnotation param: CancelParam): Resource<Boolean>

    /**
     * 所有进度下的单据详情
     */
    @Summary("$basePath.selfReverseGetReverseDetail/1")
    @FormEncoded
    fun refundDetail(@Field("reverseNo") reverseNo: String?,
                     @Field("orderSn") orderSn: String?,
                     @Field("reverseType") reverseType: String?,
    ): Resource<RefundDetail>

    /**
     * 退款退货状态明细
     */
    @Summary("$basePath.selfReverseGetReverseAssetDetail/2")
    @FormEncoded
    fun refundAssetDetail(@Field("reverseNo") reverseNo: String?,
                          @Field("orderNo") orderNo: String?,
                          @Field("reverseType") reverseType: String?,
    ): Resource<List<RefundAssetDetail>>

    /**
     * Logistic info is sent as a LogisticParam object, not as form fields.
     */
    @Summary("$basePath.selfReverseUpdateLogisticInfo/1")
    fun submitLogistic(@ParameterAnnotation params: LogisticParam): Resource<Boolean>


    /**
     * 1.留言列表
     */
    @Summary("$basePath.selfReversePostLeaveMessage/1")
    fun leaveMsg(
        @ParameterAnnotation params: LeaveMsgParam
    ): Resource<LeaveMsgRes>

    /**
     * 1.退款各个原因的配置
     */
    @Summary("$basePath.selfReverseGetReasonConfig/3")
    fun getReasonConfig(@ParameterAnnotation param: ReasonParam
    ): Resource<ReasonRes>


}
