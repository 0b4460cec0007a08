/*
 * Gives the checkout page typed references to eight views: total price, loading cover, confirm
 * button, back, item list, payment-notice block and its text, and the payment-tools row.
 * Construction runs in two steps. The public constructor has the library walk the root once and
 * fill a nine-slot array from the id table. The private constructor then casts each slot into its
 * field. A dirty-flag word keeps the usual binding lifecycle working, but executeBindings only
 * clears it because nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout activity_new_checkout: its views by id, with no bound expressions.
 */
public class ActivityNewCheckoutBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 8 are
     * registered, and the private constructor reads slot 0 as the root View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_total_price, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.rv_checkout, 5);
        sViewsWithIds.put(R.id.pay_notice_layout, 6);
        sViewsWithIds.put(R.id.tv_pay_notice, 7);
        sViewsWithIds.put(R.id.pay_tools_layout, 8);
    }

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final EmptyView loadingView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RecyclerView rvCheckout;

    @NonNull
    public final ConstraintLayout payNoticeLayout;

    @NonNull
    public final TextView tvPayNotice;

    @NonNull
    public final LinearLayout payToolsLayout;

    /**
     * Non-zero means a rebind is pending. It starts at -1, so a new binding counts as dirty until
     * its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewCheckoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 passed to mapBindings is the eight registered ids plus slot 0; growing
        // sViewsWithIds needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    /**
     * Each cast must agree with the view type in the layout, or construction fails with a
     * ClassCastException.
     */
    private ActivityNewCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTotalPrice = (TextView) bindings[1];
        this.loadingView = (EmptyView) bindings[2];
        this.tvConfirm = (TextView) bindings[3];
        this.btnBack = (ImageView) bindings[4];
        this.rvCheckout = (RecyclerView) bindings[5];
        this.payNoticeLayout = (ConstraintLayout) bindings[6];
        this.tvPayNotice = (TextView) bindings[7];
        this.payToolsLayout = (LinearLayout) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces an initial pending rebind, so the library will run executeBindings once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched inside this object's lock, here and in hasPendingBindings
        // and executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules a pending-bindings pass instead of binding at once.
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
        // Clearing the flag is all a rebind does, since no expression is bound; afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityNewCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component instead of DataBindingUtil's default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_checkout, root, attachToRoot, null);
    }

    public static ActivityNewCheckoutBinding bind(@NonNull View view) {
        return (ActivityNewCheckoutBinding) ViewDataBinding.bind(null, view, R.layout.activity_new_checkout);
    }

}
