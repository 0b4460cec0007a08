/*
 * Data binding class for a trade module dialog layout with title, message, exit and stay texts,
 * and no variables. The constructor collects the views by id into five slots, hands them to
 * CapitecPayExitBinding and marks the binding dirty; executeBindings just clears the mark.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.trade.TradeResIds;

public class ExitDialogBinding extends CapitecPayExitBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids come from TradeResIds; slot 0 is not mapped and holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TradeResIds.id.tv_title, 1);
        sViewsWithIds.put(TradeResIds.id.tv_msg, 2);
        sViewsWithIds.put(TradeResIds.id.tv_exit, 3);
        sViewsWithIds.put(TradeResIds.id.tv_stay, 4);
    }

    public long dirtyFlags;
    public ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: root, exit, message, stay, then title.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // rootLayout is the inherited field filled from slot 0; its tag is cleared only after the
        // super call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One set bit means pending work for hasPendingBindings until executeBindings resets
            // it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public ExitDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
}
