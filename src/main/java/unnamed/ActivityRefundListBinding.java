/*
 * The constructor maps the six id'd views into slots and marks everything dirty, which asks the
 * library to schedule a rebind. Each setter stores its value and marks everything dirty again.
 * When the library runs the pending pass, executeBindings clears the flag under the lock and
 * writes the text, visibility and click listeners from whatever the fields hold at that moment.
 * The dirty flag is the only state shared between the setters and the pass, and it is guarded by
 * synchronizing on this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.refund.list.RefundListActivity;

/**
 * Binding of activity_refund_list (RefundListActivity): the refundable items, the select-all and
 * submit bar; variables activity (its clicks), submitText and hasAvailable (the bar shows only when
 * an item can be refunded).
 */
public class ActivityRefundListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final EmptyView loadingView;
    public final RefreshLayout refreshLayout;
    public final View bottomBar;
    public final View selectAllView;
    public final TextView submitView;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 6 are listed
     * here, and slot 0 is not.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fd.mod.refund.R.id.recycler_view, 1);
        sViewsWithIds.put(com.fd.mod.refund.R.id.loading_view, 2);
        sViewsWithIds.put(com.fd.mod.refund.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.fd.mod.refund.R.id.bottom_bar, 4);
        sViewsWithIds.put(com.fd.mod.refund.R.id.select_all_view, 5);
        sViewsWithIds.put(com.fd.mod.refund.R.id.submit_view, 6);
    }

    private RefundListActivity activity;
    private String submitText;
    private boolean hasAvailable;
    /**
     * Starts at -1, all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityRefundListBinding(DataBindingComponent bindingComponent, View root) {
        // The array length is 7 because the largest slot used is 6. The null argument means the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityRefundListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        recyclerView = (RecyclerView) bindings[1];
        loadingView = (EmptyView) bindings[2];
        refreshLayout = (RefreshLayout) bindings[3];
        bottomBar = (View) bindings[4];
        selectAllView = (View) bindings[5];
        submitView = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setActivity(RefundListActivity activity) {
        this.activity = activity;
        // Each setter marks the whole binding dirty rather than a single bit. Any change therefore
        // rewrites every view on the next pass.
        invalidateAll();
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
        invalidateAll();
    }

    public void setHasAvailable(boolean hasAvailable) {
        this.hasAvailable = hasAvailable;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock because hasPendingBindings and executeBindings read
        // and clear it under the same lock.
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
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so values must go through the typed setters to reach the views.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag before applying values, so a setter call during the writes below
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // Copies the field into a local once, so both listeners below refer to the same activity
        // for this pass.
        final RefundListActivity host = activity;
        submitView.setText(submitText);
        // Example: with hasAvailable false, bottomBar becomes GONE; after setHasAvailable(true),
        // the next pass makes it VISIBLE.
        bottomBar.setVisibility(hasAvailable ? View.VISIBLE : View.GONE);
        // With no activity set, the click listeners are removed instead of left pointing at an old
        // host.
        selectAllView.setOnClickListener(host == null ? null : host::onSelectAll);
        submitView.setOnClickListener(host == null ? null : host::onSubmit);
    }
}
