/*
 * Collects the arguments of a sign request: the key and secret fields, flags, trace ids and the
 * optional SignExt provider payloads.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

import unnamed.BridgeRegistry
import unnamed.CartNavigator

@Keep
data class SignParams(
    var loginKey: String = "",
    var secret: String? = null,
    var type: String = "",
    var quickSignTag: Boolean = false,
    var registerNewAccountTag: Boolean = false,
    var unbindKey: String? = null,
    var quickSignFrom: String? = null,
    var signFrom: String? = null,
    var ext: com.fd.mod.login.model.SignExt? = null,
    var switchAccountTraceId: String? = null,
    val blackBox: String? = BridgeRegistry.getInstance(CartNavigator::class.java).fetchBlackBox(),
    var encryptSecret: String? = null,
    var secondaryEncryptSecret: String? = null,
    @Transient
    var signTraceId: String? = null,
)
