/*
 * Empty interface tagged with @MarkerAnnotation; it declares no members of its own.
 */
package unnamed;

@MarkerAnnotation
public interface OptInMarker2 {
}
