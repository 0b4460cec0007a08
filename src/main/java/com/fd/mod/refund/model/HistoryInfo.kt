/*
 * Describes one refund history entry: text, time, images, author and optional popup and
 * return-note button data.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep
import com.drabebex.android.base.netclient.util.LongDate

/**
 * All fields are mutable; only isRead is non-null, and it starts as true.
 */
@Keep
data class HistoryInfo(
    var title: String? = null,
    var desc: String? = null,
    var time: LongDate? = null,
    var link: String? = null,
    var images: List<String>? = null,
    var postBy: String? = null,
    var isRead: Boolean = true,
    var noShippingFeeTips: String? = null,
    var popupTitle: String? = null,
    var returnNoteButton: ReturnNoteButton? = null
)
