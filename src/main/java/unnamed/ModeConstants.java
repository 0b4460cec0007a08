/*
 * Integer mode constants. MODE_UNSET and the member-less SourceMarker annotation are restricted to
 * the library group, and SourceMarker is dropped after compilation.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModeConstants {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final int MODE_UNSET = -1;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {

    }
}
