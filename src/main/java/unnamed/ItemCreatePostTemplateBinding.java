package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_create_post_template, which binds no views or variables. */
public class ItemCreatePostTemplateBinding extends LayoutOnlyBinding {

    public ItemCreatePostTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
