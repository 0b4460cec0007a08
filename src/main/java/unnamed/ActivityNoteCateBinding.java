package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_note_cate, which binds no views or variables. */
public class ActivityNoteCateBinding extends LayoutOnlyBinding {

    public ActivityNoteCateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
