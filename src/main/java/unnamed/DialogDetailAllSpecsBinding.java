package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_detail_all_specs, which binds no views or variables. */
public class DialogDetailAllSpecsBinding extends LayoutOnlyBinding {

    public DialogDetailAllSpecsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
