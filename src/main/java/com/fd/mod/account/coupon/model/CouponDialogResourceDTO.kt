/*
 * Holds the content of a coupon dialog: background image, title, alert, subtitle and price texts,
 * plus start and end times. Every field has a default, so an instance can be built with no
 * arguments.
 */
package com.fd.mod.account.coupon.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
 data class CouponDialogResourceDTO(

     val code: String? =null,

     val created: Long =0L,

     val bgImage: String? =null,

    val title: String? =null,

    val couponAlert: String? =null,

    val subTitle: String? =null,

    val couponPrice: String? =null,

    val startTime: Long =0L,

     val id: Int = 0,

    val endTime: Long = 0L,

     val ctm: String? =null
): Serializable
