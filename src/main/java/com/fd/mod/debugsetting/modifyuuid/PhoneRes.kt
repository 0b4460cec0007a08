/*
 * Carries a single check result flag, which is false when built without one.
 */
package com.fd.mod.debugsetting.modifyuuid

import androidx.annotation.Keep

@Keep
data class PhoneRes(
    val checkResult: Boolean = false
)
