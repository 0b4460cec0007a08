/*
 * Concrete binding of item_switch_region that finds its three views by id and hands them to
 * ItemSwitchRegionBinding; it has no variables, so every binding hook is a stub.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The mapper's binding of item_switch_region over ItemSwitchRegionBinding. */
public class ItemSwitchRegionBinding2 extends ItemSwitchRegionBinding {

    public ItemSwitchRegionBinding2(@Nullable Object component, @NonNull View root) {
        // The views are passed as left icon, right icon, then label, in the superclass
        // constructor's order; zero local fields means nothing is observed.
        super(component, root, 0, root.findViewById(com.fd.mod.usersettings.R.id.left_icon), root.findViewById(com.fd.mod.usersettings.R.id.right_icon), root.findViewById(com.fd.mod.usersettings.R.id.label));
        setRootTag(root);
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
