/*
 * Gson model for one policy entry on top of BaseDceInfo, with an icon URL, title and subtitle
 * mapped from snake_case JSON keys.
 */
package com.brimeto.android.view.component.policy

import androidx.annotation.Keep
import com.brimeto.android.model.BaseDceInfo
import com.google.gson.annotations.SerializedName

@Keep
class Policy : BaseDceInfo() {
    /**
     * 图标
     */
    @SerializedName("policy_icon_url")
    var policyIconUrl: String? = null

    /**
     * 标题
     */
    @SerializedName("policy_title")
    var policyTitle: String? = null

    /**
     * 副标题
     */
    @SerializedName("policy_sub_title")
    var policySubTitle: String? = null
}
