/*
 * Gives typed access to a layout from SearchResources whose only exposed view is a FrameLayout
 * container. The bind and inflate entry points all end in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id. The short forms fill in the default binding
 * component from BindingComponents and delegate to the deprecated forms, which take the component
 * explicitly. The class is abstract, so the concrete binding that data binding returns for this
 * layout supplies the rest.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.search.SearchResources;

public abstract class ActivitySearchYepBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    /**
     * localFieldCount is passed straight to ViewDataBinding; frameLayout becomes container and
     * must be the view from this layout.
     */
    public ActivitySearchYepBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.container = frameLayout;
    }

    public static ActivitySearchYepBinding bind(@NonNull View view) {
        return bind(view, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchYepBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
        // The result is cast, so the view must be the root of activity_search_yep.
        return (ActivitySearchYepBinding) ViewDataBinding.bind(bindingComponent, view, SearchResources.LayoutRes.activity_search_yep);
    }

    @NonNull
    public static ActivitySearchYepBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, BindingComponents.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchYepBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null because the root is attached to it.
        return inflate(layoutInflater, viewGroup, attachToParent, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchYepBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object bindingComponent) {
        return (ActivitySearchYepBinding) ViewDataBinding.inflateInternal(layoutInflater, SearchResources.LayoutRes.activity_search_yep, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchYepBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object bindingComponent) {
        // With no parent, the root's layout attributes are not resolved against any container and
        // nothing is attached.
        return (ActivitySearchYepBinding) ViewDataBinding.inflateInternal(layoutInflater, SearchResources.LayoutRes.activity_search_yep, null, false, bindingComponent);
    }
}
