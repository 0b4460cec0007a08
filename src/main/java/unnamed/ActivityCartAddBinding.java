/*
 * Binds the activity_cart_add layout by walking its view tree once with mapBindings and keeping
 * nine views as final fields. With no variables, the dirty flag is the only state: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still set. The constructor ends with invalidateAll, so a new binding reports pending work
 * until its first rebind runs.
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
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout activity_cart_add: its views by id, with no bound expressions.
 */
public class ActivityCartAddBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
     * root, as the constructor reads it, so the nine ids take slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.itemTagRecycler, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.content_view, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
        sViewsWithIds.put(R.id.addDesc, 7);
        sViewsWithIds.put(R.id.bottomRightTitle, 8);
        sViewsWithIds.put(R.id.bottomRightDesc, 9);
    }

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView tagRecycler;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView errorView;

    @NonNull
    public final TextView freeShippingText;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView totalPriceText;

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 1; 0 means
     * no rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityCartAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 must be larger than the highest slot in sViewsWithIds, which is 9, or
        // that view would have no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityCartAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The field names differ from the ids they hold: closeButton gets the ivBack view,
        // backButton gets bottomRightTitle, and so on. The slot numbers alone decide which view
        // each field receives.
        this.closeButton = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.tagRecycler = (RecyclerView) bindings[3];
        this.refreshLayout = (RefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.errorView = (EmptyView) bindings[6];
        this.freeShippingText = (TextView) bindings[7];
        this.backButton = (TextView) bindings[8];
        this.totalPriceText = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // The root's plain tag was cleared just before this call; this line attaches the binding
        // itself to the root.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the value 1 is ever set, because there are no variables to claim other bits.
            // The lock pairs with the reads in hasPendingBindings and executeBindings.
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
            // There is nothing to evaluate, so a rebind only clears the flag: hasPendingBindings
            // goes from true (flag 1) to false (flag 0).
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCartAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cart_add, root, attachToRoot, null);
    }

    public static ActivityCartAddBinding bind(@NonNull View view) {
        return (ActivityCartAddBinding) ViewDataBinding.bind(null, view, R.layout.activity_cart_add);
    }

}
