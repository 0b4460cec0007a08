/*
 * Data binding for the checkout's multi-package header that holds its package-details and
 * shipping-cost text views, with no variables or bound expressions. The public constructor has
 * mapBindings fill a three-slot array (the root plus the two ids in sViewsWithIds). The private
 * constructor takes the views from that array, tags the root and marks the binding dirty. bind
 * returns any binding already tagged on a view before making one, so inflate and later bind calls
 * on that view share one instance. invalidateAll sets the dirty flag, executeBindings clears it
 * and hasPendingBindings reads it, all under the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout trade_checkout_mul_package_header: its views by id.
 */
public class MulPackageHeaderBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_package_details, 1);
        sViewsWithIds.put(R.id.tv_shipping_cost, 2);
    }

    @NonNull
    public final TextView tvPackageDetails;

    @NonNull
    public final TextView tvShippingCost;

    /**
     * Begins at -1 so the binding reads as pending before its first executeBindings; invalidateAll
     * then writes 1 and executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public MulPackageHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MulPackageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPackageDetails = (TextView) bindings[1];
        this.tvShippingCost = (TextView) bindings[2];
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
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static MulPackageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached and bound first. addView runs only when attachToRoot is
        // set and a root exists, so inflate(inflater), with its null root, returns the binding of
        // a detached view.
        View view = inflater.inflate(R.layout.trade_checkout_mul_package_header, root, false);
        MulPackageHeaderBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static MulPackageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static MulPackageHeaderBinding bind(@NonNull View view) {
        MulPackageHeaderBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new MulPackageHeaderBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
