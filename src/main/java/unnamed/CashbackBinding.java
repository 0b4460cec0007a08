/*
 * Binds the cashback layout's views. It passes seven child views to the base class and keeps the
 * root here, with no variables or observed fields to evaluate. The public constructor has
 * mapBindings fill an 8-slot array through idToIndex, and the array constructor casts each slot to
 * its view type. Binding state is a single dirtyFlags value guarded by the instance lock:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.wallet.R;

public class CashbackBinding extends BaseBinding4 {
    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable2
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public CashbackBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4], (RecyclerView) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[5]);
        // -1L sets every bit. invalidateAll() then narrows it to 1L, marking the binding as needing a rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // Each id maps to the array slot that the array constructor casts; for example, R.id.rv is
        // slot 7 and becomes the RecyclerView, so changing an index here needs the matching cast
        // changed too.
        SparseIntArray map;
        (idToIndex = map = new SparseIntArray()).put(R.id.tv_title, 1);
        map.put(R.id.iv_cancel, 2);
        map.put(R.id.cl_cashback, 3);
        map.put(R.id.iv_cashback_corner, 4);
        map.put(R.id.tv_total_title, 5);
        map.put(R.id.tv_account, 6);
        map.put(R.id.rv, 7);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // requestRebind() is called after the lock is released, not inside the synchronized block.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public CashbackBinding(@Nullable2 DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 8, includes, idToIndex));
    }
}
