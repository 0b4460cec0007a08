/*
 * Declares the data-binding class for item_search_filter_prop_temp, with a PropsValue and a click
 * listener as bindable variables. The setters are abstract, so a concrete subclass supplies how
 * new values are stored. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload hands the
 * layout ID to ViewDataBinding and casts the result to this class.
 */
package unnamed;



import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.category.PropsValue;

public abstract class SearchFilterPropBinding extends ViewDataBinding {

    @Bindable
    public PropsValue mPropsValue;

    @Bindable
    public View.OnClickListener mClickListener;

    public SearchFilterPropBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SearchFilterPropBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFilterPropBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // The binding returned for this layout must be a SearchFilterPropBinding, or the cast
        // throws.
        return (SearchFilterPropBinding) ViewDataBinding.inflateInternal(inflater,
                com.fd.mod.search.R.layout.item_search_filter_prop_temp, null, false, component);
    }

    @NonNull
    public static SearchFilterPropBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFilterPropBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        return (SearchFilterPropBinding) ViewDataBinding.inflateInternal(inflater,
                com.fd.mod.search.R.layout.item_search_filter_prop_temp, root, attachToRoot, component);
    }

    public static SearchFilterPropBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFilterPropBinding bind(@NonNull View root, @Nullable2 Object component) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (SearchFilterPropBinding) ViewDataBinding.bind(component, root,
                com.fd.mod.search.R.layout.item_search_filter_prop_temp);
    }

    @Nullable2
    public View.OnClickListener getClickListener() {
        // Returns the field as last assigned; it is null until something assigns it.
        return mClickListener;
    }

    @Nullable2
    public PropsValue getPropsValue() {
        return mPropsValue;
    }

    /**
     * Abstract, so each concrete subclass decides how the listener is stored.
     */
    public abstract void setClickListener(@Nullable2 View.OnClickListener clickListener);

    public abstract void setPropsValue(@Nullable2 PropsValue propsValue);
}
