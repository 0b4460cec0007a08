/*
 * Binds the item_review_cart layout by passing its five id-mapped views to the superclass and
 * tracking one dirty flag; it binds no variables and watches no fields. The public constructor
 * maps the root into a six-slot array and hands it to the private one, which casts the slots,
 * clears the tag of slot 0, tags the root and calls invalidateAll so a rebind is scheduled.
 * executeBindings only clears the flag, so a rebind changes no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_review_cart: its views by id.
 */
public class ItemReviewCartBinding extends OrderSkuItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the bindings array, and these numbers must match the indices the
     * private constructor casts: tv_price is put at 4, so bindings[4] is cast to TextView and
     * passed on as the price view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fd.mod.orders.R.id.iv_image, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_attributes, 2);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_number, 3);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_price, 4);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_title, 5);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from the start; invalidateAll narrows
     * the flag to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemReviewCartBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the array length: slot 0 plus the five ids mapped at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemReviewCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which matches onFieldChange never reacting to a
        // change.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is only requested here; executeBindings runs later and clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
