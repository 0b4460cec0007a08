/*
 * Holds the plain and the encrypted topics returned together, with value equality that ignores
 * list order. equals checks both list sizes first and then compares the lists as sets, and
 * hashCode hashes the same sets, so equal objects always share a hash.
 */
package unnamed

import java.util.Objects

/**
 * Response holding the plain and the encrypted topics.
 */
class GetTopicsResponse @OptInFeatures.Ext11Api internal constructor(
    topics: List<Topic>,
    encryptedTopics: List<EncryptedTopic>
) {
    /**
     * Unencrypted topics.
     */
    val topics: List<Topic>

    /**
     * Encrypted topics.
     */
    val encryptedTopics: List<EncryptedTopic>

    /**
     * Public constructor for plain topics only; encryptedTopics becomes an empty list.
     */
    constructor(topics: List<Topic>) : this(topics, emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GetTopicsResponse) {
            return false
        }

        // Size checks run first, so lists of different lengths return false before any HashSet is
        // built.
        return (topics.size == other.topics.size) &&
                (encryptedTopics.size == other.encryptedTopics.size) && HashSet(
            topics
        ) == HashSet(other.topics) && HashSet(
            encryptedTopics
        ) == HashSet(other.encryptedTopics)
    }

    override fun hashCode(): Int {
        // order-insensitive, matching equals
        return Objects.hash(HashSet(topics), HashSet(encryptedTopics))
    }

    override fun toString(): String {
        return "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
    }

    /**
     * The constructor arguments are stored here because the declared vals have no initializers.
     */
    init {
        this.topics = topics
        this.encryptedTopics = encryptedTopics
    }

}
