/*
 * Supplies the empty-state binding for the inspired products list: the constructor finds the icon
 * and message views by id and hands them to ItemInspiredProductsEmptyBinding. Every variable is
 * rejected, and nothing is executed or marked pending, so whoever holds the binding changes the
 * two views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.itemdetail.ItemDetailResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of item_inspired_products_empty: the views of ItemInspiredProductsEmptyBinding found by id; its variables are stored as they are set. */
public class ItemInspiredProductsEmptyBindingImpl extends ItemInspiredProductsEmptyBinding {

    public ItemInspiredProductsEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.icon),
                (TextView) root.findViewById(R.id.message));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        // This runs after the tag is cleared, so the clearing cannot undo it, and
        // DataBindingUtil.getBinding on the root then returns this binding.
        setRootTag(root);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
