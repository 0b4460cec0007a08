/*
 * Converts platform Topics responses into GetTopicsResponse objects. For each entry it copies the
 * taxonomy version, model version and topic id into a Topic. The encrypted variant also copies the
 * three fields of every encrypted topic into an EncryptedTopic. The @RequiresExtension annotations
 * mark the extension versions each method needs.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.annotation.RequiresExtension
import androidx.annotation.RestrictTo
import java.util.Objects

@SuppressLint("ClassVerificationFailure")
@RestrictTo(RestrictTo.Scope.LIBRARY)
public object TopicsMapper {

    @RequiresExtension(extension = 31, version = 9)
    @RequiresExtension(extension = 1000000, version = 4)
    public fun convertTopics(response: PlatformTopicsResponse): GetTopicsResponse {
        val topics = response.topics.map {
            Topic(it.taxonomyVersion, it.modelVersion, it.topicId)
        }
        return GetTopicsResponse(topics = topics)
    }

    @RequiresExtension(extension = 31, version = 11)
    @RequiresExtension(extension = 1000000, version = 11)
    @ExperimentalFeatures.ExtServicesExperimentalApi
    public fun convertTopicsWithEncryption(response: PlatformTopicsResponse): GetTopicsResponse {
        val topics = response.topics.map {
            Topic(it.taxonomyVersion, it.modelVersion, it.topicId)
        }

        // requireNonNull throws NullPointerException if any of the three fields is null, so one
        // incomplete entry fails the whole conversion.
        val encryptedTopics = response.encryptedTopics.map {
            EncryptedTopic(
                Objects.requireNonNull(it.encryptedTopic),
                Objects.requireNonNull(it.keyIdentifier),
                Objects.requireNonNull(it.encapsulatedKey))
        }

        return GetTopicsResponse(topics = topics, encryptedTopics = encryptedTopics)
    }
}
