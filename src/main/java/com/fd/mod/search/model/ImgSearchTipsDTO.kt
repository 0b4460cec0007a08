package com.fd.mod.search.model

import androidx.annotation.Keep

@Keep
data class ImgSearchTipsDTO (
    val created: Long = 0,
    val ctm: String? = null,
    val endTime: Long = 0,
    val id: String? = null,
    val sort: Int = 0,
    val startTime: Long = 0,
    val text: String? = null
)
