/*
 * Empty marker interface that carries only the MarkerQualifier annotation.
 */
package unnamed;

@MarkerQualifier
public interface AnnotatedMarker {
}
