package com.brimeto.android.model

import androidx.annotation.Keep

/** The search suggestions for a typed keyword (searchSuggest). */
@Keep
data class SuggestData(
    @JvmField var suggest: MutableList<SuggestInfo>? = null
)
