/*
 * Empty marker interface, annotated with MarkerAnnotation, that declares no members.
 */
package unnamed;

@MarkerAnnotation
public interface ConfigMarker {
}
