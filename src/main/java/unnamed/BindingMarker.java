package unnamed;

/**
 * Marker interface with no members.
 */
@Marker
public interface BindingMarker {
}
