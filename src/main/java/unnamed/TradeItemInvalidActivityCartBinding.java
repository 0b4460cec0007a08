/*
 * Supplies the concrete binding for TradeInvalidActivityCartBinding: it finds ten views of
 * trade_item_invalid_activity_cart by id and hands them to that class's constructor, whose
 * parameter order matches slots 1 to 10. No variables or expressions are bound, so rebinding only
 * clears its dirty flag.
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

import com.brimeto.android.R;

/**
 * Binding of layout trade_item_invalid_activity_cart: its views by id, with no bound expressions.
 */
public class TradeItemInvalidActivityCartBinding extends TradeInvalidActivityCartBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order must match the super constructor's parameters: slots 5, 8 and 9 are
        // ImageViews and the rest TextViews. Swapping two text ids would compile yet fill the
        // wrong fields.
        sViewsWithIds.put(R.id.end_price, 1);
        sViewsWithIds.put(R.id.tv_re_select, 2);
        sViewsWithIds.put(R.id.tv_more_like_this, 3);
        sViewsWithIds.put(R.id.tv_invalid_notice, 4);
        sViewsWithIds.put(R.id.icon_info, 5);
        sViewsWithIds.put(R.id.bottom_notice, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.cart_image, 8);
        sViewsWithIds.put(R.id.cart_select, 9);
        sViewsWithIds.put(R.id.tv_sku_text, 10);
    }

    /**
     * Starts with all bits set and becomes 1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TradeItemInvalidActivityCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root at slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TradeItemInvalidActivityCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the abstract class's bind can find it through
        // ViewDataBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, as no view value comes from an expression.
            mDirtyFlags = 0L;
        }
    }

}
