/*
 * Holds the views of the activity_payments layout: a back icon, a title, a refresh layout around a
 * list, and an empty-state view. Both inflate overloads and bind go through the data binding
 * library, which builds the binding for this layout id. The constructor then looks up each view
 * once and tags the root with the binding. The layout has no variables or observed fields, so each
 * binding hook is a no-op.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_payments: its views are found by id. */
public class ActivityPaymentsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final com.brimeto.lib.view.EmptyView emptyView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public ActivityPaymentsBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.ivBack = root.findViewById(com.brimeto.android.R.id.iv_back);
        this.tvTitle = root.findViewById(com.brimeto.android.R.id.tv_title);
        this.refreshLayout = root.findViewById(com.brimeto.android.R.id.refresh_layout);
        this.emptyView = root.findViewById(com.brimeto.android.R.id.empty_view);
        this.recyclerView = root.findViewById(com.brimeto.android.R.id.recycler_view);
        // Stores this binding as the root's tag so the library can find it again for the same
        // view.
        setRootTag(root);
    }

    @NonNull
    public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's XML layout parameters resolve against it; attachToParent
        // only decides whether the new view is added to it.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_payments, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's XML layout parameters are not applied and
        // the view is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentsBinding bind(@NonNull View view) {
        // The cast holds only if the binding the library creates for this layout id is this class.
        return (ActivityPaymentsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_payments);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so executePendingBindings finds no work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
