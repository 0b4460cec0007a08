/*
 * Empty interface that only carries the TypeMarker annotation.
 */
package unnamed;

@TypeMarker
public interface Marker7 {
}
