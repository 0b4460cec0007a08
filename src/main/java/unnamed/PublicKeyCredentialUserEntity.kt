package unnamed

import androidx.annotation.RestrictTo

/** 公钥凭据的用户实体，包含 name、id 与 displayName。 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
data class PublicKeyCredentialUserEntity(
    val name: String,
    /**
     * The user id, as raw bytes.
     */
    val id: ByteArray,
    val displayName: String,
) {
    /**
     * Checks for equality between this object and [other]. If [other] is a [PublicKeyCredentialUserEntity], it will be equal if its name and displayName are equal and its id is the same array.
     */
    @Suppress("ReferenceEquality")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PublicKeyCredentialUserEntity) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        // This compares ids by reference, so equal bytes in different arrays are not equal. The
        // hash stays consistent because equal objects share one array.
        if (this.id != other.id) {
            return false
        }
        return this.displayName == other.displayName
    }

    /**
     * Returns the hashcode of this PublicKeyCredentialUserEntity instance.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        // contentHashCode makes the hash depend on the id bytes, not on the array's identity.
        result = 31 * result + id.contentHashCode()
        return 31 * result + displayName.hashCode()
    }

    /**
     * Returns a string representation of this PublicKeyCredentialUserEntity instance.
     */
    override fun toString(): String {
        // contentToString prints the id bytes instead of the array's identity.
        return "PublicKeyCredentialUserEntity(name=${this.name}, " +
            "id=${this.id.contentToString()}, " +
            "displayName=${this.displayName})"
    }
}
