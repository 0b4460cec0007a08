package com.aldabex.mobile.auth

/** The DER tags that the certificate request uses. */
enum class Asn1Tag(val tag: Int) {
    INTEGER(0x02),
    BIT_STRING(0x03),
    OCTET_STRING(0x04),
    OID(0x06),
    UTF8_STRING(0x0C),
    SEQUENCE(0x30),
    SET(0x31),
    DNS(0x82),
    CONTEXT_0(0xA0),
}
