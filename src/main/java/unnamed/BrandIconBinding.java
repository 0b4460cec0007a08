/*
 * Data binding base for the cell_brand_icon layout, with its ImageView and a bindable LeftTag
 * variable. Each static inflate or bind overload builds or attaches a binding for that layout id
 * and casts it to this type. The overloads that take no binding component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. Subclasses
 * supply setLeftTag, while getLeftTag only reads the leftTag field.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brimeto.android.model.item.LeftTag;

public abstract class BrandIconBinding
        extends
        androidx.databinding.ViewDataBinding {
    public BrandIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    /**
     * getLeftTag returns the leftTag field directly, so an implementation that does not assign
     * leftTag leaves the getter showing the old value.
     */
    public abstract void setLeftTag(@Nullable2 LeftTag leftTag);

    @Nullable2
    public LeftTag getLeftTag() {
        return leftTag;
    }

    @Bindable
    public LeftTag leftTag;

    @NonNull
    public final ImageView icon;


    @NonNull
    public static BrandIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Gives the same result as calling the deprecated overload with the app-wide default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BrandIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object bindingComponent) {
        // The view is inflated from cell_brand_icon under root; with attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return (BrandIconBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.search.SearchResources.layout.cell_brand_icon, root, attachToRoot, bindingComponent );
    }

    @NonNull
    public static BrandIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BrandIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object bindingComponent ) {
        // Passes no parent and attachToRoot false, so the view is returned detached and gets no
        // layout parameters from a parent.
        return (BrandIconBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.search.SearchResources.layout.cell_brand_icon, null, false, bindingComponent );
    }

    public static BrandIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrandIconBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
        // Attaches a binding to a view that is already inflated instead of inflating one; the
        // layout id selects which binding class the library builds.
        return (BrandIconBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.fd.mod.search.SearchResources.layout.cell_brand_icon);
    }

}
