/*
 * Binding for the trade_payment_cheaper_header layout that exposes only the discount image and
 * binds no variables. The public constructor maps the view tree once with mapBindings into a
 * two-slot array: the root, then the discount image. The private constructor reads the slots,
 * clears the root tag and marks the binding dirty. bind reuses a binding already attached to the
 * view before creating a new one, and inflate goes through bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout trade_payment_cheaper_header: its views by id.
 */
public class ItemDiscountBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the array that mapBindings fills is the image's; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_discount, 1);
    }

    @NonNull
    public final ImageView ivDiscount;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 1.
     * executeBindings resets it to 0, which is the state hasPendingBindings tests for.
     */
    private long mDirtyFlags = -1L;

    public ItemDiscountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivDiscount = (ImageView) bindings[1];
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
    public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached and added only after bind. Because root is still passed as
        // the parent, the view gets layout params from root when one is given.
        View view = inflater.inflate(R.layout.trade_payment_cheaper_header, root, false);
        ItemDiscountBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static ItemDiscountBinding bind(@NonNull View view) {
        ItemDiscountBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemDiscountBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
