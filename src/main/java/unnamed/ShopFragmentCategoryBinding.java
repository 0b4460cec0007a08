/*
 * Binding for the shop category page, built directly around an inflated root. It finds its three
 * RecyclerViews by id and tags the root. Every data-binding hook is a no-op, so it carries no
 * variables. Callers attach adapters to the lists themselves.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of shop_fragment_category: the shop's top categories (left), the chosen one's sons (right), its state row. */
public class ShopFragmentCategoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvLeft;

    @NonNull
    public final RecyclerView rvRight;

    @NonNull
    public final RecyclerView rvEmpty;

    public ShopFragmentCategoryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Zero local fields, since the binding observes nothing.
        super(bindingComponent, root, 0);
        this.rvLeft = root.findViewById(com.fd.mod.itemdetail.R.id.rv_left);
        this.rvRight = root.findViewById(com.fd.mod.itemdetail.R.id.rv_right);
        this.rvEmpty = root.findViewById(com.fd.mod.itemdetail.R.id.rv_empty);
        // Tags the root with this binding so DataBindingUtil can return it again from the view.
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
     * Always returns false, so no variable id is taken; executeBindings likewise does nothing.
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
