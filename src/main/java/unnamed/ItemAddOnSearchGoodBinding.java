/*
 * Binds one goods row to an ItemInfo. executeBindings writes the item's title and its discounted
 * price text. setItemBinder sends clicks on the whole row and on the cart button to the binder
 * when that binder implements View.OnClickListener. setData only stores the item, raises the dirty
 * bit under the lock and requests a rebind, so the texts change on the next binding pass. The
 * click listeners, by contrast, are installed at once and do not go through the dirty flags. The
 * gift tags container is exposed to callers and is not filled here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ItemInfo;
import com.fd.mod.search.R;

/**
 * Binding of item_add_on_search_good, a goods row of the make-order add-on search (AddOnSearchFragment): the
 * item's title and price, the gift tags row that the fragment fills, and the row and its add-to-cart button,
 * which click through the row's binder (itemBinder).
 */
public class ItemAddOnSearchGoodBinding extends ViewDataBinding {

    /**
     * Views found by layout id, each keyed to its slot in the array that mapBindings fills. Slots
     * 0 to 2, whose tags the constructor clears, are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gifttags_container, 3);
        sViewsWithIds.put(R.id.tv_cart, 4);
    }

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final LinearLayout gifttagsContainer;

    @NonNull
    public final TextView tvCart;

    @Nullable
    private ItemInfo mData;

    @Nullable
    private ItemBinder<?> mItemBinder;

    /**
     * Nonzero means a binding pass is pending. Bit 0 is the only flag, so the initial -1 acts like
     * 1. After construction it changes only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ItemAddOnSearchGoodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemAddOnSearchGoodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.tvTitle = (TextView) bindings[1];
        this.tvPrice = (TextView) bindings[2];
        this.gifttagsContainer = (LinearLayout) bindings[3];
        this.tvCart = (TextView) bindings[4];
        this.clRoot.setTag(null);
        this.tvTitle.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public ItemInfo getData() {
        return mData;
    }

    public void setData(@Nullable ItemInfo data) {
        mData = data;
        synchronized (this) {
            // The item is stored before the flag is raised, so any pass that sees the flag reads
            // the new item.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    /** The row's binder: when it is a click listener, the row and the cart button click through it. */
    public void setItemBinder(@Nullable ItemBinder<?> itemBinder) {
        mItemBinder = itemBinder;
        // Null, or a binder that is not a click listener, clears the listeners on both views.
        View.OnClickListener listener = itemBinder instanceof View.OnClickListener ? (View.OnClickListener) itemBinder : null;
        clRoot.setOnClickListener(listener);
        tvCart.setOnClickListener(listener);
    }

    @Nullable
    public ItemBinder<?> getItemBinder() {
        return mItemBinder;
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
            setData((ItemInfo) variable);
        } else if (BR.itemBinder == variableId) {
            setItemBinder((ItemBinder<?>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step. A setData that arrives during the
            // pass raises them again and queues another pass, so it is not lost. Null data clears
            // both texts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (dirtyFlags != 0) {
            ItemInfo data = mData;
            tvTitle.setText(data != null ? data.title : null);
            tvPrice.setText(data != null ? data.display_discount_price_text : null);
        }
    }
}
