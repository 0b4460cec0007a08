package unnamed

import android.util.Base64
import org.json.JSONObject
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/** The server's answer that isn't a success: its HTTP status and body. */
class AuthRequestException(val code: Int, body: String?) : Exception("authentication request failed: $code $body")

private fun TokenResponse2.json(): JSONObject {
    if (!isSuccessful) throw AuthRequestException(code, body)
    return JSONObject(body)
}

/** The attestation challenge that the server gives for a device ("challenge"). */
class AttestationChallengeResult(response: TokenResponse2) {
    val value: String = response.json().optString("challenge")
}

/** The certificate request that attestation sends: the signing request of the new key (Base64). */
class AttestationRequest(val payload: String)

/** The server's answer to an attestation: the client certificate (sent as Base64 DER) and a session token. */
class AttestationResult(response: TokenResponse2) {
    private val json = response.json()
    val certificate: X509Certificate = CertificateFactory.getInstance("X.509")
        .generateCertificate(Base64.decode(json.getString("certificate"), Base64.DEFAULT).inputStream()) as X509Certificate
    val token: String = json.optString("token")
}
