package unnamed

import androidx.annotation.RestrictTo
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@RequiresApiLevel(28)
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ApkSignatureHasher {
    companion object {
        /**
         * Generate an Apk Key hash of the form android:apk-key-hash:&lt;hash&gt;.
         * @param callingAppInfo Information related to the calling application.
         * @return The APK key hash value.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun computeApkKeyHash(callingAppInfo: CallingAppInfo): String {
            // Only the first APK contents signer is hashed; an empty signer list throws here.
            val signature = callingAppInfo.signingInfo().apkContentsSigners[0]
            // Throws NoSuchAlgorithmException, declared on the method, if SHA-256 is unavailable.
            val md = MessageDigest.getInstance("SHA-256")
            val hash = md.digest(signature.toByteArray())
            val encodedPublicKey = HashCodec.encodeBase64(hash)
            return "android:apk-key-hash:$encodedPublicKey"
        }
    }
}
