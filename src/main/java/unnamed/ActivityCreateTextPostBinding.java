/*
 * Binds activity_create_text_post; the constructor hands the component and root to
 * CreateTextPostBinding and adds no views or state of its own.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_create_text_post: the post screen's views (CreateTextPostBinding). */
public class ActivityCreateTextPostBinding extends CreateTextPostBinding {

    public ActivityCreateTextPostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
