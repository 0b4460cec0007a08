/*
 * Holds one FAQ entry: its address and title plus numeric times, id and sort order, all nullable
 * and null by default.
 */
package com.fd.mod.account.model

import androidx.annotation.Keep

import unnamed.ApiField

@Keep
data class AccountFaqItemDTO(
    @JvmField
    @ApiField
    val faqs_url: String? = null,
    @JvmField
    @ApiField
    val faqs_title: String? = null,
    val created: Int? = null,
    val startTime: Int? = null,
    val id: Int? = null,
    val sort: Int? = null,
    val endTime: Int? = null,
    @JvmField
    @ApiField
    val ctm: String? = null
)
