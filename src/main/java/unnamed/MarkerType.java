package unnamed;

/**
 * An empty interface whose only content is the MarkerTag annotation.
 */
@MarkerTag
public interface MarkerType {
}
