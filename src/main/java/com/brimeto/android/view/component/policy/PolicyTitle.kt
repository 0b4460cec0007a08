/*
 * Gson model for the policy section header, holding a title_temple string and a jump url.
 */
package com.brimeto.android.view.component.policy

import com.brimeto.android.model.BaseDceInfo
import com.google.gson.annotations.SerializedName

class PolicyTitle : BaseDceInfo() {
    @SerializedName("title_temple")
    var titleTemple: String? = null

    /**
     * 跳转地址
     */
    @SerializedName("url")
    var url: String? = null
}
