/*
 * Reads the signers of the running package: on Android P and later from signingInfo's APK content
 * signers, before that from the older signatures field. The first certificate is then hashed.
 */
package com.brimeto.common.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/** The app's signature as the request signer's salt: the SHA-256 of the package's signing certificate, in hex. */
object SecurityUtil {
    @JvmStatic
    fun getDeviceSign(context: Context): String {
        val pm = context.packageManager
        @Suppress("DEPRECATION")
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
        } else {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        // Without a signer the result is an empty string. Otherwise each of the 32 digest bytes
        // becomes two lowercase hex digits, so the result is 64 characters long.
        val cert = signatures?.firstOrNull()?.toByteArray() ?: return ""
        return MessageDigest.getInstance("SHA-256").digest(cert).joinToString("") { "%02x".format(it) }
    }
}
