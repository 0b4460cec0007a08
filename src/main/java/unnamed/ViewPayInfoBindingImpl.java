/*
 * Wires the payment-info layout's 24 id-bearing views into ViewPayInfoBinding by walking the
 * inflated tree once. The static table gives each view id a slot, mapBindings fills a 25-slot
 * array from the root, and the private constructor casts each slot to the type of the matching
 * superclass field. The layout has no variables or observed fields, so the dirty-flag methods only
 * track whether the first bind is still pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.trade.R;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fd.mod.trade.views.PaymentCardInput;

/** The binding of layout view_pay_info: ViewPayInfoBinding's views, found by id. */
public class ViewPayInfoBindingImpl extends ViewPayInfoBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
     * mapped slots run 1 to 24.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_divider, 1);
        sViewsWithIds.put(R.id.bottom_divider, 2);
        sViewsWithIds.put(R.id.card_container, 3);
        sViewsWithIds.put(R.id.expand_container, 4);
        sViewsWithIds.put(R.id.amount_input, 5);
        sViewsWithIds.put(R.id.note_input, 6);
        sViewsWithIds.put(R.id.card_layout, 7);
        sViewsWithIds.put(R.id.card_icon, 8);
        sViewsWithIds.put(R.id.arrow_icon, 9);
        sViewsWithIds.put(R.id.info_icon, 10);
        sViewsWithIds.put(R.id.close_icon, 11);
        sViewsWithIds.put(R.id.payment_info_layout, 12);
        sViewsWithIds.put(R.id.payment_card_input, 13);
        sViewsWithIds.put(R.id.item_list, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.title_text, 16);
        sViewsWithIds.put(R.id.subtitle_text, 17);
        sViewsWithIds.put(R.id.card_number_text, 18);
        sViewsWithIds.put(R.id.holder_text, 19);
        sViewsWithIds.put(R.id.expiry_text, 20);
        sViewsWithIds.put(R.id.cvv_text, 21);
        sViewsWithIds.put(R.id.total_text, 22);
        sViewsWithIds.put(R.id.hint_text, 23);
        sViewsWithIds.put(R.id.footer_divider, 24);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from construction until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ViewPayInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root in slot 0 plus the 24 mapped views; a view whose id is
        // missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ViewPayInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers in sViewsWithIds; if a view's class changes in
        // the layout, the matching cast throws ClassCastException here.
        super(bindingComponent, root, 0,
            (View) bindings[1],
            (View) bindings[2],
            (ConstraintLayout) bindings[3],
            (ConstraintLayout) bindings[4],
            (EditText) bindings[5],
            (EditText) bindings[6],
            (FrameLayout) bindings[7],
            (ImageView) bindings[8],
            (ImageView) bindings[9],
            (ImageView) bindings[10],
            (ImageView) bindings[11],
            (LinearLayout) bindings[12],
            (PaymentCardInput) bindings[13],
            (RecyclerView) bindings[14],
            (Barrier) bindings[15],
            (TextView) bindings[16],
            (TextView) bindings[17],
            (TextView) bindings[18],
            (TextView) bindings[19],
            (TextView) bindings[20],
            (TextView) bindings[21],
            (TextView) bindings[22],
            (TextView) bindings[23],
            (View) bindings[24]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that a later lookup of the binding from the root view
        // finds it.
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
        // No variables exist, so every id is refused with false.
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
}
