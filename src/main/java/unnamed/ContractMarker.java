/*
 * Memberless interface carrying the @Marker annotation; implementers add no methods.
 */
package unnamed;

@Marker
public interface ContractMarker {}
