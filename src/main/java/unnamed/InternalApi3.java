/*
 * Empty marker interface whose use is limited to the same library by RestrictTo.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InternalApi3 {}
