/*
 * Finds the two text views of dialog_trade_bizum_pay_pending by id and exposes them. The views are
 * found once, in the constructor, through mapBindings. Both inflate and bind end in that
 * constructor unless the view already carries a binding. The layout has no variables, so the
 * binding cycle only sets and clears one dirty flag.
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
 * Binding of layout dialog_trade_bizum_pay_pending: its views by id.
 */
public class PendingDialogBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the ids
     * take 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primary_text, 1);
        sViewsWithIds.put(R.id.close_text, 2);
    }

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView closeText;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public PendingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PendingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.primaryText = (TextView) bindings[1];
        this.closeText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, where bind reads it back through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The scheduled rebind ends in executeBindings, which resets the flag to 0.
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
    public static PendingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached so that it is the layout's root and not the parent. It
        // is added to root afterwards only when attachToRoot is set and root is not null.
        View view = inflater.inflate(R.layout.dialog_trade_bizum_pay_pending, root, false);
        PendingDialogBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static PendingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static PendingDialogBinding bind(@NonNull View view) {
        PendingDialogBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new PendingDialogBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
