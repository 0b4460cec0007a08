/*
 * Binds the checkout_item_delivery_or_pickup layout, whose single id'd view is a RecyclerView held
 * in a final field. inflate creates the view detached, binds it and then attaches it if asked.
 * bind reuses any binding already stored on the view and otherwise builds one with the default
 * component. The constructor stores the binding on the root and schedules a rebind, which only
 * clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout checkout_item_delivery_or_pickup: its views by id.
 */
public class CheckoutItemDeliveryOrPickupBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    private long mDirtyFlags = -1L;

    public CheckoutItemDeliveryOrPickupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and recycler_view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CheckoutItemDeliveryOrPickupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 under the instance lock, then asks the library to schedule
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has run once after the last invalidateAll.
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
    public static CheckoutItemDeliveryOrPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.checkout_item_delivery_or_pickup, root, false);
        CheckoutItemDeliveryOrPickupBinding binding = bind(view);
        if (attachToRoot && root != null) {
            // When attachToRoot is true but root is null, the view is returned unattached.
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static CheckoutItemDeliveryOrPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static CheckoutItemDeliveryOrPickupBinding bind(@NonNull View view) {
        CheckoutItemDeliveryOrPickupBinding binding = DataBindingUtil.getBinding(view);
        // A new binding is created only for a view that has none, so calling bind twice on one
        // view returns the same instance.
        return binding != null ? binding : new CheckoutItemDeliveryOrPickupBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
