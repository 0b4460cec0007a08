/*
 * Builds the item_wish_list binding through mapBindings, which walks the root once and fills an
 * 11-slot array, placing the views whose ids are listed in sViewsWithIds at slots 1 to 10. The
 * private constructor casts those slots to their view types and hands them, with slot 0 first, to
 * the superclass in that order. mDirtyFlags is the only state. invalidateAll sets it and requests
 * a rebind, and executeBindings clears it, since there are no variables to bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.fd.mod.usersettings.R;

/** The binding of layout item_wish_list that its mapper makes: the views of ItemWishListBinding found by id. */
public class ItemWishListBinding2 extends ItemWishListBinding {
    /**
     * Maps each view id to its slot in the bindings array, and these numbers must match the index
     * casts in the private constructor. For example, price_text is put at 8 and read back as
     * bindings[8], a TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spacer_view, 1);
        sViewsWithIds.put(R.id.product_image, 2);
        sViewsWithIds.put(R.id.remove_icon, 3);
        sViewsWithIds.put(R.id.favorite_icon, 4);
        sViewsWithIds.put(R.id.cart_icon, 5);
        sViewsWithIds.put(R.id.selection_overlay, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.price_text, 8);
        sViewsWithIds.put(R.id.original_price_text, 9);
        sViewsWithIds.put(R.id.discount_text, 10);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work before anything else
     * runs. After that only the value 1 or 0 is ever stored.
     */
    private long mDirtyFlags = -1L;

    public ItemWishListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one more than the largest slot number, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ItemWishListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[0],
                (View) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (View) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10]);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction, so
        // executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written while holding this instance's lock, so this write and
        // the clear in executeBindings can't interleave.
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
            // This only clears the flag. There are no expressions to evaluate, so no view is
            // touched.
            mDirtyFlags = 0L;
        }
    }
}
