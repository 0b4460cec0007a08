/*
 * An empty interface, annotated with TypeMarker, that declares no methods.
 */
package unnamed;

@TypeMarker
public interface Marker6 {}
