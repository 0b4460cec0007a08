/*
 * Binds a layout whose ConstraintLayout root holds nine views registered by id at indices 1 to 9,
 * and passes them to the base binding. The constructor maps the views, tags the root and marks
 * everything dirty with invalidateAll, which also requests a rebind. No variables or observed
 * fields exist, so executeBindings only resets the flag to zero and hasPendingBindings reports
 * whether that reset has happened yet.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class AddressStepBinding2 extends BaseBinding5 {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll; only executeBindings
     * sets it back to 0.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(com.fd.mod.address.R.id.box, 1);
        sViewsWithIds.put(com.fd.mod.address.R.id.iv_back, 2);
        sViewsWithIds.put(com.fd.mod.address.R.id.cl_step, 3);
        sViewsWithIds.put(com.fd.mod.address.R.id.pb_1, 4);
        sViewsWithIds.put(com.fd.mod.address.R.id.tv_1, 5);
        sViewsWithIds.put(com.fd.mod.address.R.id.pb_2, 6);
        sViewsWithIds.put(com.fd.mod.address.R.id.tv_2, 7);
        sViewsWithIds.put(com.fd.mod.address.R.id.iv_done, 8);
        sViewsWithIds.put(com.fd.mod.address.R.id.tv_country, 9);
    }

    public AddressStepBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the slot count: slot 0 holds the root and slots 1 to 9 hold the views whose
        // indices are registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    public AddressStepBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in index order 1, 3, 2, 8, 4, 6, 5, 7, 9, not 1 to
        // 9. Editing sViewsWithIds or this argument list without the other would pass or cast the
        // wrong view.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (ProgressBar) bindings[4]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (AppCompatTextView) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the same lock that hasPendingBindings and invalidateAll use, so a
            // concurrent invalidation is either seen or applied after this.
            dirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        return true;
    } 

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
