/*
 * Binds layout trade_checkout_package_select_freight under the CheckoutPackageBinding superclass,
 * with no mapped child views, variables or observed fields. Construction clears the root's tag,
 * stores this binding on the root and marks it dirty. bind looks that stored binding up first, and
 * inflate builds the view, binds it, then attaches it if asked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout trade_checkout_package_select_freight: its views by id.
 */
public class TradeCheckoutPackageSelectFreightBinding extends CheckoutPackageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    private long mDirtyFlags = -1L;

    public TradeCheckoutPackageSelectFreightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array with the root alone, since sViewsWithIds is empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private TradeCheckoutPackageSelectFreightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so onFieldChange below has nothing to track and returns false.
        super(bindingComponent, root, 0);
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
        // Every variable id is refused with false, and no state changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only resets the flag to 0, so hasPendingBindings turns false.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static TradeCheckoutPackageSelectFreightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.trade_checkout_package_select_freight, root, false);
        TradeCheckoutPackageSelectFreightBinding binding = bind(view);
        // With attachToRoot true but root null, the view is returned unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static TradeCheckoutPackageSelectFreightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static TradeCheckoutPackageSelectFreightBinding bind(@NonNull View view) {
        TradeCheckoutPackageSelectFreightBinding binding = DataBindingUtil.getBinding(view);
        // A new binding, with DataBindingUtil's default component, is made only when the view
        // holds none yet.
        return binding != null ? binding : new TradeCheckoutPackageSelectFreightBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
