/*
 * Binds the exit dialog layout by filling its superclass's root and four text views from one
 * mapBindings pass. The dirty flag follows the usual rebind cycle: the constructor's invalidateAll
 * sets it and asks for a rebind, and hasPendingBindings reports it as set. executeBindings then
 * clears it without touching any view, since no variable is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.trade.R;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The binding of layout dialog_trade_bizum_pay_exit: BizumPayExitDialogBinding's views, found by id. */
public class DialogTradeBizumPayExitBinding extends BizumPayExitDialogBinding {
    /**
     * Maps each view id to its slot in the bindings array, 1 to 4, in the order the superclass
     * constructor takes the text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        sViewsWithIds.put(R.id.amount_text, 3);
        sViewsWithIds.put(R.id.confirm_text, 4);
    }

    private long mDirtyFlags = -1L;

    public DialogTradeBizumPayExitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array: slot 0 for the layout's root and slots 1 to 4 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogTradeBizumPayExitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[0],
            (TextView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; 1 is the only bit this binding uses.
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
            mDirtyFlags = 0L;
        }
    }
}
