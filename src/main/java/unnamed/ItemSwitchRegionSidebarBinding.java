/*
 * Binding of item_switch_region_sidebar that holds one text view found by id; it declares no
 * variables, so setVariable rejects every id and the other hooks do nothing.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of item_switch_region_sidebar (a section title of the region sidebar). */
public class ItemSwitchRegionSidebarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView text;


    public ItemSwitchRegionSidebarBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // The view is looked up once in the constructor, so later changes to the view tree do not
        // update this field.
        this.text = root.findViewById(com.fd.mod.usersettings.R.id.text);
        setRootTag(root);
    }

    @NonNull
    public static ItemSwitchRegionSidebarBinding bind(@NonNull View view) {
        // bind goes through the data binding mapper with the default component, and the cast
        // requires the mapper to return this class for this layout.
        return (ItemSwitchRegionSidebarBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fd.mod.usersettings.R.layout.item_switch_region_sidebar);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
