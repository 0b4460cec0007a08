package unnamed;

import android.widget.FrameLayout;

import androidx.annotation.RestrictTo;

/**
 * Sets FrameLayout.foregroundTint attribute.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods(
    @BindingMethod(attribute = "android:foregroundTint", type = FrameLayout.class, method = "setForegroundTintList")
)
public class ForegroundTintAdapter {
}
