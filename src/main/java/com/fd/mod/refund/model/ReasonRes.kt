/*
 * Maps Long keys to lists of reason details, with optional help text.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ReasonRes(
    val config:Map<Long,List<ReasonDetail>>,
    /**
     * 提示文案
     * */
    var helpText:String?,
)
