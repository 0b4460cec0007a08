/*
 * Mutable bind flag, tips and phone; as a plain class, not a data class, equality is by identity.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
class BindCheckRes(
    var enableBind: Boolean = false,
    var tips: String? = null,
    var phoneNum: String? = null
)
