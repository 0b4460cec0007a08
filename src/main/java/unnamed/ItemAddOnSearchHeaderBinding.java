/*
 * Binds the add-on search header to a MarketingInfo. executeBindings writes the string from
 * getPrice into the price text, or clears it when no info is set. setData stores the info, raises
 * the dirty bit and requests a rebind, so the text follows on the next binding pass. The countdown
 * view is only looked up and exposed, and starting it is up to the caller.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.view.CountdownTimeView;
import com.fd.mod.search.R;

/**
 * Binding of item_add_on_search_header, the header row of the make-order add-on search (AddOnSearchFragment):
 * the marketing activity's price and the countdown to its end, which the fragment starts.
 */
public class ItemAddOnSearchHeaderBinding extends ViewDataBinding {

    /**
     * Only the countdown view is found by id, into slot 2. The root (slot 0) and the price text
     * (slot 1) are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.countdown_view, 2);
    }

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final CountdownTimeView countdownView;

    @Nullable
    private MarketingInfo mData;

    private long mDirtyFlags = -1L;

    public ItemAddOnSearchHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemAddOnSearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPrice = (TextView) bindings[1];
        this.countdownView = (CountdownTimeView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public MarketingInfo getData() {
        return mData;
    }

    public void setData(@Nullable MarketingInfo data) {
        mData = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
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
        if (BR.data == variableId) {
            // A value of another type throws ClassCastException. Any other id returns false,
            // meaning the layout declares no such variable.
            setData((MarketingInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset in one locked step, so a setData that arrives mid-pass queues a fresh
            // pass.
            mDirtyFlags = 0L;
        }
        if (dirtyFlags != 0) {
            tvPrice.setText(mData != null ? mData.getPrice() : null);
        }
    }
}
