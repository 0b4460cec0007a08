/*
 * Holds the views of item_account_payments (icon, shop name, pay time, amount, refund tag), each
 * found by id in the public constructor. The static inflate and bind go through data binding with
 * the default component, and the result is cast to this class. The layout has no variables, so the
 * binding hooks are inert and nothing is ever pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_account_payments: its views are found by id. */
public class ItemAccountPaymentsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView shopName;

    @NonNull
    public final android.widget.TextView payTime;

    @NonNull
    public final android.widget.TextView amount;

    @NonNull
    public final android.widget.TextView refundTag;

    public ItemAccountPaymentsBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.icon = root.findViewById(com.brimeto.android.R.id.icon);
        this.shopName = root.findViewById(com.brimeto.android.R.id.shop_name);
        this.payTime = root.findViewById(com.brimeto.android.R.id.pay_time);
        this.amount = root.findViewById(com.brimeto.android.R.id.amount);
        this.refundTag = root.findViewById(com.brimeto.android.R.id.refund_tag);
        // Tags the root with this binding so that data binding can return it from the view.
        setRootTag(root);
    }

    @NonNull
    public static ItemAccountPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component set on DataBindingUtil, which is null when none was set.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_account_payments, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached: no parent, and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountPaymentsBinding bind(@NonNull View view) {
        // The view must be the root of item_account_payments for the cast to hold.
        return (ItemAccountPaymentsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.item_account_payments);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables or observed fields, executePendingBindings has nothing to do.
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
