/*
 * Empty interface carrying @ParametersAreNonnullByDefault and the ApiMarker annotation.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@ApiMarker
public interface NonnullApi {}
