/*
 * Binds a phone-code layout that evaluates no expressions. The two-argument constructor has
 * mapBindings collect five views into an array, using the static table to put the four id-bearing
 * views in slots 1 to 4. The three-argument constructor passes those four to the base class and
 * keeps slot 0 as the root layout. A single dirty bit is set by invalidateAll and cleared by
 * executeBindings, so hasPendingBindings reports true only until the first binding pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.R;

public class PhoneCodeVerifyBinding
        extends PhoneCodeVerifyBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public PhoneCodeVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the id table: 2 is cl_resend, 1 phone_code, 4 tv_countdown and 3
        // tv_resend, in the order the base constructor takes them.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (EditText) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        // -1 marks every bit dirty until invalidateAll, called at the end, narrows it to the
        // single bit 1.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable2 Object obj) {
        // Ignores the value and reports every id as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localfieldId, Object obj, int fieldId) {
        // No observed fields, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a binding pass only clears the dirty bit.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public PhoneCodeVerifyBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }

    static {
        // No included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        // Maps each resource id to its slot in the bindings array; the root takes slot 0 without
        // an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_code, 1);
        sViewsWithIds.put(R.id.cl_resend, 2);
        sViewsWithIds.put(R.id.tv_resend, 3);
        sViewsWithIds.put(R.id.tv_countdown, 4);
    }
}
