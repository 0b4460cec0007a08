/*
 * Binds the single background view of layout item_top_coner and carries a nullable highlighted
 * flag that a subclass renders. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout, and the bind overloads end in
 * ViewDataBinding.bind, in both cases with the default component unless a caller passes one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_top_coner
 */
public abstract class AbstractTopCornerBackgroundBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;


    public AbstractTopCornerBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
    }

    /**
     * Stays null until the subclass's setHighlighted stores a value, so getHighlighted can return
     * null as well as true or false.
     */
    @Bindable
    protected Boolean highlighted;

    @Nullable
    public Boolean getHighlighted() {
        return highlighted;
    }

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    @NonNull
    public static AbstractTopCornerBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractTopCornerBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractTopCornerBackgroundBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_top_coner, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractTopCornerBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout params of the layout's root, and the
        // view is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractTopCornerBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbstractTopCornerBackgroundBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_top_coner, null, false, component);
    }

    public static AbstractTopCornerBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractTopCornerBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was inflated from a layout whose binding is some other class.
        return (AbstractTopCornerBackgroundBinding) bind(component, view, com.fd.mod.refund.R.layout.item_top_coner);
    }
}
