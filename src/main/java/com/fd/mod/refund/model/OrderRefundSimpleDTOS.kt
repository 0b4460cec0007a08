/*
 * Carries one refund's amount, payment tool, status and display texts in a form Android components
 * can pass around.
 */
package com.fd.mod.refund.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, statusSrc included, but its Expose flags keep Gson
 * from reading or writing it when Gson honors Expose.
 */
@Keep
@Parcelize
data class OrderRefundSimpleDTOS(
    val money: Amount? = null,
    val payTool: String? = null,
    val status: String = "", //退款状态
    val text: String = "", //退款状态文本
    val reverseNo: String? = null,
    val remark: String? = null,
    val detailUrl: String? = null,
    val arrivalRemark: String? = null,
    val arrivalTimeDesc: String? = null,
    val arrivalRemarkColor: String? = null,
    val icon: String? = null,
    val arn: String? = null,//Acquirer Reference Number
    val arnText: String? = null,

    @Expose(serialize = false, deserialize = false)
    var statusSrc:Int =0,//根据status 获取的本地代码退货状态


) : Parcelable
