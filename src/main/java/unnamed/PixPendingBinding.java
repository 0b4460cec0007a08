/*
 * Exposes the root LinearLayout and the title and close text views of
 * dialog_trade_pix_pay_pending. The constructor maps them once with mapBindings, and both inflate
 * and bind lead there unless the view already holds a binding. With no variables, the binding
 * cycle only moves a dirty flag between set and clear.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout dialog_trade_pix_pay_pending: its views by id.
 */
public class PixPendingBinding extends ViewDataBinding {
    /**
     * Id-to-slot table for mapBindings: title_view fills slot 1 and close_view slot 2, with slot 0
     * being the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.close_view, 2);
    }

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView closeView;

    /**
     * -1 sets every bit, so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public PixPendingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PixPendingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root fills slot 0 and must be a LinearLayout for this cast to hold.
        this.container = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.closeView = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Ties this binding to root so that DataBindingUtil.getBinding in bind returns it instead
        // of building a second binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The scheduled rebind ends in executeBindings, which clears the flag.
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
        // This layout has no variables; false tells the caller the id was not taken.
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
    public static PixPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating unattached keeps view as the layout root that bind needs. It joins root only
        // when attachToRoot is true and root is not null.
        View view = inflater.inflate(R.layout.dialog_trade_pix_pay_pending, root, false);
        PixPendingBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static PixPendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static PixPendingBinding bind(@NonNull View view) {
        PixPendingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new PixPendingBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
