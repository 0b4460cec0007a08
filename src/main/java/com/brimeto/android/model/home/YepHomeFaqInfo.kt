/*
 * Holds one home FAQ entry: its text, client URL, sort value, and integer creation, start and end
 * times.
 */
package com.brimeto.android.model.home

import androidx.annotation.Keep

@Keep
data class YepHomeFaqInfo(
    val client_url: String? = null,
    val created: Int? = null,
    val startTime: Int? = null,
    val id: Int? = null,
    val sort: Int? = null,
    val endTime: Int? = null,
    val ctm: String? = null,
    val content: String? = null
)
