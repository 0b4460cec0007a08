/*
 * Wraps the docs list of SearchExtraInfo entries, which is null when absent.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class SearchExtraInfoResp(
        val docs: List<SearchExtraInfo>? = null
)
