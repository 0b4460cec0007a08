/*
 * Finds three views of the item_cart_gift layout by id when constructed, exposes them as final
 * fields, and keeps a gift value that callers set and read back. The constructor maps the views
 * into a four-slot array, copies slots 1 to 3 into the fields, registers this binding on the root
 * and marks it dirty. executeBindings later only clears that dirty mark and writes nothing to the
 * views. Instances come from inflate, which builds a new view, or bind, which wraps a view that is
 * already inflated.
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
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.model.GiftItemDTO;

import com.brimeto.android.R;

/**
 * Binding of layout item_cart_gift: its views by id.
 */
public class ItemCartGiftBinding extends ViewDataBinding {
    /**
     * Maps view ids to slot indexes in the array that mapBindings returns; an id moved to another
     * index must move with its cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_gift, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.ll_tag, 3);
    }

    @NonNull
    public final View itemGift;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final LinearLayout llTag;

    @Nullable
    private GiftItemDTO mGift;

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1; any
     * nonzero value reads as pending.
     */
    private long mDirtyFlags = -1L;

    public ItemCartGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCartGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemGift = (View) bindings[1];
        this.tvNum = (TextView) bindings[2];
        this.llTag = (LinearLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the value; it neither marks the binding dirty nor changes a view.
     */
    public void setGift(@Nullable GiftItemDTO gift) {
        mGift = gift;
    }

    @Nullable
    public GiftItemDTO getGift() {
        return mGift;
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
    public static ItemCartGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_gift, root, attachToRoot, null);
    }

    public static ItemCartGiftBinding bind(@NonNull View view) {
        return (ItemCartGiftBinding) ViewDataBinding.bind(null, view, R.layout.item_cart_gift);
    }

}
