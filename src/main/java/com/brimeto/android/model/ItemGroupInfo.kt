/*
 * Titled group of GroupItemDTO entries; both fields are nullable and default to null.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
class ItemGroupInfo(
    val title: String? = null,
    val items: List<GroupItemDTO>? = null
)
