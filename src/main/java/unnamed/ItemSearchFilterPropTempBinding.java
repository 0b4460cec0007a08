/*
 * Renders one value of the full prop picker without the deferred rebind of generated bindings.
 * setPropsValue stores the value and calls invalidateAll, which writes the name and selected state
 * straight onto the root, so hasPendingBindings is always false and executeBindings has nothing to
 * do. The click holder is stored and also set directly on the root. setVariable routes BR.data and
 * clickHolder to these two setters.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.model.category.PropsValue;

/**
 * Binding of item_search_filter_prop_temp, a value of the full prop picker: the value's name, checked by its pending
 * choice (tempSelected), and the click holder that changes that choice.
 */
public class ItemSearchFilterPropTempBinding extends SearchFilterPropBinding {

    public ItemSearchFilterPropTempBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed fields; onFieldChange never reacts.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setPropsValue(@Nullable PropsValue propsValue) {
        mPropsValue = propsValue;
        // invalidateAll does the drawing here, so the new value shows at once rather than on the
        // next frame.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        // Passing null removes the root's click listener.
        getRoot().setOnClickListener(clickListener);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.data) {
            setPropsValue((PropsValue) variable);
            return true;
        }
        if (variableId == BindingConstants.clickHolder) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        ((TextView) getRoot()).setText(mPropsValue == null ? null : mPropsValue.getName());
        // The check comes from getTempSelected; a null value shows as unselected.
        getRoot().setSelected(mPropsValue != null && mPropsValue.getTempSelected());
    }

    @Override
    public boolean hasPendingBindings() {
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
