/*
 * Data-binding class for the cart footer layout; it exposes three text views and has no variables
 * or bound expressions. The two-argument constructor has mapBindings collect four views: the root
 * at index 0 and the ids listed in sViewsWithIds at indices 1 to 3. The main constructor hands
 * these to the base class and marks the binding dirty. Rebinding only clears dirtyFlags, so
 * hasPendingBindings stays true from construction until the first executeBindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.R;

public class CartFooterBinding extends BaseCartFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_move_to_wishlist, 2);
        sViewsWithIds.put(R.id.tv_clear_invalid, 3);
    }

    public CartFooterBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The base constructor receives the views in reverse index order: index 3
        // (tv_clear_invalid) comes first and index 1 (tv_title) last.
        super(dataBindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        // Accepts and ignores any variable id, and reports it as set.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public CartFooterBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includes, sViewsWithIds));
    }

}
