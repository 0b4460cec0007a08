/*
 * Data binding for item_order_detail_hot_questions with no variables. mapBindings fills three
 * slots: the root, then the title text view and the linear layout for questions, which the
 * constructor keeps as public fields for callers to fill. A dirty flag under this object's lock
 * marks a pending pass; executeBindings only clears it, so view contents come from callers, not
 * from bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_order_detail_hot_questions: its views by id.
 */
public class ItemOrderDetailHotQuestionsBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final LinearLayout llQuestions;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the title and slot 2 the questions container; the size 3 given to mapBindings
     * covers the root plus these two.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_title, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.ll_questions, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemOrderDetailHotQuestionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOrderDetailHotQuestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        // Casts must match the slots registered above; a view of another type under ll_questions
        // fails here with ClassCastException.
        this.llQuestions = (LinearLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass once both fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
