/*
 * Holds an optional Twitter user name, numeric id and mail address, all nullable.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class TwitterProfile(
    var userName: String? = null,
    var userId: Long? = null,
    var mail: String? = null,
)
