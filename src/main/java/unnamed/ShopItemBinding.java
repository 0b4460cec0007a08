/*
 * Concrete data binding for a layout whose 19 views are mapped through sViewsWithIds. The
 * two-argument constructor fills a 20-slot array from the root's view tree. The three-argument
 * constructor passes slots 1 to 19 to the base class and keeps slot 0 as the root
 * ConstraintLayout. There are no variables: setVariable stores nothing, onFieldChange ignores
 * changes, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ShopItemBinding extends ShopItemBindingBase {
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Slots run from 1 to 19, with slot 0 left for the root. Slots 7 to 18 alternate container
        // and image pairs: cl1 is at 7 and iv1 at 8, up to cl6 at 17 and iv6 at 18.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds =  sparseIntArray;
        sparseIntArray.put(R.id.box_shop, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_shop_level, 4);
        sViewsWithIds.put(R.id.tv_shop_level, 5);
        sViewsWithIds.put(R.id.tv_view_shop, 6);
        sViewsWithIds.put(R.id.cl1, 7);
        sViewsWithIds.put(R.id.iv1, 8);
        sViewsWithIds.put(R.id.cl2, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.cl3, 11);
        sViewsWithIds.put(R.id.iv3, 12);
        sViewsWithIds.put(R.id.cl4, 13);
        sViewsWithIds.put(R.id.iv4, 14);
        sViewsWithIds.put(R.id.cl5, 15);
        sViewsWithIds.put(R.id.iv5, 16);
        sViewsWithIds.put(R.id.cl6, 17);
        sViewsWithIds.put(R.id.iv6, 18);
        sViewsWithIds.put(R.id.flow, 19);

    }

    public ShopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order. First come box_shop
        // (1), then the six containers (7, 9, 11, 13, 15, 17) and flow (19). Next come the six
        // images (8 to 18), then the logo (2) cast to ShapeableImageView, then slots 4, 3, 5 and
        // 6.
        super(bindingComponent, root, 0, (View)bindings[1], (ConstraintLayout)bindings[7],
                (ConstraintLayout)bindings[9], (ConstraintLayout)bindings[11], (ConstraintLayout)bindings[13],
                (ConstraintLayout)bindings[15], (ConstraintLayout)bindings[17], (Flow)bindings[19],
                (ImageView)bindings[8], (ImageView)bindings[10], (ImageView)bindings[12],
                (ImageView)bindings[14], (ImageView)bindings[16], (ImageView)bindings[18],
                (ShapeableImageView)bindings[2], (ImageView)bindings[4], (TextView)bindings[3],
                (TextView)bindings[5], (TextView)bindings[6]);
        // All bits are set at first; invalidateAll below then replaces them with 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // The root's tag is cleared first, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ShopItemBinding(@Nullable2 DataBindingComponent bindingComponent,@NonNull  View root) {
        // 20 is the slot count, one more than the largest index (19) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,  20, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind is still pending.
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, while requestRebind runs outside it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is all that happens, and
            // hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Returns true for any variableId without storing the value.
        return true;
    }
}
