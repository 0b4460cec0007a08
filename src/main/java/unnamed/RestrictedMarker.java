package unnamed;

import androidx.annotation.RestrictTo;

/**
 * The RestrictTo scope limits this marker to use within its own library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface RestrictedMarker {
}
