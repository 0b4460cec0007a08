package unnamed

import com.aldabex.mobile.auth.Asn1Tag

/** The keyUsage extension (2.5.29.15): the key signs (digitalSignature). */
class AldabexSignatureBytes : ByteValueSource {
    override fun getValue(): ByteArray = Asn1Encoding.sequence(
        Asn1Encoding.oid("2.5.29.15"),
        Asn1Encoding.encode(Asn1Tag.OCTET_STRING, Asn1Encoding.encode(Asn1Tag.BIT_STRING, byteArrayOf(0x07, 0x80.toByte())))
    )
}

/** The extKeyUsage extension (2.5.29.37): the certificate identifies a TLS client (clientAuth). */
class AldabexIdentityBytes : ByteValueSource {
    override fun getValue(): ByteArray = Asn1Encoding.sequence(
        Asn1Encoding.oid("2.5.29.37"),
        Asn1Encoding.encode(Asn1Tag.OCTET_STRING, Asn1Encoding.sequence(Asn1Encoding.oid("1.3.6.1.5.5.7.3.2")))
    )
}
