/*
 * A row binding that hands its single title view to CategoryItemBinding. Every data-binding hook
 * is overridden as a no-op, so the row takes no variables and never rebinds; callers set the title
 * text directly.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of shop_category_parent_item: a shop's top category row, its title. */
public class ShopCategoryParentItemBinding extends CategoryItemBinding {

    public ShopCategoryParentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are declared, and the title is the view with id tv_title under root.
        super(bindingComponent, root, 0, root.findViewById(com.fd.mod.itemdetail.R.id.tv_title));
        // Tags the root with this binding so DataBindingUtil can find it again from the view.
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

    /**
     * Returning false tells callers no variable id is accepted, whatever is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
