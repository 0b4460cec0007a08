/*
 * Transforms a list of CameraInfo. Unless overridden, getHolder returns the one shared
 * EMPTY_HOLDER, created once when the interface is initialized.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.List;

public interface ListTransformer {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    ValueHolder EMPTY_HOLDER = ValueHolder.of(
            new Object());

    List<CameraInfo> transform(List<CameraInfo> input);

    /**
     * Returns the shared default holder.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    default ValueHolder getHolder() {
        return EMPTY_HOLDER;
    }
}
