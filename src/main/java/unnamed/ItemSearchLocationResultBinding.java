/*
 * Gives code that only reads the address line of a location result its TextView, found by id,
 * while every data binding hook is a no-op: no variable is accepted, no field is watched and
 * nothing is ever pending. Instances come from the inflate and bind factories, which go through
 * the data binding library with its default component, or from the public constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_search_location_result: its views are found by id. */
public class ItemSearchLocationResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addressText;


    public ItemSearchLocationResultBinding(@Nullable Object component, @NonNull View root) {
        // The 0 is the number of observed fields.
        super(component, root, 0);
        this.addressText = root.findViewById(com.brimeto.android.R.id.tv_address);
        // setRootTag ties this binding to the root, so later lookups on that view find it.
        setRootTag(root);
    }

    @NonNull
    public static ItemSearchLocationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates and binds in one call; attachToParent decides whether the new
        // view is added to parent.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_search_location_result, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchLocationResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchLocationResultBinding bind(@NonNull View view) {
        // Returns the binding already tied to the view, or creates one; the view must come from
        // item_search_location_result.
        return (ItemSearchLocationResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.item_search_location_result);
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
