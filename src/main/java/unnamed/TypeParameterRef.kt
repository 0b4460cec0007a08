package unnamed

import kotlin.reflect.KVariance

/**
 * Marked as available since version 1.1.
 */
@SinceVersion(version = "1.1")
interface TypeParameterRef : SinceMarker {
    /**
     * @return The name of the type parameter.
     */
    val name: String

    /**
     * @return The variance of the type parameter.
     */
    val variance: KVariance

    /**
     * @return `true` if the type parameter is reified.
     */
    val isReified: Boolean

    /**
     * @return The upper bounds of this type parameter.
     */
    val upperBounds: List<KSerializer2>
}
