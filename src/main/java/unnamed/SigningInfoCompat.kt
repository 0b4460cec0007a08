package unnamed

import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Build
import androidx.annotation.RequiresApi
import java.security.PublicKey

/**
 * Compat for framework class [android.content.pm.SigningInfo]
 *
 *
 * To create this class, use [.fromSignatures] or [.fromSigningInfo]
 */
class SigningInfoCompat(
    /**
     * The history of signing certificates used by the application
     */
    val signingCertificateHistory: List<Signature>,
    /**
     * The signers used to sign the contents of the APK
     */
    @field:RequiresApi(Build.VERSION_CODES.P) val apkContentsSigners: List<Signature>,
    /**
     * Collection of public keys corresponding to all signers
     * for the given application package.
     */
    @field:RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    val publicKeys: Collection<PublicKey>,
    /**
     * The APK signature scheme version used by an APK.
     */
    @field:RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    val schemeVersion: Int,
    /**
     * Whether the application has past signing certificates.
     */
    @field:RequiresApi(Build.VERSION_CODES.P)
    @get:JvmName("hasPastSigningCertificates")
    val hasPastSigningCertificates: Boolean,
    /**
     * Returns true if the APK is or was signed using more than one certificates, false if it was
     * signed only using one certificate.
     */
    @field:RequiresApi(Build.VERSION_CODES.P)
    @get:JvmName("hasMultipleSigners")
    val hasMultipleSigners: Boolean
) {
    /**
     * Compares all six properties. Lists compare in order, so the same signatures in another order
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SigningInfoCompat) return false
        return signingCertificateHistory == other.signingCertificateHistory &&
            apkContentsSigners == other.apkContentsSigners &&
            publicKeys == other.publicKeys &&
            schemeVersion == other.schemeVersion &&
            hasPastSigningCertificates == other.hasPastSigningCertificates &&
            hasMultipleSigners == other.hasMultipleSigners
    }

    /**
     * Combines the same six properties as equals with the multiplier 31, so equal objects always
     * hash equal.
     */
    override fun hashCode(): Int {
        var result = signingCertificateHistory.hashCode()
        result = 31 * result + apkContentsSigners.hashCode()
        result = 31 * result + publicKeys.hashCode()
        result = 31 * result + schemeVersion
        result = 31 * result + hasPastSigningCertificates.hashCode()
        result = 31 * result + hasMultipleSigners.hashCode()
        return result
    }

    companion object {
        /**
         * Create SigningInfoCompat from signatures. Helpful method to migrate from
         * [android.content.pm.PackageInfo.signatures]
         *
         * @param signatures signatures of the package
         * @return SigningInfoCompat object
         */
        @JvmStatic
        @ApiDeprecated(api = Build.VERSION_CODES.P, message = "Use SigningInfoCompat.fromSigningInfo(SigningInfo) instead")
        fun fromSignatures(signatures: List<Signature>): SigningInfoCompat {
            // Below P the flat signature list is all there is. It becomes the history, and every
            // newer field gets its empty, zero or false default.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return SigningInfoCompat(
                    signatures,
                    emptyList(),
                    emptySet(),
                    0,
                    false,
                    false
                )
            } else {
                // Never returns normally, since the function has no other result here. Callers on
                // P and later must use fromSigningInfo.
                Preconditions7.fail("Use SigningInfoCompat.fromSigningInfo(SigningInfo) instead")
            }
        }

        /**
         * Create SigningInfoCompat object from [SigningInfo].
         *
         * @param signingInfo Platform's SigningInfo object
         * @return SigningInfoCompat object
         */
        @RequiresApi(Build.VERSION_CODES.P)
        @JvmStatic
        fun fromSigningInfo(signingInfo: SigningInfo): SigningInfoCompat {
            // Null platform arrays become empty lists, so no property is ever null. Public keys
            // and scheme version are only read from VANILLA_ICE_CREAM on; earlier devices get an
            // empty set and 0.
            return SigningInfoCompat(
                signingCertificateHistory = signingInfo.getSigningCertificateHistory()
                    ?.toList() ?: emptyList(),
                apkContentsSigners = signingInfo.getApkContentsSigners()?.toList()
                    ?: emptyList(),
                publicKeys = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                    signingInfo.getPublicKeys() ?: emptySet() else emptySet(),
                schemeVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                    signingInfo.getSchemeVersion() else 0,
                hasPastSigningCertificates = signingInfo.hasPastSigningCertificates(),
                hasMultipleSigners = signingInfo.hasMultipleSigners()
            )
        }
    }
}
