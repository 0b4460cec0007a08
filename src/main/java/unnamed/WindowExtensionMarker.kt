/*
 * Declares an empty marker interface that extends MarkerBase and carries only annotations.
 */
package unnamed

@ApiMarker
@SinceVersion(version = "1.3")
@FeatureMarker
interface WindowExtensionMarker : MarkerBase
