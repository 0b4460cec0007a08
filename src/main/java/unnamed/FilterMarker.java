/*
 * An empty marker interface that carries the Beta2 annotation and declares no members.
 */
package unnamed;

@Beta2
public interface FilterMarker {
}
