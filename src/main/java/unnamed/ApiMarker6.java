/*
 * Empty marker interface with no methods, annotated with InterfaceMarker.
 */
package unnamed;

@InterfaceMarker
public interface ApiMarker6 {}
