/*
 * Static helpers for URL-safe Base64 with no padding and no line wraps, and for hashing a
 * CallingAppInfo through ApkKeyHasher.
 */
package unnamed

import android.os.Build
import android.util.Base64
import androidx.annotation.RestrictTo
import java.security.NoSuchAlgorithmException

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class HashCodec {
    companion object {
        fun decodeBase64(str: String) =
                Base64.decode(str, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)

        fun encodeBase64(data: ByteArray) =
                Base64.encodeToString(data, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)

        /**
         * Below Android P (API 28) this returns an empty string rather than failing, so callers
         * must handle an empty hash.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun hashInfo(info: CallingAppInfo) =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ApkKeyHasher.computeApkKeyHash(info)
                } else {
                    ""
                }
    }
}
