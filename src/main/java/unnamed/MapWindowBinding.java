/*
 * A data binding with no variables. The constructor finds the back button by id and tags the root.
 * Every binding hook is a no-op that reports nothing pending or changed.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_address_guide_map_window (the guide's map row: the map fragment "map" under a back button); views found by id. */
public class MapWindowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;

    public MapWindowBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Zero local fields, so this binding observes nothing.
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(com.fd.mod.address.R.id.back_button);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view later.
        setRootTag(root);
    }

    @NonNull
    public static MapWindowBinding bind(@NonNull View view) {
        // Resolves the binding for this layout id through the default component and casts the
        // result to this class.
        return (MapWindowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.mod.address.R.layout.item_address_guide_map_window);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there is never a pending rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
