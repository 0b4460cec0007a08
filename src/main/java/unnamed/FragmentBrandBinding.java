/*
 * Binds fragment_brand by looking up its refresh layout, empty view and list with findViewById in
 * the constructor, with no id table. inflate and bind go through ViewDataBinding with the layout
 * id and DataBindingUtil's default component, leaving the concrete binding to the data binding
 * mapper. Nothing is bound, so every callback is a no-op or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_brand: its views are found by id. */
public class FragmentBrandBinding extends ViewDataBinding {
    @NonNull
    public final com.brimeto.android.view.RefreshLayout refreshLayout;

    @NonNull
    public final com.brimeto.lib.view.EmptyView emptyView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public FragmentBrandBinding(@Nullable Object component, @NonNull View root) {
        // 0 observable fields, so onFieldChange below has nothing to report.
        super(component, root, 0);
        this.refreshLayout = root.findViewById(com.brimeto.android.R.id.refresh_layout);
        this.emptyView = root.findViewById(com.brimeto.android.R.id.empty_view);
        this.recyclerView = root.findViewById(com.brimeto.android.R.id.recycler_view);
        // Tags the root so DataBindingUtil.getBinding on it finds this instance.
        setRootTag(root);
    }

    @NonNull
    public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.fragment_brand, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent and no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrandBinding bind(@NonNull View view) {
        // The cast fails with ClassCastException if the mapper returns another binding class for
        // this layout.
        return (FragmentBrandBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.fragment_brand);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
