/*
 * Marker interface extending BaseMarker, carrying DSL and experimental-API annotations.
 */
package unnamed

@ApiDsl
@SinceKotlin("1.3")
@ExperimentalApi
public interface ViewReconciliationType : BaseMarker
