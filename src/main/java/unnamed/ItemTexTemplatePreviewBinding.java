package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_tex_template_preview, which binds no views or variables. */
public class ItemTexTemplatePreviewBinding extends LayoutOnlyBinding {

    public ItemTexTemplatePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
