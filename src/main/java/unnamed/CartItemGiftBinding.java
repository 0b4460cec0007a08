/*
 * Concrete binding for the gift row layout, with no variables or expressions. The constructor
 * fetches the two id'd views through mapBindings, and the dirty-flag overrides only record whether
 * a first, empty bind is pending. The static inflate and bind calls create or attach the binding
 * through ViewDataBinding with layout id cart_item_gift.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;

/**
 * Binding of layout cart_item_gift: its views by id, with no bound expressions.
 */
public class CartItemGiftBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are slot indexes in the array that mapBindings returns. Slot 0 is the root, so
        // the size 3 passed below covers the root and these two views.
        sViewsWithIds.put(R.id.img_rv, 1);
        sViewsWithIds.put(R.id.tv_prompting, 2);
    }

    @NonNull
    public final RecyclerView imgRv;

    @NonNull
    public final LinearLayout tvPrompting;

    private long mDirtyFlags = -1L;

    public CartItemGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CartItemGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imgRv = (RecyclerView) bindings[1];
        this.tvPrompting = (LinearLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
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
        // The layout declares no variables, so every id is rejected with false.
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
    public static CartItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null last argument selects the default DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cart_item_gift, root, attachToRoot, null);
    }

    public static CartItemGiftBinding bind(@NonNull View view) {
        return (CartItemGiftBinding) ViewDataBinding.bind(null, view, R.layout.cart_item_gift);
    }

}
