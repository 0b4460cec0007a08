/*
 * Fills in the abstract ItemDetailReturnDialogSaleInfoBinding for its layout. The constructor
 * looks up the image, title and description views by id and hands them to the base class with no
 * observed local fields. Setting the sale service info stores it in the base field and requests a
 * rebind. setVariable reports every variable id as unhandled, so the info has to be set with
 * setSaleServiceInfo.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.model.item.SaleServiceInfo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of item_detail_return_dialog_sale_info: the views of ItemDetailReturnDialogSaleInfoBinding found by id; its variables are stored as they are set. */
public class ItemDetailReturnDialogSaleInfoBindingImpl extends ItemDetailReturnDialogSaleInfoBinding {

    public ItemDetailReturnDialogSaleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.image_view),
                (TextView) root.findViewById(R.id.title_view),
                (TextView) root.findViewById(R.id.description_view));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        // setRootTag links the root view to this binding, so DataBindingUtil.getBinding on the
        // root returns this instance.
        setRootTag(root);
    }

    @Override
    public void setSaleServiceInfo(@Nullable SaleServiceInfo saleServiceInfo) {
        mSaleServiceInfo = saleServiceInfo;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells generic callers, such as adapters that set variables by id, that
        // the id is not a variable of this binding.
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
