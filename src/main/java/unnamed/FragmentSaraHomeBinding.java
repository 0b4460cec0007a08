/*
 * Exposes five views of layout fragment_sara_home, found by id in the constructor: a state view, a
 * SmartRefreshLayout, a list, a floating button and a ConstraintLayout. Static factories inflate
 * the layout or bind an existing view through ViewDataBinding, which creates the binding from the
 * layout id. No variables or observed fields exist, so every binding hook does nothing or returns
 * false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_sara_home: its views are found by id. */
public class FragmentSaraHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.brimeto.lib.view.EmptyView stateLayout;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Filled from id float_btn, which does not match the field's name.
     */
    @NonNull
    public final com.brimeto.android.view.HomeFloatButton floatPopView;

    /**
     * Looked up by id on root, and findViewById also matches root itself if root carries that id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public FragmentSaraHomeBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.stateLayout = root.findViewById(com.brimeto.android.R.id.state_layout);
        this.refreshLayout = root.findViewById(com.brimeto.android.R.id.refresh_layout);
        this.recyclerView = root.findViewById(com.brimeto.android.R.id.recycler_view);
        this.floatPopView = root.findViewById(com.brimeto.android.R.id.float_btn);
        this.rootLayout = root.findViewById(com.brimeto.android.R.id.root_layout);
        setRootTag(root);
    }

    @NonNull
    public static FragmentSaraHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.fragment_sara_home, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSaraHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned binding's root stays detached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaraHomeBinding bind(@NonNull View view) {
        return (FragmentSaraHomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.fragment_sara_home);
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
