/*
 * Holds three feedback switch strings plus phone and text values; phone and text have no
 * @SerializedName, so they map to JSON keys of the same name.
 */
package com.brimeto.android.model.feedback

import com.brimeto.android.model.BaseDceInfo
import com.google.gson.annotations.SerializedName

data class FeedbackConfig(
    @SerializedName("pendantSwitch") val pendantSwitch: String? = "",
    @SerializedName("screenSwitch") val screenSwitch: String? = "",
    @SerializedName("accountSwitch") val accountSwitch: String? = "",
    val phone: String? = null,
    val text: String? = null
) : BaseDceInfo()
