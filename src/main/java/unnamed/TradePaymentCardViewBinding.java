/*
 * Builds the trade_payment_card_view binding: it finds twelve views by id, among them three
 * MaterialInput fields, a Barrier, a RecyclerView and several TextViews, and passes them to the
 * TradePaymentCardBinding constructor in slot order. The class binds no variables or expressions,
 * so a rebind only clears its dirty flag and the views are driven by whatever holds the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.trade.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import com.fd.mod.trade.views.MaterialInput;

/** The binding of layout trade_payment_card_view: TradePaymentCardBinding's views, found by id. */
public class TradePaymentCardViewBinding extends TradePaymentCardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers fix the super-call order: slots 1 to 3 are MaterialInput, 4 a View, 5 a
        // Barrier, 6 an ImageView, 7 a LinearLayout, 8 a RecyclerView and 9 to 12 TextViews.
        sViewsWithIds.put(R.id.card_number_input, 1);
        sViewsWithIds.put(R.id.expiry_input, 2);
        sViewsWithIds.put(R.id.cvv_input, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.action, 11);
        sViewsWithIds.put(R.id.footer, 12);
    }

    /**
     * Starts with all bits set and becomes 1 after the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TradePaymentCardViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root at slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private TradePaymentCardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout under that id; a mismatch throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0,
            (MaterialInput) bindings[1],
            (MaterialInput) bindings[2],
            (MaterialInput) bindings[3],
            (View) bindings[4],
            (Barrier) bindings[5],
            (ImageView) bindings[6],
            (LinearLayout) bindings[7],
            (RecyclerView) bindings[8],
            (TextView) bindings[9],
            (TextView) bindings[10],
            (TextView) bindings[11],
            (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has cleared the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step.
            mDirtyFlags = 0L;
        }
    }
}
