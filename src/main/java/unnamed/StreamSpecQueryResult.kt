package unnamed

import androidx.annotation.RestrictTo
import androidx.camera.core.UseCase
import androidx.camera.core.impl.StreamSpec

/**
 * Data class representing the result of stream specifications query.
 * This class contains information about stream specifications and the maximum supported frame rate.
 * @param streamSpecs A map containing stream specifications for each use case, defaulting to an empty map
 * @param maxSupportedFrameRate The maximum supported frame rate, defaulting to Int.MAX_VALUE
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public data class StreamSpecQueryResult(
    val streamSpecs: Map<UseCase, StreamSpec> = emptyMap(),
    val maxSupportedFrameRate: Int = Int.MAX_VALUE,
)
