package unnamed

import androidx.annotation.RestrictTo
import androidx.window.embedding.EmbeddingBackend

/**
 * A wrapper interface class for [EmbeddingBackend].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface EmbeddingBackendWrapper {
    /**
     * Input and output share the EmbeddingBackend type, so wrappers can be nested.
     */
    public fun wrap(embeddingBackend: EmbeddingBackend): EmbeddingBackend
}
