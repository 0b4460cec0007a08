/*
 * Concrete binding for search_sort_param that binds nothing. mapBindings finds only the root, and
 * the constructor clears the root's layout tag and marks the binding dirty. executeBindings then
 * just resets the dirty flags. The view model set on it is stored and returned but never applied
 * to a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;
import com.brimeto.android.ui.addon.AddOnSearchViewModel2;

/**
 * Binding of layout search_sort_param: its views by id.
 */
public class SearchSortParamBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    @Nullable
    private AddOnSearchViewModel2 mViewModel;

    /**
     * Starts as -1, with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public SearchSortParamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot and given an empty id table, so the array holds only
        // the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private SearchSortParamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the model without requesting a rebind. setVariable accepts no id, so this setter is
     * the only way to set the model.
     */
    public void setViewModel(@Nullable AddOnSearchViewModel2 viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public AddOnSearchViewModel2 getViewModel() {
        return mViewModel;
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

    /**
     * With no view expressions, a rebind only clears the flags, which keeps hasPendingBindings
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SearchSortParamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchSortParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_sort_param, root, attachToRoot, null);
    }

    public static SearchSortParamBinding bind(@NonNull View view) {
        return (SearchSortParamBinding) ViewDataBinding.bind(null, view, R.layout.search_sort_param);
    }

}
