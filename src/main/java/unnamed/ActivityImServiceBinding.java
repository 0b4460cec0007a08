/*
 * Binds layout activity_im_service the way the data-binding library's own classes do. A static
 * table gives each view id a slot, mapBindings fills an array of the layout's views by those
 * slots, and the constructor casts each slot into a public field. There are no variables or
 * observed fields, so the only state is dirtyFlags: invalidateAll sets it and executeBindings
 * clears it once requestRebind has scheduled that run. Instances come from inflate or bind through
 * DataBindingUtil, or from the public constructor on an inflated root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.brimeto.android.R;

/** The binding that layout activity_im_service builds: its views by id, nothing bound by expression. */
public class ActivityImServiceBinding extends ViewDataBinding {
    /**
     * Slot index per view id, read by mapBindings to place each view. For example,
     * R.id.tv_products goes to slot 8 and ends in tvProducts. Slot 0 is kept for the root, so the
     * table starts at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.openWorld, 2);
        sViewsWithIds.put(R.id.cl_contact_us, 3);
        sViewsWithIds.put(R.id.cl_faq, 4);
        sViewsWithIds.put(R.id.tv_orders, 5);
        sViewsWithIds.put(R.id.tv_shipping, 6);
        sViewsWithIds.put(R.id.tv_returns, 7);
        sViewsWithIds.put(R.id.tv_products, 8);
    }

    @NonNull public final ImageView ivBack;
    @NonNull public final TextView openWorld;
    @NonNull public final ConstraintLayout clContactUs;
    @NonNull public final ConstraintLayout clFaq;
    @NonNull public final TextView tvOrders;
    @NonNull public final TextView tvShipping;
    @NonNull public final TextView tvReturns;
    @NonNull public final TextView tvProducts;

    /**
     * Starts at -1, all bits set, so the binding counts as pending before invalidateAll first
     * runs; 1 marks pending and 0 means bound.
     */
    private long dirtyFlags = -1L;

    public ActivityImServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the eight ids in the table; null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityImServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast needs the view in that slot to have the field's type, else ClassCastException.
        this.ivBack = (ImageView) bindings[1];
        this.openWorld = (TextView) bindings[2];
        this.clContactUs = (ConstraintLayout) bindings[3];
        this.clFaq = (ConstraintLayout) bindings[4];
        this.tvOrders = (TextView) bindings[5];
        this.tvShipping = (TextView) bindings[6];
        this.tvReturns = (TextView) bindings[7];
        this.tvProducts = (TextView) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag has just been cleared; this stores the binding itself on the root
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ActivityImServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The app's data-binding mapper chooses the binding from the inflated root's layout tag.
        return DataBindingUtil.inflate(inflater, R.layout.activity_im_service, root, attachToRoot);
    }

    public static ActivityImServiceBinding bind(@NonNull View view) {
        // view must be the root of an activity_im_service inflation, because the mapper reads its
        // tag to build the binding.
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only under this lock: here, in hasPendingBindings and in
        // executeBindings.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound by expression, so clearing the flags is all it takes to finish a
        // pending bind.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
