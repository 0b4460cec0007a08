/*
 * Data-binding class for a layout that holds a package text view and an intro image, built on
 * ItemCheckoutMultiplePackageBinding, which receives those two views. mapBindings fills three
 * slots using sViewsWithIds, slot 0 supplies the ConstraintLayout root, and the constructor then
 * tags the view and invalidates. No variables or observed fields are bound, and executeBindings
 * only resets dirtyFlags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.trade.TradeResIds;

public class PackageIntroBinding extends ItemCheckoutMultiplePackageBinding {
    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 in the constructor, lowered to 1 by invalidateAll and returned to 0 by
     * executeBindings.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout root;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object value) {
        // Returns true for every id without storing the value.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TradeResIds.IdRes.tv_package, 1);
        sViewsWithIds.put(TradeResIds.IdRes.iv_package_intro, 2);
    }

    public PackageIntroBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (iv_package_intro) is passed as the image and slot 1 (tv_package) as the text,
        // matching the values put in sViewsWithIds.
        super(bindingComponent, view, 0, (ImageView)bindings[2], (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        // sViewsWithIds maps nothing to 0, yet slot 0 is read here, and the cast needs a
        // ConstraintLayout in it.
        this.root = (ConstraintLayout)bindings[0];
        // Clears the tag on the root before setRootTag writes this binding's tag onto the view
        // passed in.
        this.root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public PackageIntroBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots cover indices 0 to 2, the range used by the main constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
