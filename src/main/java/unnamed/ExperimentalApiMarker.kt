/*
 * Marker interface that carries the contract, version and unstable-API annotations.
 */
package unnamed

@ConditionalContractBuilder
@SinceKotlin("1.3")
@UnstableApi
public interface ExperimentalApiMarker : ApiMarker
