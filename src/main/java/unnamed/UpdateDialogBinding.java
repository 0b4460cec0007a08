/*
 * Data-binding class for a dialog layout with a message, an update action and a close icon, all
 * exposed as typed views with nothing bound. The constructor maps four slots, passes slots 3, 1
 * and 2 to the superclass in that order, and keeps slot 0 as the root layout. invalidateAll sets
 * one dirty bit and requests a rebind. executeBindings clears that bit without touching any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public class UpdateDialogBinding extends AddressUpdateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot indexes start at 1 because slot 0 is the root, so mapBindings is told 4 slots to
        // cover indexes 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TradeResIds.IdResources.tv_update_msg, 1);
        sViewsWithIds.put(TradeResIds.IdResources.tv_update_now, 2);
        sViewsWithIds.put(TradeResIds.IdResources.iv_close, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public UpdateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's mapping tag so that setRootTag can then record this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
