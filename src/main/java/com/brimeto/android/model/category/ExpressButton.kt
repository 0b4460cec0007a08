/*
 * Holds a button's text, two pairs of normal and selected icons, and a ctm string.
 */
package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName

/**
 * All fields have defaults, so missing keys stay empty, but an explicit JSON null can still slip
 * in.
 */
data class ExpressButton(@SerializedName("text") val text: String = "",
                         @SerializedName("expressIcon") val expressIcon: String = "",
                         @SerializedName("selectExpressIcon") val selectExpressIcon: String = "",
                         @SerializedName("icon") val icon: String = "",
                         @SerializedName("selectIcon") val selectIcon: String = "",
                         @SerializedName("ctm") val ctm: String = ""
)
