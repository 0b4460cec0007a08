/*
 * Binds the address form layout to its views. A static table gives seven view ids their slots in
 * the binding array, the constructors map the inflated root into that array and pass the views to
 * the superclass, and a dirty-flag word tracks whether a rebind is pending. executeBindings writes
 * nothing to the views; it only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.address.R;
import com.brimeto.android.view.EmptyView;

public class AddressFormBinding extends AbstractBinding {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the array that mapBindings fills; slot 0 is read as the
        // root layout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_country, 3);
        sViewsWithIds.put(R.id.cl_save, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }

    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public AddressFormBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 8 must stay one above the highest slot in sViewsWithIds, because the next
        // constructor reads bindings[7].
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AddressFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the view type stored at that slot.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (EmptyView) bindings[7]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 has every bit set, so hasPendingBindings reports true from construction until
     * executeBindings first runs.
     */
    public long dirtyFlags = -1;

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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false; }


    @Override
    public boolean setVariable(int localFieldId, @Nullable2 Object object) {
        return true;
    }
}
