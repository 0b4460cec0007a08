/*
 * Gives typed access to the list, the pull-to-refresh container and the status view of layout
 * fragment_my_following, each looked up by id once in the constructor. The static inflate and bind
 * methods go through ViewDataBinding, which creates the binding for this layout id with the
 * default component. No variables or observed fields exist, so every binding hook returns false or
 * does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_my_following: its views are found by id. */
public class FragmentMyFollowingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.brimeto.android.view.RefreshLayout refreshLayout;

    @NonNull
    public final com.brimeto.lib.view.EmptyView statusView;


    public FragmentMyFollowingBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.recyclerView = root.findViewById(com.brimeto.android.R.id.recycler_view);
        this.refreshLayout = root.findViewById(com.brimeto.android.R.id.refresh_layout);
        this.statusView = root.findViewById(com.brimeto.android.R.id.status_view);
        setRootTag(root);
    }

    @NonNull
    public static FragmentMyFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the library, which inflates the layout, attaches it only when
        // attachToParent is true, and builds the binding from the layout id.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.fragment_my_following, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyFollowingBinding bind(@NonNull View view) {
        return (FragmentMyFollowingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.fragment_my_following);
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
