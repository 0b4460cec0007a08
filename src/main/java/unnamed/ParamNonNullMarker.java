/*
 * Empty marker interface whose member parameters default to nonnull.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@MarkerAnnotation
public interface ParamNonNullMarker {
}
