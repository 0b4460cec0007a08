package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName

/**
 * Holds the search result count from numFound plus desc text, with defaults for missing keys.
 */
data class FetchSearchCount(
        @SerializedName("numFound")
        val count: Int = 0,

        @SerializedName("desc")
        val desc: String = ""
)
