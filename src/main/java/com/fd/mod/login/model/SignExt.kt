/*
 * Carries optional per-provider profile payloads for a sign request. Every slot is nullable and
 * defaults to null, so any subset can be filled.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class SignExt(
    var googleReq: com.fd.mod.login.model.GoogleProfile? = null,
    var faceBookReq: com.fd.mod.login.model.FacebookProfile? = null,
    var snapchatReq: com.fd.mod.login.model.SnapchatProfile? = null,
    var twitterReq: com.fd.mod.login.model.TwitterProfile? = null
)
