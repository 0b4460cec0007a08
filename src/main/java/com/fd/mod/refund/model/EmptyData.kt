/*
 * Carries an optional notice string and a noticeUrls list that defaults to empty.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class EmptyData(
    val notice: String? = null,
    val noticeUrls: List<String> = emptyList(),
)
