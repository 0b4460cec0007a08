/*
 * Holds one FAQ video entry; every field is nullable and defaults to null.
 */
package com.fd.mod.account.model

import androidx.annotation.Keep
import unnamed.ApiField

/**
 * Only the String fields carry ApiField and JvmField; the Int ones remain getter-backed
 * properties.
 */
@Keep
data class AccountFaqVideoDTO(
    @field:ApiField
    @JvmField
    val title_of_setion: String? = null,
    @field:ApiField
    @JvmField
    val youtube_video_id: String? = null,

    val created: Int? = null,
    val startTime: Int? = null,
    val id: Int? = null,
    val sort: Int? = null,
    val endTime: Int? = null,
    @field:ApiField
    @JvmField
    val ctm: String? = null,
    @field:ApiField
    @JvmField
    val youtube_video_background: String? = null,
)
