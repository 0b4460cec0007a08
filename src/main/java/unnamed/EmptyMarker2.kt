package unnamed

/**
 * Marker interface without members.
 */
@SinceKotlin("1.3")
@InlineExposed
@ExperimentalMarker2
public interface EmptyMarker2
