package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_create_text_post, which binds no views or variables. */
public class ActivityCreateTextPostBinding extends LayoutOnlyBinding {

    public ActivityCreateTextPostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
