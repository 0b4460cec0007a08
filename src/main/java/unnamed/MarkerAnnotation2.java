/*
 * An empty interface marked with TypeMarker that declares no members.
 */
package unnamed;

@TypeMarker
public interface MarkerAnnotation2 {
}
