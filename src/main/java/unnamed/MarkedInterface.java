/*
 * Declares an empty interface whose only content is the marker annotation.
 */
package unnamed;

@MarkerAnnotation
public interface MarkedInterface {
}
