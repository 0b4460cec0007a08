/*
 * Looks up five views of fragment_discover with findViewById, casts each to the parent's parameter
 * type and passes them to FragmentDiscoverBinding, then tags the root with this binding. No
 * variable is accepted, and every other callback is empty or returns false, so nothing is ever
 * rebound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.itemdetail.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of fragment_discover: the views of FragmentDiscoverBinding found by id; its variables are stored as they are set. */
public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding {

    public FragmentDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Arguments match the parent's parameters by position: root layout, list, empty view,
        // refresh header, refresh layout. A view of another class under one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
                (ConstraintLayout) root.findViewById(R.id.root_layout),
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (EmptyView) root.findViewById(R.id.empty_view),
                (RefreshHeaderView) root.findViewById(R.id.refresh_header),
                (RefreshLayout) root.findViewById(R.id.refresh_layout));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        setRootTag(root);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so setting a variable leaves the views unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
