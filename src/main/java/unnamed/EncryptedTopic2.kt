/*
 * Holds an encrypted topic, its key identifier and its encapsulated key, with value equality over
 * array contents rather than array identity.
 */
package unnamed

import java.util.Objects

@ExperimentalApis.Ext11Api
class EncryptedTopic2(
    val encryptedTopic: ByteArray,
    val keyIdentifier: String,
    val encapsulatedKey: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedTopic2) return false
        // Byte arrays are compared element by element, so two instances built from separate copies
        // of the same bytes are equal.
        return (
                encryptedTopic.contentEquals(other.encryptedTopic)
                && keyIdentifier.contentEquals(other.keyIdentifier)
                && encapsulatedKey.contentEquals(other.encapsulatedKey)
        )
    }

    override fun hashCode(): Int {
        // Hashes array contents, not array references, so equal instances always produce equal
        // hashes.
        return Objects.hash(encryptedTopic.contentHashCode(), keyIdentifier, encapsulatedKey.contentHashCode())
    }

    override fun toString(): String {
        // decodeToString reads the bytes as UTF-8, and malformed sequences become replacement
        // characters, so the text may not round-trip to the bytes.
        return (
            "EncryptedTopic { " +
                "EncryptedTopic=" +
                encryptedTopic.decodeToString() +
                ", " +
                "KeyIdentifier=" +
                keyIdentifier +
                ", " +
                "EncapsulatedKey=" +
                encapsulatedKey.decodeToString() +
                " }"
        )
    }
}
