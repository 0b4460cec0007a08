package unnamed

import com.aldabex.mobile.auth.Asn1Tag
import java.io.ByteArrayOutputStream

/** DER encoding for the attestation's certificate request. */
object Asn1Encoding {
    /** The object id of the subjectAltName extension (2.5.29.17), encoded. */
    @JvmField
    val SUBJECT_ALT_NAME_OID: ByteArray = oid("2.5.29.17")

    /** Appends a DER length: one byte below 128, else 0x80 + the count of length bytes, then the bytes. */
    @JvmStatic
    fun appendLength(length: Int, out: MutableList<Byte>) {
        if (length < 0x80) {
            out.add(length.toByte())
            return
        }
        val bytes = generateSequence(length) { if (it > 0xFF) it shr 8 else null }.map { (it and 0xFF).toByte() }.toList().reversed()
        out.add((0x80 + bytes.size).toByte())
        out.addAll(bytes)
    }

    fun encode(tag: Asn1Tag, content: ByteArray): ByteArray {
        val out = mutableListOf(tag.tag.toByte())
        appendLength(content.size, out)
        return out.toByteArray() + content
    }

    fun sequence(vararg parts: ByteArray): ByteArray = encode(Asn1Tag.SEQUENCE, parts.fold(ByteArray(0)) { a, b -> a + b })

    fun oid(dotted: String): ByteArray {
        val arcs = dotted.split('.').map { it.toLong() }
        val body = ByteArrayOutputStream().apply {
            write((arcs[0] * 40 + arcs[1]).toInt())
            for (arc in arcs.drop(2)) {
                val groups = generateSequence(arc) { if (it > 0x7F) it shr 7 else null }.map { (it and 0x7F).toInt() }.toList().reversed()
                groups.forEachIndexed { i, g -> write(if (i < groups.size - 1) g or 0x80 else g) }
            }
        }.toByteArray()
        return encode(Asn1Tag.OID, body)
    }
}

/** Byte arrays as lists, for building DER step by step. */
object ByteArrayUtils {
    @JvmStatic
    fun toList(bytes: ByteArray): List<Byte> = bytes.toList()
}

/** An extension of the certificate request, DER-encoded. */
interface ByteValueSource {
    fun getValue(): ByteArray
}
