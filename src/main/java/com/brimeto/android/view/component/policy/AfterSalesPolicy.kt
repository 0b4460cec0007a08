/*
 * Gson model for an after-sales policy block. It holds a title section and a policies section,
 * each wrapped in CommonDataResult with Any as the first type argument.
 */
package com.brimeto.android.view.component.policy

import androidx.annotation.Keep
import com.brimeto.android.model.CommonDataResult
import com.google.gson.annotations.SerializedName

@Keep
class AfterSalesPolicy {
    /**
     * 标题
     */
    @SerializedName("policy_title")
    var policyTitle: CommonDataResult<Any, PolicyTitle>? = null

    /**
     * 政策
     */
    @SerializedName("policies")
    var policies: CommonDataResult<Any, Policy>? = null
}
