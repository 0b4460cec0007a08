/*
 * Builds the trade_item_cart_ship binding: it finds five views by id and hands them to the
 * CartItemShipBinding constructor in slot order. No variables or bound expressions exist, so
 * rebinding only clears its dirty flag. This class offers no inflate or bind methods of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout trade_item_cart_ship: its views by id, with no bound expressions.
 */
public class TradeItemCartShipBinding extends CartItemShipBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers fix the argument order at the super call: slot 1 is cast to LinearLayout,
        // slots 2 to 4 to View and TextView, and slot 5 to ImageView.
        sViewsWithIds.put(R.id.ll_free_ship, 1);
        sViewsWithIds.put(R.id.layout_ship_arrow, 2);
        sViewsWithIds.put(R.id.tv_free_ship, 3);
        sViewsWithIds.put(R.id.tv_ship_from, 4);
        sViewsWithIds.put(R.id.tv_group_edit, 5);
    }

    private long mDirtyFlags = -1L;

    public TradeItemCartShipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root at slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TradeItemCartShipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout under that id; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings to run later.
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
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions read from variables, so clearing the flag is the whole rebind.
            mDirtyFlags = 0L;
        }
    }

}
