/*
 * Holds the fields sent to switch accounts; every field is optional and starts as null.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class DoSwitchParam(

    var targetPhone: String? = null,

    var captchaCode: String? = null,

    var targetUuid: String? = null,

    var switchAccountTraceId: String? = null
)
