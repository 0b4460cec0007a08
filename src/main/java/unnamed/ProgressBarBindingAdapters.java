/*
 * Maps three ProgressBar tint attributes to their setters through BindingMethod entries carried
 * entirely by the class annotation. For example, android:progressTint in a layout calls
 * setProgressTintList.
 */
package unnamed;

import android.widget.ProgressBar;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
        @BindingMethod(attribute = "android:indeterminateTint",
                method = "setIndeterminateTintList",
                type = ProgressBar.class),
        @BindingMethod(attribute = "android:progressTint",
                method = "setProgressTintList",
                type = ProgressBar.class),
        @BindingMethod(attribute = "android:secondaryProgressTint",
                method = "setSecondaryProgressTintList",
                type = ProgressBar.class)
})
public class ProgressBarBindingAdapters {
}
