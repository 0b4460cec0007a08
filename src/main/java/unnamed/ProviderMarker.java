/*
 * Empty interface whose only content is the InterfaceMarker annotation.
 */
package unnamed;

@InterfaceMarker
public interface ProviderMarker {}
