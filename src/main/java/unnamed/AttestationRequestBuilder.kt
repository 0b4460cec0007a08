package unnamed

import android.os.Build
import android.util.Base64
import com.aldabex.mobile.auth.Asn1Tag
import java.security.KeyPair
import java.security.Signature

/** Who asks for the client certificate: the app and the device, as the certificate request's subject. */
class SubjectBuilder {
    var appName: String? = null
    var siteId: String? = null
    var appVersion: String? = null
    var osVersion: String? = null
    var deviceModel: String? = null
    var packageName: String? = null
    var applicationId: String? = null
    var sdkVersion: String? = null

    /** CN = the application id, O = the site, OU = the app's name, description = app/OS/model/SDK versions. */
    fun encode(): ByteArray {
        fun rdn(oid: String, value: String?) = value?.let {
            Asn1Encoding.encode(Asn1Tag.SET, Asn1Encoding.sequence(Asn1Encoding.oid(oid), Asn1Encoding.encode(Asn1Tag.UTF8_STRING, it.toByteArray())))
        }
        val description = "app=$appVersion;os=$osVersion;model=$deviceModel;sdk=$sdkVersion"
        val rdns = listOfNotNull(rdn("2.5.4.3", applicationId ?: packageName), rdn("2.5.4.10", siteId), rdn("2.5.4.11", appName),
            rdn("2.5.4.13", description))
        return Asn1Encoding.sequence(*rdns.toTypedArray())
    }

    companion object {
        /** The subject of this app on this device. */
        fun appInfo(siteId: String): SubjectBuilder = SubjectBuilder().apply {
            val app = AppContext.getApplication()
            val info = runCatching { app.packageManager.getPackageInfo(app.packageName, 0) }.getOrNull()
            appName = app.applicationInfo.loadLabel(app.packageManager).toString()
            this.siteId = siteId
            appVersion = info?.versionName
            osVersion = Build.VERSION.RELEASE
            deviceModel = Build.MODEL
            packageName = app.packageName
            sdkVersion = Build.VERSION.SDK_INT.toString()
        }
    }
}

/**
 * The attestation's certificate request (PKCS#10): the subject, the new key's public key and the requested extensions,
 * signed with the key (SHA256withECDSA). build() gives it Base64-encoded.
 */
class AttestationRequestBuilder {
    /** The format version of the request that the server is told (PKCS#10 itself writes version 0). */
    var version: Int = 3
    var keyPair: KeyPair? = null
    var extensions: List<ByteValueSource> = emptyList()
    private var subject = SubjectBuilder()

    fun subject(subject: SubjectBuilder): AttestationRequestBuilder = apply { this.subject = subject }

    fun build(): AttestationRequest {
        val pair = keyPair ?: throw IllegalStateException("no key pair")
        val extensionRequest = Asn1Encoding.sequence(
            Asn1Encoding.oid("1.2.840.113549.1.9.14"),
            Asn1Encoding.encode(Asn1Tag.SET, Asn1Encoding.sequence(*extensions.map { it.getValue() }.toTypedArray()))
        )
        val info = Asn1Encoding.sequence(
            Asn1Encoding.encode(Asn1Tag.INTEGER, byteArrayOf(0)),
            subject.encode(),
            pair.public.encoded,
            Asn1Encoding.encode(Asn1Tag.CONTEXT_0, extensionRequest)
        )
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(pair.private)
            update(info)
            sign()
        }
        val request = Asn1Encoding.sequence(
            info,
            Asn1Encoding.sequence(Asn1Encoding.oid("1.2.840.10045.4.3.2")),
            Asn1Encoding.encode(Asn1Tag.BIT_STRING, byteArrayOf(0) + signature)
        )
        return AttestationRequest(Base64.encodeToString(request, Base64.NO_WRAP))
    }
}
