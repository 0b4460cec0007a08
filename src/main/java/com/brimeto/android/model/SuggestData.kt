package com.brimeto.android.model

import androidx.annotation.Keep
import unnamed.SuggestInfo

/** The search suggestions for a typed keyword (searchSuggest). */
@Keep
data class SuggestData(
    @JvmField var suggest: MutableList<SuggestInfo>? = null
)
