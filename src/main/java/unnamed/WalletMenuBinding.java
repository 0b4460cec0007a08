/*
 * A data binding for a wallet menu layout that has no variables: it hands the layout's views to
 * its superclass as typed fields and tracks only a dirty flag. mapBindings fills an array of 13
 * slots, with the root at index 0 and each identified view at the index given in sViewsWithIds.
 * The second constructor casts each slot to its view type. invalidateAll sets the flag and
 * requests a rebind, and executeBindings clears it, so hasPendingBindings is true only between
 * those two calls.
 */
package unnamed;


import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.lib.views.RtlImageView;
import com.brimeto.android.R;

public class WalletMenuBinding extends GeneratedBindingBase2 {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 12 here must match the array slots read in the second constructor. Together
        // with the root at slot 0 they account for the 13 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_help_center, 1);
        sViewsWithIds.put(R.id.iv_help_center, 2);
        sViewsWithIds.put(R.id.tv_help_center, 3);
        sViewsWithIds.put(R.id.tv_help_desc, 4);
        sViewsWithIds.put(R.id.divider_menu, 5);
        sViewsWithIds.put(R.id.cl_wallet, 6);
        sViewsWithIds.put(R.id.iv_wallet, 7);
        sViewsWithIds.put(R.id.tv_wallet, 8);
        sViewsWithIds.put(R.id.tv_amount, 9);
        sViewsWithIds.put(R.id.cl_business, 10);
        sViewsWithIds.put(R.id.tv_business, 11);
        sViewsWithIds.put(R.id.flow_card, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public WalletMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public WalletMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The order of the casts must follow the superclass constructor's parameters. A wrong
        // index or type throws a ClassCastException while the binding is being built.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[6],
                (View) bindings[5],
                (Flow) bindings[12],
                (RtlImageView) bindings[2],
                (RtlImageView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[8]);
        // -1 sets every bit, so bindings count as pending from construction; invalidateAll then
        // lowers the value to 1.
        this.dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then associates the passed root view
        // with this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the bindings pending before requestRebind() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view takes data from variables, so executing the bindings only clears the pending
            // flag.
            dirtyFlags = 0;
        }
    }

}
