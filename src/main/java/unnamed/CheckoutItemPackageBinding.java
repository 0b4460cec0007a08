/*
 * Binds the checkout_item_package layout, exposing a LinearLayout and a RecyclerView found by id.
 * The public constructor maps the tree into a three-slot array. The private constructor casts
 * slots 1 and 2 into the fields, stores the binding on the root and schedules a rebind. inflate
 * builds, binds and optionally attaches the view, and bind reuses a binding already stored on a
 * view. The layout has no variables, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout checkout_item_package: its views by id.
 */
public class CheckoutItemPackageBinding extends ViewDataBinding {
    /**
     * package_layout goes to slot 1 and package_list to slot 2. The casts in the constructor rely
     * on that order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.package_layout, 1);
        sViewsWithIds.put(R.id.package_list, 2);
    }

    @NonNull
    public final LinearLayout packageLayout;

    @NonNull
    public final RecyclerView packageList;

    private long mDirtyFlags = -1L;

    public CheckoutItemPackageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CheckoutItemPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.packageLayout = (LinearLayout) bindings[1];
        this.packageList = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind lets the library run executeBindings later instead of at once.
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
            // The only work is resetting the flag to 0, so the binding is no longer pending.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CheckoutItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached, using root's layout params. It is attached below only if
        // attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.checkout_item_package, root, false);
        CheckoutItemPackageBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static CheckoutItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static CheckoutItemPackageBinding bind(@NonNull View view) {
        CheckoutItemPackageBinding binding = DataBindingUtil.getBinding(view);
        // A view inflated elsewhere gets a fresh binding with the default component.
        return binding != null ? binding : new CheckoutItemPackageBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
