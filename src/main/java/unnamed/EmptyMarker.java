/*
 * Empty interface with no members, so implementing it adds no methods or state.
 */
package unnamed;

@Beta2
public interface EmptyMarker {
}
