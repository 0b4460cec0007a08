/*
 * A value holder for a topic identified by taxonomy version, model version and topic id. Equality,
 * hashing and the readable string all cover all three fields.
 */
package unnamed

class Topic(
    val taxonomyVersion: Long,
    val modelVersion: Long,
    val topicId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic) return false

        return this.taxonomyVersion == other.taxonomyVersion &&
            this.modelVersion == other.modelVersion &&
            this.topicId == other.topicId
    }

    override fun hashCode(): Int {
        var result = taxonomyVersion.hashCode()
        // This is the usual multiply-by-31 combination, so Topics that are equal under equals
        // always share a hash code.
        result = 31 * result + modelVersion.hashCode()
        result = 31 * result + topicId.hashCode()
        return result
    }

    /**
     * The topicId is printed under the label TopicCode.
     */
    override fun toString(): String = "Topic { " + "TaxonomyVersion=${taxonomyVersion}, ModelVersion=${modelVersion}, TopicCode=${topicId} }"
}
