/*
 * A mutable, all-optional holder for an external id, display name and avatar URL.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class SnapchatProfile(
    //用户外部id
    var externalId: String? = null,
    //用户名
    var displayName: String? = null,
    //用户头像地址
    var avatar: String? = null,
)
