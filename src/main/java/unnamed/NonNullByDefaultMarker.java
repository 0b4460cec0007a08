package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Marker type annotated with {@link ParametersAreNonnullByDefault}.
 */
@MarkerAnnotation
@ParametersAreNonnullByDefault
public interface NonNullByDefaultMarker {}
