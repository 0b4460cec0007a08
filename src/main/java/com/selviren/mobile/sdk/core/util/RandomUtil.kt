package com.selviren.mobile.sdk.core.util

import java.util.UUID

/** Fresh random ids (a sign-in session's nonce and state). */
internal object RandomUtil {
    fun generateRandomId(): UUID = UUID.randomUUID()
}
