/*
 * Adds nothing to SpecsBinding: its only constructor hands the component and root straight on, so
 * every view field comes from SpecsBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_detail_all_specs: the views of SpecsBinding. */
public class DialogDetailAllSpecsBinding extends SpecsBinding {

    public DialogDetailAllSpecsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
