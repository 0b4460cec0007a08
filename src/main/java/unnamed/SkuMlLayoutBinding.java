/*
 * Data binding for a layout with one id-bearing view and no variables. mapBindings fills a
 * two-slot array, slot 0 the root and slot 1 the view under tv_kg, and the private constructor
 * takes tvKg from it. The dirty flag only records whether a rebind is pending. Callers go through
 * inflate or bind, and bind reuses a binding already attached to the view instead of making a
 * second one.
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
 * Binding of layout trade_item_cart_sku_ml: its views by id.
 */
public class SkuMlLayoutBinding extends ViewDataBinding {
    /**
     * Maps the view id to its slot in the array that mapBindings returns; slot 1 is read into tvKg
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_kg, 1);
    }

    @NonNull
    public final TextView tvKg;

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public SkuMlLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root in slot 0 and tv_kg in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SkuMlLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvKg = (TextView) bindings[1];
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
        // The layout declares no variables, so every id is refused.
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
    public static SkuMlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so that bind runs on the detached view; the view is added to
        // root afterwards, and only when asked and a parent exists.
        View view = inflater.inflate(R.layout.trade_item_cart_sku_ml, root, false);
        SkuMlLayoutBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static SkuMlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static SkuMlLayoutBinding bind(@NonNull View view) {
        SkuMlLayoutBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new SkuMlLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
