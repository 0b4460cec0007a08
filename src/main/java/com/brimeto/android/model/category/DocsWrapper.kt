package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName

/**
 * A generic Gson wrapper for a nullable docs list and an optional tip string.
 */
data class DocsWrapper<T>(@SerializedName("docs") val docs: List<T>?,
                          @SerializedName("tip") val tip: String? = null)
