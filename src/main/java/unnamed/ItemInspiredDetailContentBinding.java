package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_inspired_detail_content, which binds no views or variables. */
public class ItemInspiredDetailContentBinding extends LayoutOnlyBinding {

    public ItemInspiredDetailContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
