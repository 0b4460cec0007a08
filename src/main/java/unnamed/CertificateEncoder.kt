package unnamed

import android.util.Base64
import java.security.cert.X509Certificate

/** The client certificate as the fraud SDK's server takes it (Base64 of its DER form), and whether it is still valid. */
object CertificateEncoder {
    @JvmStatic
    fun encode(certificate: X509Certificate): String = Base64.encodeToString(certificate.encoded, Base64.NO_WRAP)

    /** Valid today: neither before its start nor after its end. */
    @JvmStatic
    fun isValid(certificate: X509Certificate): Boolean = runCatching { certificate.checkValidity() }.isSuccess
}
