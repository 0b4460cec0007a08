/*
 * Declares two callbacks, each given a non-null Drawable: one on attach and one on detach.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ViewListenerBase {
    void onDrawableAttached(@NonNull Drawable drawable);

    void onDrawableDetached(@NonNull Drawable drawable);
}
