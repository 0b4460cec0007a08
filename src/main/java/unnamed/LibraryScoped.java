/*
 * Marker interface whose use is restricted to the declaring library.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryScoped {}
