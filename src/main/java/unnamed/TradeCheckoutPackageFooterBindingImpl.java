/*
 * Finds the sixteen child views of layout trade_checkout_package_footer by id and passes them,
 * together with the root, to the TradeCheckoutPackageFooterBinding superclass constructor. Nothing
 * is bound from data: setVariable rejects every id, onFieldChange reports no change, and
 * executeBindings only clears the dirty flag that the constructor's invalidateAll set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.trade.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/** The binding of layout trade_checkout_package_footer: TradeCheckoutPackageFooterBinding's views, found by id. */
public class TradeCheckoutPackageFooterBindingImpl extends TradeCheckoutPackageFooterBinding {
    /**
     * Ids take slots 1 to 16; slot 0 holds the root, hence the count of 17 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.content_group, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.size_text, 6);
        sViewsWithIds.put(R.id.price_text, 7);
        sViewsWithIds.put(R.id.discount_text, 8);
        sViewsWithIds.put(R.id.subtotal_text, 9);
        sViewsWithIds.put(R.id.shipping_text, 10);
        sViewsWithIds.put(R.id.total_text, 11);
        sViewsWithIds.put(R.id.fee_text, 12);
        sViewsWithIds.put(R.id.tax_text, 13);
        sViewsWithIds.put(R.id.note_text, 14);
        sViewsWithIds.put(R.id.action_text, 15);
        sViewsWithIds.put(R.id.bottom_divider, 16);
    }

    private long mDirtyFlags = -1L;

    public TradeCheckoutPackageFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private TradeCheckoutPackageFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as the first view and cast to ConstraintLayout, so the
        // layout's root must be one; content_group arrives as a Group and both dividers as plain
        // View.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[1],
            (Group) bindings[2],
            (View) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[8],
            (TextView) bindings[9],
            (TextView) bindings[10],
            (TextView) bindings[11],
            (TextView) bindings[12],
            (TextView) bindings[13],
            (TextView) bindings[14],
            (TextView) bindings[15],
            (View) bindings[16]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data binding library can find the binding
        // from that view.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
            // Nothing is written to the views, so a pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }
}
