/*
 * Looks up a logistics row's image, status, description and delivery-time views with findViewById
 * on the root instead of through an id table, so a view missing from the layout leaves its field
 * null. Inflation and bind go through ViewDataBinding with the default component and the
 * item_order_logistics layout id. The class keeps no dirty state, so invalidateAll and
 * executeBindings do nothing and hasPendingBindings always returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_order_logistics: its views are found by id. */
public class ItemOrderLogisticsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView descText;

    @NonNull
    public final android.widget.TextView deliveryTimeText;


    public ItemOrderLogisticsBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // findViewById searches the root and all of its descendants and returns the first view it
        // finds with the id.
        this.image = root.findViewById(com.brimeto.android.R.id.image);
        this.statusText = root.findViewById(com.brimeto.android.R.id.status_text);
        this.descText = root.findViewById(com.brimeto.android.R.id.desc_text);
        this.deliveryTimeText = root.findViewById(com.brimeto.android.R.id.delivery_time_text);
        setRootTag(root);
    }

    @NonNull
    public static ItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Hands inflation to data binding, which creates the binding for this layout id;
        // attachToParent decides whether the view is added to parent.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_order_logistics, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false inflates the view detached, so its root layout params
        // are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderLogisticsBinding bind(@NonNull View view) {
        // The cast fails if data binding returns another binding type for this layout id.
        return (ItemOrderLogisticsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.item_order_logistics);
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
