/*
 * Finds the six views of layout trade_dailog_recommend_pay_method by id and hands them in slot
 * order to the RecommendPayMethodBinding superclass constructor. The binding has no variables, so
 * its work ends once the views are found. A dirty flag set at construction is cleared by the first
 * executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;

/**
 * Binding of layout trade_dailog_recommend_pay_method: its views by id, with no bound expressions.
 */
public class TradeDailogRecommendPayMethodBinding extends RecommendPayMethodBinding {
    /**
     * Slot numbers 1 to 6 fix where each view lands in the bindings array; 0 stays for the root,
     * giving the count of 7 below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_continue, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
        sViewsWithIds.put(R.id.rv_payment_methods, 5);
        sViewsWithIds.put(R.id.tv_remark, 6);
    }

    private long mDirtyFlags = -1L;

    public TradeDailogRecommendPayMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TradeDailogRecommendPayMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot numbers, e.g. close in slot 3 is cast to ImageView and
        // rv_payment_methods in slot 5 to RecyclerView; a mismatched view type throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            // Nonzero from construction until executeBindings runs, and again after each
            // invalidateAll.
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
