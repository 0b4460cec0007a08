/*
 * Mutable, all-optional request data naming a target phone, a target uuid and a switch trace id.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class SwitchPhoneCodeParam(
    var targetPhone: String? = null,
    var targetUuid: String? = null,
    var switchAccountTraceId: String? = null,
)
