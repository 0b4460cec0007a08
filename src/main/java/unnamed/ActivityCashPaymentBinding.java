/*
 * Binds the activity_cash_payment layout by walking its view tree with mapBindings and keeping
 * five views as final fields. There are no variables, so a single dirty flag is the only state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it. Construction
 * ends dirty until the first rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout activity_cash_payment: its views by id, with no bound expressions.
 */
public class ActivityCashPaymentBinding extends ViewDataBinding {
    /**
     * Gives each view id its slot in the mapBindings array; slots 1 to 5 are used, and slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_pay, 1);
        sViewsWithIds.put(R.id.rv_pay_methods, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_whatsapp, 5);
    }

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final RecyclerView rvPayMethods;

    @NonNull
    public final EmptyView loadingView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivWhatsapp;

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 1; 0 means
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityCashPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is one more than the highest slot, 5, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityCashPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPay = (TextView) bindings[1];
        this.rvPayMethods = (RecyclerView) bindings[2];
        this.loadingView = (EmptyView) bindings[3];
        this.ivBack = (ImageView) bindings[4];
        this.ivWhatsapp = (ImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // The root's plain tag was cleared just before; this line attaches the binding to the
        // root.
        setRootTag(root);
        // Leaves the binding dirty until its first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, since no variables exist; the lock pairs with the reads in
            // hasPendingBindings and executeBindings.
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
            // There are no expressions, so a rebind only clears the flag, which turns
            // hasPendingBindings from true to false.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCashPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cash_payment, root, attachToRoot, null);
    }

    public static ActivityCashPaymentBinding bind(@NonNull View view) {
        return (ActivityCashPaymentBinding) ViewDataBinding.bind(null, view, R.layout.activity_cash_payment);
    }

}
