package com.selviren.mobile.sdk.core.util.platform

import android.util.Base64

private const val BASE64_URL_FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

/** These bytes in URL-safe base64 without padding, as OAuth's PKCE and JWTs write them. */
internal fun ByteArray.encodeBase64Url(): String = Base64.encodeToString(this, BASE64_URL_FLAGS)

/** The bytes of this URL-safe base64 text (a JWT's part). */
internal fun String.decodeBase64Url(): ByteArray = Base64.decode(this, BASE64_URL_FLAGS)
