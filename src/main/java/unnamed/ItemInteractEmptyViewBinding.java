/*
 * Binding for the interact empty-view layout, exposing its EmptyView, which is found by id.
 * inflate and bind go through ViewDataBinding.inflateInternal and ViewDataBinding.bind with the
 * default component and the item_interact_empty_view layout id. The binding they return therefore
 * comes from the library's layout-to-binding lookup and is then typed as this class. The binding
 * carries no variables and does no binding work of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_interact_empty_view: its views are found by id. */
public class ItemInteractEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final com.brimeto.lib.view.EmptyView emptyView;


    public ItemInteractEmptyViewBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.emptyView = root.findViewById(com.brimeto.android.R.id.empty_view);
        setRootTag(root);
    }

    @NonNull
    public static ItemInteractEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through, so inflation itself adds the view to the parent when
        // it is true.
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.item_interact_empty_view, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInteractEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInteractEmptyViewBinding bind(@NonNull View view) {
        // The cast holds only when the library maps item_interact_empty_view to this class, and
        // the view must have been inflated from that layout.
        return (ItemInteractEmptyViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.item_interact_empty_view);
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
