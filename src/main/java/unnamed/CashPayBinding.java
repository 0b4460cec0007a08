/*
 * Wraps an inflated trade_pay_detail_header view so that callers reach its price, fee and
 * countdown text views as fields; the layout binds no variables. The inflate call inflates the
 * view without attaching it and passes it to bind, which reuses a binding already set on the view
 * or builds a new one. Only after that is the view added to a parent, and only when the caller
 * asks for it. The constructor collects the views into slots, copies the id-tagged ones into
 * fields, and marks the binding dirty so that one rebind pass runs.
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
 * Binding of layout trade_pay_detail_header: its views by id.
 */
public class CashPayBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the three ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.tv_fee, 2);
        sViewsWithIds.put(R.id.tv_countdown, 3);
    }

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvCountdown;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public CashPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root slot plus the three id-mapped views. The null means the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CashPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPrice = (TextView) bindings[1];
        this.tvFee = (TextView) bindings[2];
        this.tvCountdown = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variables exist to track separately.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written into the views; this pass only clears the flags, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CashPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only for layout params; the view is added below, after its binding
        // exists.
        View view = inflater.inflate(R.layout.trade_pay_detail_header, root, false);
        CashPayBinding binding = bind(view);
        // If attachToRoot is true but the parent is null, the view is returned unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static CashPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static CashPayBinding bind(@NonNull View view) {
        // Reusing the binding keeps one binding per view, so binding the same view again does not
        // rebuild its fields.
        CashPayBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new CashPayBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
