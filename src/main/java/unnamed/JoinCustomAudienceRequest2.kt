/*
 * An immutable wrapper around one CustomAudience2. Equality, hash code and string form all
 * delegate to that audience, so two requests are equal exactly when their audiences are equal.
 */
package unnamed

class JoinCustomAudienceRequest2(private val customAudience: CustomAudience2) {

    fun getCustomAudience(): CustomAudience2 {
        return customAudience
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinCustomAudienceRequest2) return false
        return customAudience == other.customAudience
    }

    override fun hashCode(): Int {
        return customAudience.hashCode()
    }

    override fun toString(): String {
        return "JoinCustomAudience: customAudience=$customAudience"
    }
}
