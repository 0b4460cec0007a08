/*
 * Binds the checkout_item_promo_code layout into PromoCodeBinding. No view is exposed by id, so
 * only the root and a dirty flag are kept. inflate creates the view detached, binds it and adds it
 * to root on request. bind reuses the binding stored on a view or builds a new one. Rebinding has
 * nothing to set and only clears the flag.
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
 * Binding of layout checkout_item_promo_code: its views by id.
 */
public class CheckoutItemPromoCodeBinding extends PromoCodeBinding {
    /**
     * The map is empty, so mapBindings fills only slot 0, with the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    private long mDirtyFlags = -1L;

    public CheckoutItemPromoCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private CheckoutItemPromoCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to PromoCodeBinding: it receives only the component, the root and a count of
        // 0 observed fields.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does; hasPendingBindings then returns false.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CheckoutItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.checkout_item_promo_code, root, false);
        CheckoutItemPromoCodeBinding binding = bind(view);
        // A null root leaves the view unattached even when attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static CheckoutItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static CheckoutItemPromoCodeBinding bind(@NonNull View view) {
        CheckoutItemPromoCodeBinding binding = DataBindingUtil.getBinding(view);
        // The default component is used for a newly created binding.
        return binding != null ? binding : new CheckoutItemPromoCodeBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
