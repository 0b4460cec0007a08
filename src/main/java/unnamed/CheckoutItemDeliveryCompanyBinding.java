/*
 * Binds the checkout_item_delivery_company layout, holding five id'd views as final fields and a
 * dirty flag with no expressions behind it. The constructors map the view tree into a six-slot
 * array and cast slots 1 to 5 into the fields. Here, inflate and bind hand off to
 * ViewDataBinding's own layout-id routines instead of inflating and looking up the binding
 * directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout checkout_item_delivery_company: its views by id, with no bound expressions.
 */
public class CheckoutItemDeliveryCompanyBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_cost, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.select_view, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
    }

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final View selectView;

    @NonNull
    public final TextView tvDesc;

    private long mDirtyFlags = -1L;

    public CheckoutItemDeliveryCompanyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CheckoutItemDeliveryCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvName = (TextView) bindings[1];
        this.tvCost = (TextView) bindings[2];
        this.ivIcon = (ImageView) bindings[3];
        // select_view is held as a plain View, so any view type in the layout fits this cast.
        this.selectView = (View) bindings[4];
        this.tvDesc = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CheckoutItemDeliveryCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutItemDeliveryCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates by layout id and builds the binding for it. attachToRoot is passed
        // through, so attaching happens inside this call.
        return ViewDataBinding.inflateInternal(inflater, R.layout.checkout_item_delivery_company, root, attachToRoot, null);
    }

    public static CheckoutItemDeliveryCompanyBinding bind(@NonNull View view) {
        // This passes a null binding component and casts the library's result, so this layout id
        // must map to this class in the app's binding mapper.
        return (CheckoutItemDeliveryCompanyBinding) ViewDataBinding.bind(null, view, R.layout.checkout_item_delivery_company);
    }

}
