/*
 * Finds the eight views of layout fragment_reverse_list by id and passes them to
 * FragmentReverseListBinding in the order its constructor declares. The layout has no variables or
 * observed fields, so every binding hook does nothing and no work is ever pending.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.fd.mod.refund.R;

/** Binding of layout fragment_reverse_list (one tab of the refund progress pages): its views by id. */
public class FragmentReverseListBindingImpl extends FragmentReverseListBinding {

    public FragmentReverseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (FrameLayout) root.findViewById(R.id.container),
                (RecyclerView) root.findViewById(R.id.recycler_view), (EmptyView) root.findViewById(R.id.empty_view),
                (ConstraintLayout) root.findViewById(R.id.content_layout),
                (RefreshHeaderView) root.findViewById(R.id.refresh_header),
                (RefreshLayout) root.findViewById(R.id.refresh_layout), (TextView) root.findViewById(R.id.title),
                (TextView) root.findViewById(R.id.subtitle));
        // Clears the root's plain tag before setRootTag records this binding on the root for later
        // lookup.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
