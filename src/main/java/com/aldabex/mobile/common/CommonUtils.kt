package com.aldabex.mobile.common

import android.os.Build
import java.security.MessageDigest

/** Small helpers of the fraud SDK: id digests and the header values that name this app. */
object CommonUtils {
    /** The SHA-256 digest of the text, as lower-case hex (a device id's or a signature's digest). */
    @JvmStatic
    fun result(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { HexFormatter(it) }

    /** The "x-aldabex-nativeapp" header: this is the Android app, with the system's API level. */
    @JvmStatic
    fun nativeAppHeader(): String = "android/${Build.VERSION.SDK_INT}"

    @JvmStatic
    fun orEmpty(text: String?): String = text ?: ""
}
