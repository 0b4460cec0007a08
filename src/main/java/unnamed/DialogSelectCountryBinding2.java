/*
 * Concrete binding for the country dialog: a static map sends seven view ids to slots 1 to 7,
 * mapBindings gathers them from the root, and the private constructor casts them into the
 * superclass's fields in that order. The layout binds no variables, so setVariable declines every
 * id. executeBindings only clears the dirty flag that invalidateAll set in the constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_select_country: its views by id, with no bound expressions.
 */
public class DialogSelectCountryBinding2 extends DialogSelectCountryBinding {
    /**
     * loading_view in slot 1 becomes loadingView and clear_button in slot 7 becomes clearButton;
     * keep this order in step with the super call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.sidebar_list, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.country_list, 5);
        sViewsWithIds.put(R.id.search_input, 6);
        sViewsWithIds.put(R.id.clear_button, 7);
    }

    private long mDirtyFlags = -1L;

    public DialogSelectCountryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the seven mapped views plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogSelectCountryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EmptyView) bindings[1], (RecyclerView) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (EditText) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after its tag was cleared, so DataBindingUtil.getBinding
        // on the root returns it.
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
